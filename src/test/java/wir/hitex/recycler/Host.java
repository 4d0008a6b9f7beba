package wir.hitex.recycler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a B4A program: an activity whose content is a BALayout, and a BA whose subs
 * are the program's methods.
 */
public class Host {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final BALayout root = new BALayout(activity);
    public final BA ba;

    public Host(Object program) {
        activity.setContentView(root);
        ba = new BA(activity, program);
    }

    /** Activity.AddView(view, left, top, width, height) */
    public void add(Object view, int left, int top, int width, int height) {
        root.addView((View) view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The call stops with an IllegalStateException carrying exactly this message. */
    public static void refuses(String message, Runnable call) {
        try {
            call.run();
        } catch (IllegalStateException e) {
            org.junit.Assert.assertEquals(message, e.getMessage());
            return;
        }
        org.junit.Assert.fail("accepted: " + message);
    }

    /** The positions that the list's adapter announces inserts at, from now on. */
    public static List<Integer> inserts(RecyclerView list) {
        final List<Integer> positions = new ArrayList<Integer>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                positions.add(positionStart);
            }
        });
        return positions;
    }

    /** Lets the message loop run: layouts, animations and posted work. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Runs ms of frames drawn every 16 ms, so animations take their time; after it they end at once again. */
    public static void frames(int ms) {
        Duration delay = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        for (int t = 0; t < ms; t += 16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(delay);
    }

    /** A finger that goes down at the first point, moves through the others and lifts at the last. */
    public static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 8L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle();
    }

    /** A long press at (x, fromY) that then drags down or up to toY in small steps and lifts. */
    public static void longPressDrag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }
}
