package wir.hitex.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;

/**
 * A B4A program with a list: its data, and the subs a Hitex_LayoutView named "LV" calls.
 */
public class ListProgram {
    public final Host host = new Host(this);
    public final Hitex_LayoutView LV = new Hitex_LayoutView();
    public final ArrayList<Object> items = new ArrayList<Object>();
    public final ArrayList<String> events = new ArrayList<String>();

    public ListProgram(int count) {
        for (int i = 0; i < count; i++)
            items.add("Item " + i);
    }

    /** Activity.AddView(LV, 0, 0, 100%x, 100%y), then LV.Show */
    public ListProgram show() {
        host.add(LV.getObject(), 0, 0, Common.PerXToCurrent(100, host.ba), Common.PerYToCurrent(100, host.ba));
        LV.Show();
        Host.settle();
        return this;
    }

    public int _lv_getitemcount() {
        return items.size();
    }

    public void _lv_oncreateviewholder(PanelWrapper panel, int viewType) {
        LabelWrapper label = new LabelWrapper();
        label.Initialize(host.ba, "");
        panel.AddView(label.getObject(), 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(40));
    }

    public void _lv_onbindviewholder(PanelWrapper panel, int position) {
        ((TextView) panel.getObject().getChildAt(0)).setText(String.valueOf(items.get(position)));
    }

    public void _lv_itemclick(PanelWrapper panel, int position) {
        events.add("click " + position + " " + text(panel.getObject()));
    }

    public RecyclerView rv() throws Exception {
        return (RecyclerView) LV.getRecyclerView().getObject();
    }

    /** Builds a list in row style 0 (plain), 1 (card), 2 (ripple) or 3 (swipe) and shows it. */
    public ListProgram showStyled(int style) {
        LV.Initializer(host.ba, "LV").ListView().Build();
        if (style == 1)
            LV.CardView();
        if (style == 2)
            LV.Ripple();
        if (style == 3)
            LV.Swipeable();
        return show();
    }

    /** The text of the label that _onCreateViewHolder put on a row's panel. */
    public static String text(ViewGroup panel) {
        return ((TextView) panel.getChildAt(0)).getText().toString();
    }

    /** The texts of the shown rows' panels, top to bottom. */
    public java.util.List<String> shown() {
        ArrayList<String> texts = new ArrayList<String>();
        for (int i = LV.GetVisibleItemPosition(true, false); i <= LV.GetVisibleItemPosition(false, false); i++)
            texts.add(text(LV.GetParentByPosition(i).getObject()));
        return texts;
    }
}
