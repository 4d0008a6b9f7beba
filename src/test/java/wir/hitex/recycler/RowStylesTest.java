/*
 * Exercises the row styles a Hitex_LayoutView can give its list (card, ripple, swipe menu and
 * pressed background) and Hitex_CardView on its own. Each list case builds with
 * Initializer…ListView().Build() and applies the style before show(). It then takes the row views
 * from the recycler view, sends clicks or drags, and compares the program's events list. Style and
 * swipe calls are refused after Show or outside swipe mode. The last case covers a card created in
 * code and one created from a designer panel.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RowStylesTest {

    /** A card row's long click tells the card whether it was consumed, so the sub returns a Boolean. */
    public static class LongClickProgram extends ListProgram {
        LongClickProgram() {
            super(20);
        }

        /**
         * Returns true and records the position, so the long click on a card row can be seen to
         * reach the program.
         */
        public boolean _lv_itemlongclick(PanelWrapper panel, int position) {
            events.add("long " + position);
            return true;
        }
    }

    public static class SwipeProgram extends ListProgram {
        SwipeProgram() {
            super(20);
        }

        @Override
        public void _lv_oncreateviewholder(PanelWrapper panel, int viewType) {
            super._lv_oncreateviewholder(panel, viewType);
            // Runs inside _onCreateViewHolder, so each created row's back panel gets its own
            // Delete button, 80 dip by 74 dip.
            Button delete = new Button(host.activity);
            delete.setText("Delete");
            LV.SwipeBackPanel().AddView(delete, 0, 0, Common.DipToCurrent(80), Common.DipToCurrent(74));
        }

        /**
         * index is the tapped child of the back panel, and position is the row; the Delete button
         * is child 0.
         */
        public void _lv_backpanelswipecontentclick(int index, int position) {
            events.add("back " + index + " " + position);
        }
    }

    /** Card rows hold the program's panel with the given options, and clicks arrive. */
    @Test
    public void cardRows() throws Exception {
        LongClickProgram p = new LongClickProgram();
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        // The second Margins value becomes the top margin, checked below as 2.
        p.LV.CardView().Radius(12f).CardElevation(3f).BackgroundColor(0xFFFFEB3B).Margins(1, 2, 3, 4);
        p.show();
        CardView card = (CardView) p.rv().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(12f, card.getRadius(), 0);
        assertEquals(3f, card.getCardElevation(), 0);
        // Max elevation comes out as 8 dip, although the elevation was set to 3.
        assertEquals(Common.DipToCurrent(8), card.getMaxCardElevation(), 0);
        assertEquals(0xFFFFEB3B, card.getCardBackgroundColor().getDefaultColor());
        assertEquals(2, ((ViewGroup.MarginLayoutParams) card.getLayoutParams()).topMargin);
        // The card's first child is the same panel that _onCreateViewHolder filled.
        assertSame(card.getChildAt(0), p.LV.GetParentByPosition(1).getObject());
        p.LV.GetParentByPosition(1).getObject().performClick();
        p.LV.GetParentByPosition(2).getObject().performLongClick();
        // Clicks on the panel reach _lv_itemclick and _lv_itemlongclick with the row's position.
        assertEquals(Arrays.asList("click 1 Item 1", "long 2"), p.events);
    }

    /** Ripple rows wrap the panel in the served ripple layout; a tap reaches the program. */
    @Test
    public void rippleRows() throws Exception {
        ListProgram p = new ListProgram(20);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.LV.Ripple().Color(0xFF00FF00).Duration(100);
        p.show();
        View row = p.rv().findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row instanceof MaterialRippleLayout);
        // Ripple rows are laid out 74 dip tall.
        assertEquals(Common.DipToCurrent(74), row.getHeight());
        // A tap: press and release at the same point, 20,20, which lies in row 0.
        Host.drag(p.rv(), 20, 20, 20, 20);
        assertEquals(Arrays.asList("click 0 Item 0"), p.events);
    }

    /** A plain row shows the pressed background while pressed; with Clickable off no click arrives. */
    @Test
    public void pressedBackgroundAndNotClickable() throws Exception {
        ListProgram p = new ListProgram(5);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        ColorDrawable pressed = new ColorDrawable(0xFF880000);
        p.LV.setItemPressedBackground(pressed);
        p.show();
        View row = p.LV.GetParentByPosition(0).getObject();
        // Pressing switches the background's current drawable to the one given, so the background
        // reacts to the pressed state.
        row.setPressed(true);
        assertSame(pressed, row.getBackground().getCurrent());

        ListProgram q = new ListProgram(5);
        q.LV.Initializer(q.host.ba, "LV").ListView().Build();
        q.LV.setClickable(false);
        q.show();
        // performClick returns false when no click listener ran, so a non-clickable row sends
        // nothing.
        assertFalse(q.LV.GetParentByPosition(0).getObject().performClick());
        assertEquals(new ArrayList<String>(), q.events);
    }

    /** A swipe reveals the program's back panel buttons, whose taps reach it. */
    @Test
    public void swipeRows() throws Exception {
        SwipeProgram p = new SwipeProgram();
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.LV.Swipeable().LeftSwipe(true).Ios(true);
        p.show();
        SwipeMenuLayout row = (SwipeMenuLayout) p.rv().findViewHolderForAdapterPosition(1).itemView;
        int y = row.getTop() + 30;
        // Drags from x 250 to 60 at 30 px below row 1's top, a move longer than the 80 dip back
        // panel, so the row opens to that panel's width.
        Host.drag(p.rv(), 250, y, 230, y, 180, y, 120, y, 60, y);
        assertEquals(Common.DipToCurrent(80), row.getScrollX());
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("back 0 1"), p.events);
        // With false the row is closed with no settle step, and scrollX is 0 at once.
        p.LV.SwipeClose(1, false);
        assertEquals(0, row.getScrollX());

        SwipeMenuLayout row2 = (SwipeMenuLayout) p.rv().findViewHolderForAdapterPosition(2).itemView;
        p.LV.SwipeOpen(1);
        Host.settle();
        // Opening row 2 closes row 1, leaving only row 2 open, as the two checks below show.
        p.LV.SwipeOpen(2);
        Host.settle();
        assertEquals(0, row.getScrollX());
        assertEquals(Common.DipToCurrent(80), row2.getScrollX());
    }

    /** SwipeEnable off: a drag leaves the row closed. */
    @Test
    public void swipeDisabled() throws Exception {
        SwipeProgram p = new SwipeProgram();
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.LV.Swipeable().SwipeEnable(false);
        p.show();
        View row = p.rv().findViewHolderForAdapterPosition(1).itemView;
        int y = row.getTop() + 30;
        // The same drag as in swipeRows opens nothing once swiping is switched off.
        Host.drag(p.rv(), 250, y, 230, y, 180, y, 120, y, 60, y);
        assertEquals(0, row.getScrollX());
    }

    /** The swipe calls refuse outside swipe mode, and the style calls after Show. */
    @Test
    public void refusals() {
        ListProgram p = new ListProgram(5);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        p.show();
        String notSwipe = "Call 'lv.Swipeable' before 'Show' method first.";
        // The list was not made Swipeable, so both swipe calls give the same refusal.
        Host.refuses(notSwipe, () -> p.LV.SwipeOpen(0));
        Host.refuses(notSwipe, p.LV::SwipeBackPanel);
        // CardView is a style call, accepted only before Show.
        Host.refuses("Just call 'CardView' before 'Show' method.", p.LV::CardView);
    }

    /**
     * A program for a standalone card; its subs match the event name "Card".
     */
    public static class CardProgram {
        public final Host host = new Host(this);
        public final ArrayList<String> events = new ArrayList<String>();

        public void _card_click() {
            events.add("click");
        }

        public void _card_longclick() {
            events.add("long");
        }
    }

    /** A card holding the program's panel, its events and options, also from the designer. */
    @Test
    public void cardView() {
        CardProgram p = new CardProgram();
        Hitex_CardView card = new Hitex_CardView();
        card.Initialize(p.host.ba, "Card");
        p.host.add(card.getObject(), 0, 0, 300, 200);
        card.getPanel().AddView(new Button(p.host.activity), 0, 0, 100, 50);
        card.setRadius(20);
        card.setElevation(5);
        card.setMaxElevation(10);
        card.setUseCompatPadding(true);
        // The second entry becomes the top content padding, read back below as 2.
        card.ContentPadding(new int[]{1, 2, 3, 4});
        Host.settle();
        assertEquals(Arrays.asList(20f, 5f, 10f), Arrays.asList(card.getRadius(), card.getElevation(), card.getMaxElevation()));
        assertEquals(2, card.getObject().getContentPaddingTop());
        assertTrue(card.getObject().getUseCompatPadding());
        // The panel holds only the button added above.
        assertEquals(1, card.getPanel().getNumberOfViews());
        card.getPanel().getObject().performClick();
        card.getPanel().getObject().performLongClick();
        assertEquals(Arrays.asList("click", "long"), p.events);

        PanelWrapper base = new PanelWrapper();
        base.Initialize(p.host.ba, "");
        p.host.add(base.getObject(), 5, 6, 70, 80);
        Hitex_CardView designed = new Hitex_CardView();
        // Designer path: _initialize with a null second argument, then DesignerCreateView with the
        // base panel.
        designed._initialize(p.host.ba, null, "Card2");
        designed.DesignerCreateView(base, null, null);
        Host.settle();
        // Expects the card at index 1 of the root, where base was added, with base's size of 70 by
        // 80.
        assertEquals(Arrays.asList(1, 70, 80), Arrays.asList(p.host.root.indexOfChild(designed.getObject()), designed.getObject().getWidth(), designed.getObject().getHeight()));
    }
}
