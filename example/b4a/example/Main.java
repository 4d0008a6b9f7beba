/*
 * Shows sixteen fruit names as a scrolling list and prints which row was tapped, with the activity
 * itself serving as the B4A host. onCreate makes a BALayout the content view, creates a BA whose
 * subs are this activity's methods, builds the list under the event prefix "LV", adds it and shows
 * it. The list is served by the _lv_ methods: the count, a new row panel holding one label, that
 * label's text per position, and the tap. shownRows and row let a caller read back what is on
 * screen.
 */
package b4a.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * A B4A-style program: the activity is the host (its content a BALayout, its BA's subs its own
 * methods), and the subs below are the program. It shows a list of fruits and logs a click.
 */
public class Main extends Activity {
    private BA ba;
    private final Hitex_LayoutView LV = new Hitex_LayoutView();
    private final String[] fruits = {"Apple", "Banana", "Cherry", "Date", "Elderberry", "Fig", "Grape",
            "Honeydew", "Kiwi", "Lemon", "Mango", "Nectarine", "Orange", "Papaya", "Quince", "Raspberry"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BALayout activity = new BALayout(this);
        setContentView(activity);
        // The second argument is the object whose methods serve as subs, so the _lv_ methods below
        // must stay public on this class.
        ba = new BA(this, this);
        // Sub Activity_Create
        LV.Initializer(ba, "LV").ListView().Build();
        // A width and height of -1 are MATCH_PARENT, so the list fills the layout from its
        // top-left corner.
        activity.addView(LV.getObject(), new BALayout.LayoutParams(0, 0, -1, -1));
        // Show comes after the view is added to the layout.
        LV.Show();
    }

    /**
     * Must equal the length of fruits, because binding indexes fruits[Position] directly.
     */
    public int _lv_getitemcount() {
        return fruits.length;
    }

    /**
     * The label must stay the panel's first child, since binding, the click and shownRows all read
     * getChildAt(0).
     */
    public void _lv_oncreateviewholder(PanelWrapper Parent, int ViewType) {
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        label.getObject().setTextColor(Color.BLACK);
        label.getObject().setTextSize(18);
        label.getObject().setGravity(Gravity.CENTER_VERTICAL);
        Parent.getObject().setBackgroundColor(0xFFE3F2FD);
        Parent.AddView(label.getObject(), Common.DipToCurrent(16), 0, Common.DipToCurrent(280), Common.DipToCurrent(72));
    }

    /**
     * Position 0 shows "1. Apple" and position 15 shows "16. Raspberry".
     */
    public void _lv_onbindviewholder(PanelWrapper Parent, int Position) {
        ((TextView) Parent.getObject().getChildAt(0)).setText((Position + 1) + ". " + fruits[Position]);
    }

    public void _lv_itemclick(PanelWrapper Parent, int Position) {
        System.out.println("LV_ItemClick: position " + Position + ", row shows \"" + ((TextView) Parent.getObject().getChildAt(0)).getText() + "\"");
    }

    /** What the rows on screen show, as the program reads them back. */
    public String[] shownRows() {
        int first = LV.GetVisibleItemPosition(true, false), last = LV.GetVisibleItemPosition(false, false);
        // Both ends are inclusive, so rows 0 to 6 on screen give an array of 7.
        String[] rows = new String[last - first + 1];
        for (int i = first; i <= last; i++)
            rows[i - first] = ((TextView) LV.GetParentByPosition(i).getObject().getChildAt(0)).getText().toString();
        return rows;
    }

    /**
     * RunExample taps the panel returned for position 2.
     */
    public PanelWrapper row(int position) {
        return LV.GetParentByPosition(position);
    }
}
