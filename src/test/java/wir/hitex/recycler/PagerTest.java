/*
 * Drives a Hitex_RecyclerViewPager under Robolectric with a small program whose _rvp_ subs supply
 * five named pages and record page changes, clicks and horizontal scroll. Each case builds a
 * Program, calls Show and lets Host settle the layout. It then moves the pager by synthetic drags,
 * a fling or GotoPage, and checks the page that fills the pager through page(). The pager sits at
 * 0,0 in a 300 by 400 box, so a page is 300 px wide and each turn scrolls 300 px. Every change to
 * the pages list is followed by a notify call, so the adapter count and current position follow
 * the data.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * The pager calls these _rvp_ subs because it is initialised with the event name "RVP". The
     * events and scrolled fields are what the cases assert on.
     */
    public static class Program {
        public final Host host = new Host(this);
        public final Hitex_RecyclerViewPager RVP = new Hitex_RecyclerViewPager();
        public final ArrayList<String> pages = new ArrayList<String>(Arrays.asList("Red", "Green", "Blue", "Cyan", "Magenta"));
        public final ArrayList<String> events = new ArrayList<String>();
        /**
         * Sum of the horizontal dx passed to _onScrolled; after two forward turns it reaches 600,
         * two pager widths.
         */
        public int scrolled;

        Program() {
            RVP.Initialize(host.ba, "RVP");
            // The 300 px width matters: page() expects the shown page to be exactly this wide, at
            // left 0.
            host.add(RVP.getObject(), 0, 0, 300, 400);
        }

        public int _rvp_getitemcount() {
            return pages.size();
        }

        public void _rvp_oncreateviewholder(PanelWrapper panel, int viewType) {
            LabelWrapper label = new LabelWrapper();
            label.Initialize(host.ba, "");
            panel.AddView(label.getObject(), 0, 0, 200, 50);
        }

        public void _rvp_onbindviewholder(PanelWrapper panel, int position) {
            ((TextView) panel.getObject().getChildAt(0)).setText(pages.get(position));
        }

        public void _rvp_onpagechanged(int oldPosition, int newPosition) {
            events.add("page " + oldPosition + " " + newPosition);
        }

        public void _rvp_onscrolled(int dx, int dy) {
            scrolled += dx;
        }

        public void _rvp_click(PanelWrapper panel, int position) {
            events.add("click " + position);
        }

        /** The page that fills the pager, and its text. */
        String page() {
            RecyclerView rv = RVP.getObject();
            // Subtracts one when the first child has slid wholly off the left edge (right <= 0),
            // so a page kept just off screen does not break the one-page check.
            assertEquals(1, rv.getChildCount() - (rv.getChildAt(0).getRight() <= 0 ? 1 : 0));
            PanelWrapper shown = RVP.GetParentByPosition(RVP.getCurrentPosition());
            assertEquals(0, shown.getObject().getLeft());
            assertEquals(300, shown.getObject().getWidth());
            return ((TextView) shown.getObject().getChildAt(0)).getText().toString();
        }
    }

    /** A finger moving left by the given pixels in steps of 16 ms; unless steps + 1 = points, it is held still before it lifts. */
    static void slowDrag(Program p, int by, int steps, int points) {
        // Two floats per point, x then y. Example: by 30, steps 6, points 30 gives x 250, 245 …
        // 220 over the first seven points, then 23 more points at 220, so the finger rests and
        // lifts with no speed.
        float[] xy = new float[2 * points];
        for (int i = 0; i < points; i++) {
            xy[2 * i] = 250 - by * Math.min(i, steps) / (float) steps;
            xy[2 * i + 1] = 200;
        }
        Host.drag(p.RVP.getObject(), xy);
    }

    /** Pages from the subs; a fling or a long enough drag turns the page, a short one does not. */
    @Test
    public void swipePages() {
        Program p = new Program();
        p.RVP.Show();
        Host.settle();
        assertEquals("Red", p.page());
        // A 190 px move in three quick steps is fast enough to count as a fling and turns one page
        // forward.
        Host.drag(p.RVP.getObject(), 250, 200, 200, 200, 120, 200, 60, 200);
        assertEquals(1, p.RVP.getCurrentPosition());
        assertEquals("Green", p.page());
        // 30 px, then held: too short, and with no fling speed, so the page springs back.
        slowDrag(p, 30, 6, 30);
        assertEquals("Green", p.page());
        // 36 px spread over 90 steps with no hold: too slow for a fling and too short for a turn.
        slowDrag(p, 36, 90, 91);
        assertEquals("Green", p.page());
        // 120 px, then held: long enough to turn without any fling speed.
        slowDrag(p, 120, 6, 30);
        assertEquals("Blue", p.page());
        assertEquals(600, p.scrolled);
        p.RVP.GotoPage(4, false);
        Host.settle();
        assertEquals("Magenta", p.page());
        p.RVP.GotoPage(3, true);
        Host.settle();
        assertEquals("Cyan", p.page());
        p.RVP.GetParentByPosition(3).getObject().performClick();
        // The short drags add no page events, while each GotoPage reports its own change, 2 to 4
        // and 4 to 3.
        assertEquals(Arrays.asList("page 0 1", "page 1 2", "page 2 4", "page 4 3", "click 3"), p.events);
    }

    /** Without SinglePageFling a fast fling turns pages by its speed, and settles in an ordinary scroll's time; right to left, a drag to the right turns forward. */
    @Test
    public void options() {
        Program p = new Program();
        p.RVP.setSinglePageFling(false);
        // Fling speed then decides how many pages to move: the 1500 px/s fling below ends three
        // pages on, at Cyan.
        p.RVP.setFlingFactor(0.5f);
        p.RVP.Show();
        Host.settle();
        p.RVP.getObject().fling(1500, 0);
        Host.frames(1000);
        assertEquals("Cyan", p.page());

        Program q = new Program();
        q.RVP.setLayoutDirection("RTL");
        // A trigger offset of 0 lets even the 20 px drag below turn the page.
        q.RVP.setTriggerOffset(0);
        q.RVP.Show();
        Host.settle();
        // A negative by moves the finger right, from 250 to 270; in RTL that is forward.
        slowDrag(q, -20, 6, 30);
        assertEquals("Green", q.page());
    }

    /** The notify calls keep the pages, the count and CurrentPosition in step with the program's data. */
    @Test
    public void dataChanges() {
        Program p = new Program();
        p.RVP.Show();
        Host.settle();
        // The list is checked after the two notify calls below to hold positions 0 and 6.
        List<Integer> inserts = Host.inserts(p.RVP.getObject());
        p.pages.add(0, "White");
        p.RVP.notifyItemInserted(0);
        p.pages.add("Black");
        // No position is given here; the recorded 6 is the last index of the seven pages.
        p.RVP.notifyItemAdded();
        Host.settle();
        assertEquals(Arrays.asList(0, 6), inserts);
        // Inserting White at 0 moved Red to position 1, and the pager still shows Red.
        assertEquals("Red", p.page());
        Host.drag(p.RVP.getObject(), 250, 200, 200, 200, 120, 200, 60, 200);
        assertEquals("Green", p.page());
        RecyclerView rv = p.RVP.getObject();
        assertEquals(7, rv.getAdapter().getItemCount());
        p.RVP.GotoPage(6, false);
        Host.settle();
        assertEquals("Black", p.page());
        // The shown last page is removed and index 5 renamed, leaving the pager on position 5 with
        // its new text.
        p.pages.remove(6);
        p.RVP.notifyItemRemoved(6);
        p.pages.set(5, "Yellow");
        p.RVP.notifyItemChanged(5);
        Host.settle();
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("Yellow", p.page());
    }

    /** Show refuses each missing required sub; Orientation refuses after Show. */
    @Test
    public void refusals() {
        Program p = new Program();
        Hitex_RecyclerViewPager other = new Hitex_RecyclerViewPager();
        other.Initialize(p.host.ba, "Other");
        // Program has no _other_ subs, so Show on a pager named Other is refused, naming
        // Other_GetItemCount.
        Host.refuses("You forgot to create Sub 'Other_GetItemCount'", other::Show);
        p.RVP.setOrientation(p.RVP.VERTICAL);
        p.RVP.Show();
        // The VERTICAL call before Show passed; the same kind of call after Show is refused.
        Host.refuses("Just call 'Orientation' before 'Show' method.", () -> p.RVP.setOrientation(p.RVP.HORIZONTAL));
    }
}
