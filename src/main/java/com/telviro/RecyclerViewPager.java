package com.telviro;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows one page at a time. After a drag it settles on the next or previous
 * page once the drag passes the trigger offset, and back on the same page otherwise; a fling turns
 * one page, or more with SinglePageFling off. Listeners hear every change of page.
 */
public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> listeners = new ArrayList<OnPageChangedListener>();
    private float triggerOffset = 0.25f;
    private float flingFactor = 0.15f;
    private boolean singlePageFling = true;
    private int currentPosition;
    /**
     * True once a settling scroll has started, so that the next stop takes the nearest page.
     */
    private boolean snapping;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * The part of a page, from 0 to 1, that a drag must pass to turn the page.
     */
    public void setTriggerOffset(float offset) {
        triggerOffset = offset;
    }

    public void setSinglePageFling(boolean singlePageFling) {
        this.singlePageFling = singlePageFling;
    }

    /**
     * Without SinglePageFling, a fling turns velocity * factor / page size pages.
     */
    public void setFlingFactor(float factor) {
        flingFactor = factor;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private boolean vertical() {
        return getLayoutManager().canScrollVertically();
    }

    /**
     * 1 when higher positions lie to the right or below, -1 for a right-to-left horizontal list.
     */
    private int forward() {
        return !vertical() && getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1 : 1;
    }

    /**
     * How far the page's leading edge lies past the list's leading edge, in pixels.
     */
    private int start(View page) {
        LayoutManager manager = getLayoutManager();
        if (vertical())
            return manager.getDecoratedTop(page) - getPaddingTop();
        if (forward() < 0)
            return getWidth() - getPaddingRight() - manager.getDecoratedRight(page);
        return manager.getDecoratedLeft(page) - getPaddingLeft();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(getAdapter().getItemCount() - 1, position));
    }

    /**
     * Pages that the program gave no size fill the pager.
     */
    @Override
    public void onChildAttachedToWindow(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * A lift slower than the minimum fling velocity is no fling: the pager then settles by the
     * trigger offset.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        int velocity = (vertical() ? velocityY : velocityX) * forward();
        if (Math.abs(velocity) < getMinFlingVelocity())
            return false;
        int size = vertical() ? getHeight() : getWidth();
        int pages = singlePageFling ? 1 : Math.max(1, Math.round(Math.abs(velocity) * flingFactor / size));
        settle(clamp(currentPosition + Integer.signum(velocity) * pages));
        return true;
    }

    /**
     * Settles on a page at an ordinary scroll's speed; smoothScrollToPosition goes through the
     * layout manager's own scroller.
     */
    private void settle(int position) {
        snapping = true;
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext());
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        snapping = true;
        super.smoothScrollToPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        setPage(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING)
            snapping = false;
        if (state != SCROLL_STATE_IDLE)
            return;
        View nearest = nearest();
        if (nearest == null)
            return;
        if (start(nearest) != 0 && !snapping) {
            int target = getChildAdapterPosition(nearest);
            View current = getLayoutManager().findViewByPosition(currentPosition);
            if (current != null) {
                int moved = -start(current);
                int size = vertical() ? current.getHeight() : current.getWidth();
                target = Math.abs(moved) > triggerOffset * size ? currentPosition + Integer.signum(moved) : currentPosition;
            }
            settle(clamp(target));
            return;
        }
        setPage(getChildAdapterPosition(nearest));
    }

    /**
     * The page whose leading edge lies nearest the list's, leaving out pages being removed.
     */
    private View nearest() {
        View nearest = null;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAdapterPosition(getChildAt(i)) != NO_POSITION
                    && (nearest == null || Math.abs(start(getChildAt(i))) < Math.abs(start(nearest))))
                nearest = getChildAt(i);
        return nearest;
    }

    /**
     * After the data changes, the page on screen may have another index.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollState() != SCROLL_STATE_IDLE)
            return;
        View nearest = nearest();
        if (nearest != null)
            currentPosition = getChildAdapterPosition(nearest);
    }

    private void setPage(int position) {
        if (position == currentPosition)
            return;
        int old = currentPosition;
        currentPosition = position;
        for (OnPageChangedListener listener : listeners)
            listener.OnPageChanged(old, position);
    }
}
