/*
 * Checks Hitex_ExpandableView under Robolectric through a small program whose subs record each
 * event the view raises, in the order raised. Program builds a host, initializes the view under
 * the prefix "EV", places it full screen and adds its items. Each test calls Show and then
 * Host.settle before it reads rows, because rows only exist after layout. The tests cover a title
 * tap that animates a description open and shut with its arrow, adding, removing, moving and
 * changing items after Show, and a long-press drag that reorders rows.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandableViewTest {

    /**
     * The _ev_ subs match the prefix "EV" given to Initialize, so they are the methods the BA
     * calls.
     */
    public static class Program {
        public final Host host = new Host(this);
        public final Hitex_ExpandableView EV = new Hitex_ExpandableView();
        public final ArrayList<String> events = new ArrayList<String>();

        Program(int count) {
            EV.Initialize(host.ba, "EV");
            // Full width and height of the host in current pixels.
            host.add(EV.getObject(), 0, 0, Common.PerXToCurrent(100, host.ba), Common.PerYToCurrent(100, host.ba));
            for (int i = 0; i < count; i++)
                EV.AddItem("Title " + i, "Description " + i, 0xFF3F51B5, 0xFF9FA8DA);
        }

        public void _ev_onpreopen(int position) {
            // The events list keeps the call order, and tapOpensAndCloses checks it in full.
            events.add("open " + position);
        }

        public void _ev_onpreclose(int position) {
            events.add("close " + position);
        }

        public void _ev_ontitleclick(int position) {
            events.add("title " + position);
        }

        public void _ev_ondescriptionclick(int position) {
            events.add("description " + position);
        }

        String title(int position) {
            return EV.GetLabelTitle(position).getText();
        }
    }

    /** A tap on a title opens its description and turns the arrow; a second tap closes it. */
    @Test
    public void tapOpensAndCloses() {
        // Every appearance setting is made before Show.
        Program p = new Program(5);
        TypefaceWrapper font = new TypefaceWrapper();
        font.setObject(Typeface.DEFAULT_BOLD);
        p.EV.setTypeface(font);
        p.EV.setTitleGravity(Gravity.LEFT);
        p.EV.setTitleHeight(60);
        p.EV.setInterPolator(7);
        p.EV.setTitleTextColor(0xFFFFFF00);
        p.EV.setDuration(200);
        p.EV.setTitleTextSize(20f);
        p.EV.Show();
        Host.settle();
        assertEquals("Title 1", p.title(1));
        // The title height comes out in pixels exactly as set.
        assertEquals(60, p.EV.GetLabelTitle(1).getObject().getHeight());
        assertEquals(Typeface.DEFAULT_BOLD, p.EV.GetLabelTitle(1).getObject().getTypeface());
        View description = p.EV.GetLabelDescription(1).getObject();
        // The description sits inside the expandable container, and the arrow with id button is in
        // the same row as that container.
        View expandable = (View) description.getParent();
        View arrow = ((View) expandable.getParent()).findViewById(b4a.example.R.id.button);
        // While closed, the container has no height.
        assertEquals(0, expandable.getHeight());

        p.EV.GetLabelTitle(1).getObject().performClick();
        // Frames paced at 16 ms catch the opening partway, so the height lies strictly between 0
        // and the description's height; settle alone would finish it at once.
        Host.frames(100);
        assertTrue(expandable.getHeight() > 0 && expandable.getHeight() < description.getHeight());
        Host.settle();
        assertTrue(p.EV.IsExpanded(1));
        assertEquals(description.getHeight(), expandable.getHeight());
        assertTrue(expandable.getHeight() > 0);
        // An open row shows its arrow turned 180 degrees, and a closed one shows it back at 0.
        assertEquals(180f, arrow.getRotation(), 0);
        description.performClick();
        p.EV.GetLabelTitle(1).getObject().performClick();
        Host.settle();
        assertFalse(p.EV.IsExpanded(1));
        assertEquals(0, expandable.getHeight());
        assertEquals(0f, arrow.getRotation(), 0);
        // Each pre-open or pre-close event comes before the title click that caused it.
        assertEquals(Arrays.asList("open 1", "title 1", "description 1", "close 1", "title 1"), p.events);
    }

    /** After Show: items added, removed, changed and moved show in the rows; Expand/Collapse by position. */
    @Test
    public void itemOperations() {
        Program p = new Program(4);
        p.EV.Show();
        Host.settle();
        List<Integer> inserts = Host.inserts(p.EV.getObject());
        // Position 1 puts "New" second; 99 lies past the end, yet the insert is announced at 5,
        // the end of the five items, so an out-of-range position appends.
        p.EV.AddItemAt("New", "New description", 0, 0, 1);
        p.EV.AddItemAt("Last", "Last description", 0, 0, 99);
        Host.settle();
        assertEquals(Arrays.asList(1, 5), inserts);
        assertEquals(6, p.EV.getItemCount());
        assertEquals(Arrays.asList("Title 0", "New", "Title 1", "Title 2", "Title 3", "Last"), titles(p));
        // Row 3 now holds "Title 2", and its events carry position 3.
        p.EV.GetLabelTitle(3).getObject().performClick();
        assertEquals(Arrays.asList("open 3", "title 3"), p.events);
        // Removing position 0 leaves New, Title 1, Title 2, Title 3, Last; moving position 0 to 3
        // then gives Title 1, Title 2, Title 3, New, Last.
        p.EV.RemoveItemAt(0);
        p.EV.MoveItemTo(0, 3);
        Host.settle();
        assertEquals(Arrays.asList("Title 1", "Title 2", "Title 3", "New", "Last"), titles(p));
        // A full rebind keeps the same order.
        p.EV.getObject().getAdapter().notifyDataSetChanged();
        Host.settle();
        assertEquals(Arrays.asList("Title 1", "Title 2", "Title 3", "New", "Last"), titles(p));

        p.EV.Expand(2);
        Host.settle();
        // Changing an open item's texts leaves it open.
        p.EV.ChangeItemAt("Changed", "Changed description", 0, 0, 2);
        Host.settle();
        assertEquals("Changed", p.title(2));
        assertEquals("Changed description", p.EV.GetLabelDescription(2).getText());
        assertTrue(p.EV.IsExpanded(2));
        p.EV.Collapse(2);
        Host.settle();
        assertFalse(p.EV.IsExpanded(2));
    }

    /** ItemTouchOnMove: a long-press drag moves a row down. */
    @Test
    public void dragToReorder() {
        Program p = new Program(4);
        p.EV.Show();
        // Called with no list, it still turns on long-press dragging of rows.
        p.EV.ItemTouchOnMove();
        Host.settle();
        RecyclerView rv = p.EV.getObject();
        View row0 = rv.findViewHolderForAdapterPosition(0).itemView;
        // The drag runs from the middle of row 0 to 1.8 row heights down, inside row 1, so the
        // first two rows swap.
        Host.longPressDrag(rv, 50, row0.getHeight() / 2f, row0.getHeight() * 1.8f);
        assertEquals(Arrays.asList("Title 1", "Title 0", "Title 2", "Title 3"), titles(p));
    }

    /**
     * Reads every title through GetLabelTitle, one per item.
     */
    static java.util.List<String> titles(Program p) {
        ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0; i < p.EV.getItemCount(); i++)
            titles.add(p.title(i));
        return titles;
    }
}
