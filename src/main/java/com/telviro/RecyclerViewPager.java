package com.telviro;

import android.content.Context;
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

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int velocity = (vertical() ? velocityY : velocityX) * forward();
        int size = vertical() ? getHeight() : getWidth();
        int pages = singlePageFling ? 1 : Math.max(1, Math.round(Math.abs(velocity) * flingFactor / size));
        smoothScrollToPosition(clamp(currentPosition + Integer.signum(velocity) * pages));
        return true;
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
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0)
            return;
        View nearest = getChildAt(0);
        for (int i = 1; i < getChildCount(); i++)
            if (Math.abs(start(getChildAt(i))) < Math.abs(start(nearest)))
                nearest = getChildAt(i);
        if (start(nearest) != 0 && !snapping) {
            int target = getChildAdapterPosition(nearest);
            View current = getLayoutManager().findViewByPosition(currentPosition);
            if (current != null) {
                int moved = -start(current);
                int size = vertical() ? current.getHeight() : current.getWidth();
                target = Math.abs(moved) > triggerOffset * size ? currentPosition + Integer.signum(moved) : currentPosition;
            }
            smoothScrollToPosition(clamp(target));
            return;
        }
        setPage(getChildAdapterPosition(nearest));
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
