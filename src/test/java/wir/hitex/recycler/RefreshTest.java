/*
 * Checks that a list built with RefreshLayout sits directly inside the refresh layout that a
 * Hitex_RefreshLayout controls. It also checks that a downward pull at the top of the list reaches
 * the program's _refresh_onrefresh sub with direction 0. Direction, colours and trigger distance
 * are set between Show and the pull. A second case checks that wrapping is refused when the list
 * was built without RefreshLayout.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

    public static class RefreshProgram extends ListProgram {
        RefreshProgram() {
            super(30);
        }

        /**
         * Raised for the Hitex_RefreshLayout initialised with the event name "Refresh"; 0 is the
         * value DIRECTION_TOP reads back below.
         */
        public void _refresh_onrefresh(int direction) {
            events.add("refresh " + direction);
        }
    }

    /** The list sits in the refresh layout for each scroller type; a pull at the top raises _onRefresh. */
    @Test
    public void pullToRefresh() throws Exception {
        // The same wrapping and pull checks run for each of the fast scroller types 1 to 3.
        for (int type = 1; type <= 3; type++) {
            RefreshProgram p = new RefreshProgram();
            p.LV.Initializer(p.host.ba, "LV").ListView().FastScrollType(type).RefreshLayout().Build();
            p.show();
            Hitex_RefreshLayout refresh = new Hitex_RefreshLayout();
            refresh.Initialize(p.host.ba, p.LV, "Refresh");
            assertSame(p.LV.getRefParent(), ((View) p.LV.getRecyclerView().getObject()).getParent());
            refresh.setDirection(refresh.DIRECTION_BOTH);
            assertEquals(2, refresh.getDirection());
            refresh.setDirection(refresh.DIRECTION_TOP);
            assertEquals(0, refresh.getDirection());
            refresh.setSchemeColors(0xFFFF0000, 0xFF00FF00);
            refresh.setDistanceToTriggerSync(50);
            // Pulls from y 20 down to 320 at x 100, well past the 50 px trigger distance. The
            // repeated last point makes the finger rest before it lifts.
            Host.drag(p.LV.getRefParent(), 100, 20, 100, 40, 100, 120, 100, 220, 100, 320, 100, 320);
            // Robolectric runs the circle's animation without the end call that a device's draw
            // makes, which the refresh layout waits for: make that call.
            Object circle = ScrollersTest.field(p.LV.getRefParent(), "mCircleView");
            Method end = circle.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(circle);
            // A single refresh event, for the top direction.
            assertEquals(Arrays.asList("refresh 0"), p.events);
            assertTrue(refresh.getRefreshing());
            refresh.setRefreshing(false);
            assertFalse(refresh.getRefreshing());
        }
    }

    /** Initialize refuses a list built without RefreshLayout. */
    @Test
    public void refusal() {
        ListProgram p = new ListProgram(3);
        p.LV.Initializer(p.host.ba, "LV").ListView().Build();
        // The list has no RefreshLayout, so Initialize throws this exact message.
        Host.refuses("You must add RefreshLayout in Initializer like this : \n LV.Initializer(\"LV\").ListView.RefreshLayout.Build",
                () -> new Hitex_RefreshLayout().Initialize(p.host.ba, p.LV, "Refresh"));
    }
}
