/*
 * Tests the list's fast scrollers, header panel and dividers under Robolectric in native graphics
 * mode, so drawing into bitmaps gives real pixels. The fast scroller cases use 101 rows titled by
 * row index divided by 10. They drag each scroller type and compare the first visible row, the
 * title shown and the handle's offset. field() reads private fields by reflection to reach the
 * title of the third scroller type. The header, refusal and divider cases build plain lists and
 * check positions, messages and drawn pixels.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollersTest {

    public static class TitledProgram extends ListProgram {
        TitledProgram() {
            super(101);
        }

        /**
         * Integer division: rows 0 to 9 give Section 0, row 50 gives Section 5, and only row 100
         * gives Section 10.
         */
        public String _lv_getfastscrollsectiontitle(int position) {
            return "Section " + position / 10;
        }
    }

    static TitledProgram scroller(int type) {
        TitledProgram p = new TitledProgram();
        p.LV.Initializer(p.host.ba, "LV").ListView().FastScrollType(type).Build();
        p.LV.FastScroller().BubbleColor(0xFF00AA00).TextColor(0xFF000000).TextSize(14f);
        return (TitledProgram) p.show();
    }

    static int first(ListProgram p) {
        // The first visible row, which shows where a scroll ended.
        return p.LV.GetVisibleItemPosition(true, false);
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so the name
     * must be declared on that class.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Dragging each scroller's handle to the middle scrolls there and shows that title. */
    @Test
    public void dragEachScroller() throws Exception {
        for (int type = 1; type <= 2; type++) {
            TitledProgram p = scroller(type);
            // Types 1 and 2 have different view ids. In both, child 0 shows the title and child 1
            // is the handle.
            ViewGroup scroller = (ViewGroup) ((View) p.LV.getObject()).findViewById(type == 1 ? R.id.fastscroll : R.id.fastscroller);
            assertEquals(View.VISIBLE, scroller.getVisibility());
            View handle = scroller.getChildAt(1);
            // middle is where the handle's centre sits when the handle is halfway down its track:
            // half its height plus half the free track. Example: track 400 and handle 40 give half
            // 20 and middle 20 + 180 = 200.
            float x = handle.getLeft() + 2, half = handle.getHeight() / 2f, middle = half + (scroller.getHeight() - handle.getHeight()) / 2f;
            // Presses at the handle's centre, passes halfway to middle, then rests at middle
            // before lifting.
            Host.drag(scroller, x, half, x, middle / 2, x, middle, x, middle);
            assertEquals(50, first(p));
            assertEquals("Section 5", ((TextView) scroller.getChildAt(0)).getText().toString());
            // The handle moves down by the same distance the finger moved, within 1 px.
            assertEquals(middle - half, handle.getTranslationY(), 1);
        }
        TitledProgram p = scroller(3);
        RecyclerView rv = p.rv();
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
        // Drags 3 px in from the right edge, from y 10 down to half the list's height.
        Host.drag(rv, rv.getWidth() - 3, 10, rv.getWidth() - 3, 60, rv.getWidth() - 3, rv.getHeight() / 2f, rv.getWidth() - 3, rv.getHeight() / 2f);
        int at = first(p);
        // This scroller is checked only loosely: the list must end between rows 30 and 70.
        assertTrue(at > 30 && at < 70);
        // the served scroller titles the position at the thumb, a little below the first row
        String title = (String) field(field(field(rv, "mScrollbar"), "mPopup"), "mSectionName");
        // Builds a one-digit character class, for example [4-5] when at is 45, so the title may be
        // one section past the first row.
        assertTrue(title, title.matches("Section [" + at / 10 + "-" + (at / 10 + 1) + "]"));
    }

    /** Values outside 1..3 give fast scroller 1. */
    @Test
    public void scrollerTypeClamp() {
        ListProgram p = new ListProgram(3);
        // 7 is outside 1..3, so the type-1 scroller view is the one created.
        p.LV.Initializer(p.host.ba, "LV").ListView().FastScrollType(7).Build();
        assertEquals(com.futuremind.recyclerviewfastscroll.FastScroller.class,
                ((View) p.LV.getObject()).findViewById(R.id.fastscroll).getClass());
    }

    /** The header panel shows above the first row and scrolls away with the list. */
    @Test
    public void header() throws Exception {
        ListProgram p = new ListProgram(30);
        p.LV.Initializer(p.host.ba, "LV").ListView().Header().Build();
        PanelWrapper header = p.LV.getHeaderPanel();
        // With a 100 px header, the first row then starts at y 100.
        header.setHeight(100);
        header.AddView(new TextView(p.host.activity), 0, 0, 200, 100);
        p.show();
        View headerView = (View) header.getObject().getParent();
        RecyclerView rv = p.rv();
        assertEquals(100, headerView.getHeight());
        assertEquals(100, rv.findViewHolderForAdapterPosition(0).itemView.getTop());
        // Scrolling 40 px moves the header up 40 px through its translationY.
        rv.scrollBy(0, 40);
        Host.settle();
        assertEquals(-40, headerView.getTranslationY(), 0);
        p.LV.HeaderRemoveView();
        // HeaderRemoveView empties the header's container, and the container itself stays.
        assertEquals(0, ((ViewGroup) headerView).getChildCount());
    }

    /** HeaderPanel refuses without Header, with RefreshLayout and with RTL. */
    @Test
    public void headerRefusals() {
        // Index i matches the setup in the loop: 0 without Header, 1 Header with RefreshLayout, 2
        // Header with RTL.
        String[] messages = {"Add 'Header' in 'Initializer' before using 'LV.HeaderPanel'",
                "Currently 'RefreshLayout' not support 'Header' in this version of 'RecyclerView'.",
                "Currently 'RefreshLayout' not support 'RTL' in this version of 'RecyclerView'."};
        for (int i = 0; i < 3; i++) {
            ListProgram p = new ListProgram(3);
            ir.Telrorex.Hitex_RecyclerView list = p.LV.Initializer(p.host.ba, "LV").ListView();
            if (i == 1)
                list.Header().RefreshLayout();
            if (i == 2)
                list.Header().RTL();
            list.Build();
            Host.refuses(messages[i], p.LV::getHeaderPanel);
        }
    }

    /** Dividers: lines of the colour between rows, inset by the margins; vertical ones in a horizontal list. */
    @Test
    public void dividers() throws Exception {
        ListProgram p = new ListProgram(10);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.LV.Divider().Add2(0xFFFF0000, 4, 20, 0);
        p.show();
        RecyclerView rv = p.rv();
        View row0 = rv.getChildAt(0), row1 = rv.getChildAt(1);
        assertEquals(row0.getBottom() + 4, row1.getTop());
        Bitmap bitmap = Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888);
        rv.draw(new Canvas(bitmap));
        assertEquals(0xFFFF0000, bitmap.getPixel(30, row0.getBottom() + 2));
        assertEquals(0, bitmap.getPixel(10, row0.getBottom() + 2));

        ListProgram q = new ListProgram(10);
        q.LV.Initializer(q.host.ba, "LV").ListView().Horizontal().Build();
        // In the horizontal list the 6 px divider is added to the right of the first row.
        q.LV.Divider().Add3(new ColorDrawable(0xFF0000FF), 6);
        q.show();
        RecyclerView rvq = q.rv();
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) rvq.getLayoutManager()).getOrientation());
        assertEquals(6, rvq.getLayoutManager().getRightDecorationWidth(rvq.getChildAt(0)));
    }
}
