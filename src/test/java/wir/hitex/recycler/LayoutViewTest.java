/*
 * Checks how Hitex_LayoutView is built, shown and reports its rows, using ListProgram and two
 * subclasses whose subs the list calls. TypedProgram adds view types and a long-click sub, and
 * IdProgram adds stable ids on top of it. The tests build a list in code and through the designer
 * path, and check that Show refuses a setup lacking Build or a required sub.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LayoutViewTest {

    /**
     * Thirty items, enough that rows past position 3 exist on screen.
     */
    public static class TypedProgram extends ListProgram {
        TypedProgram() {
            super(30);
        }

        public int _lv_getitemviewtype(int position) {
            // Even positions get view type 0 and odd ones type 1, so position 3 is type 1.
            return position % 2;
        }

        public void _lv_itemlongclick(PanelWrapper panel, int position) {
            events.add("long " + position);
        }
    }

    public static class IdProgram extends TypedProgram {
        public long _lv_getitemid(int position) {
            // Position 4 gets id 1004, which GetParentById looks up below.
            return 1000L + position;
        }
    }

    /** A list built in code shows the program's rows, and clicks reach its subs. */
    @Test
    public void listBuiltInCode() throws Exception {
        ListProgram p = new ListProgram(50);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.show();
        RecyclerView rv = (RecyclerView) p.LV.getRecyclerView().getObject();
        assertEquals(50, rv.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Item 0", "Item 1", "Item 2"), p.shown().subList(0, 3));
        p.LV.GetParentByPosition(2).getObject().performClick();
        // The single click at position 2 reaches the program's click sub along with that row's
        // text.
        assertEquals(Arrays.asList("click 2 Item 2"), p.events);
    }

    /** View types reach the program with or without _GetItemId; ids only with it. */
    @Test
    public void viewTypesAndIds() throws Exception {
        TypedProgram p = new TypedProgram();
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.show();
        RecyclerView rv = (RecyclerView) p.LV.getRecyclerView().getObject();
        assertEquals(1, rv.findViewHolderForAdapterPosition(3).getItemViewType());
        // TypedProgram has no _lv_getitemid, so the holder carries no id.
        assertEquals(RecyclerView.NO_ID, rv.findViewHolderForAdapterPosition(3).getItemId());
        p.LV.GetParentByPosition(3).getObject().performLongClick();
        assertEquals(Arrays.asList("long 3"), p.events);

        IdProgram q = new IdProgram();
        q.LV.Initializer(q.host.ba, "LV").ListView().Build();
        q.show();
        // Id 1004 maps back to position 4, so the row found shows "Item 4".
        assertEquals("Item 4", ListProgram.text(q.LV.GetParentById(1004L).getObject()));
    }

    /** Show refuses a missing Build and each missing required sub, with its own message. */
    @Test
    public void showRefusals() {
        ListProgram p = new ListProgram(3);
        p.LV.Initializer(p.host.ba, "LV");
        // An Initializer that is never followed by Build makes Show stop with this exact message.
        Host.refuses("You forgot to call 'Build' in Initializer", p.LV::Show);
        p.LV.Initializer(p.host.ba, "Other").ListView().Build();
        // The required sub's name is built from the event prefix, so under "Other" the program's
        // _lv_ subs are not found and Show names Other_GetItemCount.
        Host.refuses("You forgot to create Sub 'Other_GetItemCount'", p.LV::Show);
    }

    /** From the designer, the list takes the base panel's place and size. */
    @Test
    public void designerList() throws Exception {
        ListProgram p = new ListProgram(20);
        PanelWrapper base = new PanelWrapper();
        base.Initialize(p.host.ba, "");
        // The base panel sits at 10, 20 and is 200 by 300; the list must end up with these values.
        p.host.add(base.getObject(), 10, 20, 200, 300);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(p.host.ba, "");
        Map props = new Map();
        props.Initialize();
        props.Put("Refresh", false);
        // With SpanCount 2, this asks for a two-column staggered grid.
        props.Put("RecyclerType", "StaggeredGridView");
        props.Put("Orientation", "Vertical");
        props.Put("Header", false);
        props.Put("SpanCount", 2);
        props.Put("ReverseLayout", false);
        props.Put("StackFromEnd", false);
        props.Put("FastScrollerType", "Fast Scroller 2");
        props.Put("FastScrollEnabled", true);
        props.Put("FastScrollBubbleColor", 0xFF2184DB);
        props.Put("FastScrollBubbleHandlerColor", 0xFF7118AF);
        props.Put("FastScrollBubbleTextColor", 0xFFFAFAFA);
        props.Put("FastScrollBubbleTextSize", 20f);
        props.Put("RTL", false);
        // Sets the event prefix before DesignerCreateView reads the base panel and the property
        // map.
        p.LV._initialize(p.host.ba, null, "LV");
        p.LV.DesignerCreateView(base, label, props);
        p.LV.Show();
        Host.settle();
        View view = (View) p.LV.getObject();
        assertEquals(0, p.host.root.indexOfChild(view));
        // The list takes index 0 as the only child, so the base panel is gone from the layout.
        assertEquals(1, p.host.root.getChildCount());
        BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 200, 300), Arrays.asList(lp.left, lp.top, view.getWidth(), view.getHeight()));
        RecyclerView rv = (RecyclerView) p.LV.getRecyclerView().getObject();
        assertEquals(2, ((android.support.v7.widget.StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("Item 1", ListProgram.text((android.view.ViewGroup) rv.findViewHolderForAdapterPosition(1).itemView));
        assertTrue(p.LV.IsInitialized());
        // FastScrollEnabled is true in the map, so the fast scroller is shown.
        assertEquals(View.VISIBLE, view.findViewById(b4a.example.R.id.fastscroller).getVisibility());
    }
}
