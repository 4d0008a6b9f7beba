/*
 * Exercises Hitex_LayoutView after Show in five areas: layout managers chosen by the builder and
 * by SwitchTo, notify calls after the program edits its own item list, scrolling with its events
 * and position queries, finding rows by position and id, and long-press drag reordering. Each case
 * makes a fresh program, builds and shows the list, then lets the looper settle before it reads
 * rows. dataChanges and the second half of scrollingAndFindingRows repeat their checks for
 * showStyled styles 0 to 3. inStep compares the program's data, the adapter count and the rows on
 * screen together.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListOperationsTest {

    /**
     * Adds the scroll-state and scroll-offset subs to IdProgram, recording "state n" and "scrolled
     * dx dy".
     */
    public static class ScrollProgram extends LayoutViewTest.IdProgram {
        public void _lv_onscrollstatechanged(int state) {
            events.add("state " + state);
        }

        public void _lv_onscrolllistener(int dx, int dy) {
            events.add("scrolled " + dx + " " + dy);
        }
    }

    /** Grid, staggered and the options lay the rows out that way; SwitchTo changes a shown list. */
    @Test
    public void layouts() throws Exception {
        ListProgram p = new ListProgram(30);
        p.LV.Initializer(p.host.ba, "LV").GridView(3).RTL().ReverseLayout().Build();
        p.show();
        GridLayoutManager grid = (GridLayoutManager) p.rv().getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        assertTrue(grid.getReverseLayout());
        View item0 = grid.findViewByPosition(0), item1 = grid.findViewByPosition(1);
        assertEquals(item0.getTop(), item1.getTop());
        // With RTL, item 0 shares a top with item 1 but lies to its right.
        assertTrue(item0.getLeft() > item1.getLeft());
        p.LV.SwitchTo().ListView();
        Host.settle();
        assertEquals(0, p.LV.GetVisibleItemPosition(true, false));

        ListProgram q = new ListProgram(30);
        // GapStrategy(0) must come out as GAP_HANDLING_NONE, whose value is 0.
        q.LV.Initializer(q.host.ba, "LV").StaggeredGridView(2).GapStrategy(0).Horizontal().Build();
        q.show();
        StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) q.rv().getLayoutManager();
        assertEquals(Arrays.asList(2, StaggeredGridLayoutManager.GAP_HANDLING_NONE, RecyclerView.HORIZONTAL),
                Arrays.asList(staggered.getSpanCount(), staggered.getGapStrategy(), staggered.getOrientation()));
        q.LV.ScrollToPosition(10);
        Host.settle();
        assertEquals(10, q.LV.GetVisibleItemPosition(true, false));

        q.LV.SwitchTo().ListView();
        // Switching twice in a row keeps only the last manager, a four-column grid.
        q.LV.SwitchTo().GridView(4);
        assertEquals(4, ((GridLayoutManager) q.rv().getLayoutManager()).getSpanCount());
        q.LV.ScrollToPosition(20);
        Host.settle();
        assertEquals(20, q.LV.GetVisibleItemPosition(true, false));
        q.LV.SwitchTo().ListView();
        Host.settle();
        // Checks the superclass, so the manager is a direct subclass of LinearLayoutManager rather
        // than that class itself.
        assertEquals(LinearLayoutManager.class.getName(), q.rv().getLayoutManager().getClass().getSuperclass().getName());
        q.LV.SwitchTo().StaggeredGridView(3);
        assertEquals(3, ((StaggeredGridLayoutManager) q.rv().getLayoutManager()).getSpanCount());
    }

    /** After the program changes its data, each notify call keeps the rows and the count in step, in each row style. */
    @Test
    public void dataChanges() throws Exception {
        for (int style = 0; style < 4; style++) {
            ListProgram p = new ListProgram(3).showStyled(style);
            // The observer is registered after show, so only the inserts below are recorded.
            java.util.List<Integer> inserts = Host.inserts(p.rv());
            p.items.add(0, "A");
            p.LV.notifyItemInserted(0);
            p.items.add("B");
            // The program appended B as the fifth item, and the insert is announced at 4, the last
            // index.
            p.LV.notifyItemAdded();
            p.items.addAll(1, Arrays.asList("C", "D"));
            p.LV.notifyItemRangeInserted(1, 2);
            Host.settle();
            inStep(p, "A", "C", "D", "Item 0", "Item 1", "Item 2", "B");
            // The three announcements are the three inserts in order: A at 0, B at 4, C and D
            // starting at 1.
            assertEquals(Arrays.asList(0, 4, 1), inserts);
            // Traced from A, C, D, Item 0, Item 1, Item 2, B: removing 3 leaves A, C, D, Item 1,
            // Item 2, B; clearing 0 and 1 leaves D, Item 1, Item 2, B; then E, moving B to the
            // front, and F and G give B, F, G, Item 2.
            p.items.remove(3);
            p.LV.notifyItemRemoved(3);
            p.items.subList(0, 2).clear();
            p.LV.notifyItemRangeRemoved(0, 2);
            p.items.set(0, "E");
            p.LV.notifyItemChanged(0);
            p.items.add(0, p.items.remove(3));
            p.LV.notifyItemMoved(3, 0);
            p.items.set(1, "F");
            p.items.set(2, "G");
            p.LV.notifyItemRangeChanged(1, 2);
            Host.settle();
            inStep(p, "B", "F", "G", "Item 2");
            p.items.clear();
            p.items.add("H");
            p.LV.notifyDataSetChanged();
            Host.settle();
            inStep(p, "H");
        }
    }

    /** The program's data is as expected, the count matches it and each shown row shows its item. */
    static void inStep(ListProgram p, Object... expected) throws Exception {
        assertEquals(Arrays.asList(expected), p.items);
        assertEquals(p.items.size(), p.rv().getAdapter().getItemCount());
        // The shown rows are compared with the slice that starts at the first visible position, so
        // the check holds when not every item fits on screen.
        int first = p.LV.GetVisibleItemPosition(true, false);
        assertEquals(p.items.subList(first, first + p.shown().size()), p.shown());
    }

    /** Scrolling, the visible positions, scroll events and finding rows by position and id in each style. */
    @Test
    public void scrollingAndFindingRows() throws Exception {
        ScrollProgram p = new ScrollProgram();
        p.LV.Initializer(p.host.ba, "LV").GridView(2).Build();
        p.show();
        p.LV.ScrollToPosition(10);
        Host.settle();
        // In the two-column grid, a true second argument gives a last position of 21 instead of
        // 23, one grid row earlier; both first positions are 10.
        assertEquals(Arrays.asList(10, 10, 23, 21), Arrays.asList(p.LV.GetVisibleItemPosition(true, false),
                p.LV.GetVisibleItemPosition(true, true), p.LV.GetVisibleItemPosition(false, false), p.LV.GetVisibleItemPosition(false, true)));
        p.LV.SmoothScrollToPosition(2);
        Host.settle();
        assertEquals(2, p.LV.GetVisibleItemPosition(true, false));
        // State 2 is SCROLL_STATE_SETTLING and state 0 is SCROLL_STATE_IDLE, both seen during the
        // smooth scroll.
        assertTrue(p.events.contains("state 2") && p.events.contains("state 0"));
        // Scrolling back up to position 2 reports a negative dy and no dx.
        assertTrue(p.events.toString().contains("scrolled 0 -"));
        assertEquals("Scrolled Right", p.LV.DetectScrollDirection(3, 0));
        assertEquals("Scrolled Upwards", p.LV.DetectScrollDirection(0, -3));
        p.LV.setSupportsChangeAnimations(false);
        assertFalse(((SimpleItemAnimator) p.rv().getItemAnimator()).getSupportsChangeAnimations());
        p.LV.setMotionEventSplitting(false);
        assertFalse(p.rv().isMotionEventSplittingEnabled());

        for (int style = 0; style < 4; style++) {
            ListProgram q = new LayoutViewTest.IdProgram().showStyled(style);
            q.LV.ScrollToPosition(12);
            Host.settle();
            assertEquals("Item 12", ListProgram.text(q.LV.GetParentByPosition(12).getObject()));
            // Id 1013 is position 13, the row after the one scrolled to.
            assertEquals("Item 13", ListProgram.text(q.LV.GetParentById(1013).getObject()));
        }
    }

    /** A long-press drag moves a row, and the program's list follows, in a list and across a grid's row. */
    @Test
    public void dragToReorder() throws Exception {
        ListProgram p = new ListProgram(6);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.show();
        List list = new List();
        // The B4A List wraps p.items, so the drag reorders the program's own data as well as the
        // rows.
        list.setObject(p.items);
        p.LV.ItemTouchOnMove(list);
        View row0 = p.rv().getChildAt(0);
        // Row 0 is dragged to 2.6 row heights down, into the third row, so Item 0 lands at index
        // 2.
        Host.longPressDrag(p.rv(), 50, row0.getHeight() / 2f, row0.getHeight() * 2.6f);
        assertEquals(Arrays.asList("Item 1", "Item 2", "Item 0", "Item 3"), p.items.subList(0, 4));
        assertEquals(p.items.subList(0, 4), p.shown().subList(0, 4));

        ListProgram q = new ListProgram(9);
        q.LV.Initializer(q.host.ba, "LV").GridView(3).Build();
        q.show();
        list.setObject(q.items);
        q.LV.ItemTouchOnMove(list);
        View tile1 = q.rv().getChildAt(1);
        // In three columns, tile 1 is dragged from the first grid row's middle to 1.7 tile heights
        // down, into position 4, so Item 1 moves to index 4.
        Host.longPressDrag(q.rv(), tile1.getLeft() + 20, tile1.getHeight() / 2f, tile1.getHeight() * 1.7f);
        assertEquals(Arrays.asList("Item 0", "Item 2", "Item 3", "Item 4", "Item 1", "Item 5"), q.items.subList(0, 6));
        // All nine items fit on screen, so the whole list is compared with the shown rows.
        assertEquals(q.items, q.shown());
    }
}
