/*
 * Small working replacement for the fast-scroll library's FastScroller (not served by any
 * registry here): a handle along the edge of a RecyclerView that follows the list and, dragged,
 * scrolls it to the matching position while a bubble shows that position's section title. Only
 * the members that this project calls; the RecyclerViewFastScroller stand-in builds on it.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FastScroller extends LinearLayout {
    protected TextView bubble;
    protected View handle;
    private RecyclerView recyclerView;
    private boolean vertical = true;
    private boolean dragging;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        Resources res = getResources();
        handle = new View(context);
        handle.setBackgroundResource(R.drawable.fastscroll__default_handle);
        addView(LayoutInflater.from(context).inflate(R.layout.fastscroll__default_bubble, this, false));
        addView(handle, res.getDimensionPixelSize(R.dimen.fastscroll__handle_clickable_width), res.getDimensionPixelSize(R.dimen.fastscroll__handle_height));
        bubble = (TextView) getChildAt(0);
        super.setOrientation(HORIZONTAL);
    }

    /**
     * The orientation of the list: a vertical list gets the handle on a vertical track with the
     * bubble beside it, a horizontal one a horizontal track with the bubble above it.
     */
    @Override
    public void setOrientation(int orientation) {
        vertical = orientation == VERTICAL;
        super.setOrientation(vertical ? HORIZONTAL : VERTICAL);
        LayoutParams lp = (LayoutParams) handle.getLayoutParams();
        int small = Math.min(lp.width, lp.height), large = Math.max(lp.width, lp.height);
        lp.width = vertical ? small : large;
        lp.height = vertical ? large : small;
        handle.setLayoutParams(lp);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dragging)
                    return;
                int offset = vertical ? rv.computeVerticalScrollOffset() : rv.computeHorizontalScrollOffset();
                int range = vertical ? rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
                        : rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                moveHandle(range > 0 ? offset / (float) range : 0);
            }
        });
    }

    protected String title(RecyclerView.Adapter<?> adapter, int position) {
        return adapter instanceof SectionTitleProvider ? ((SectionTitleProvider) adapter).getSectionTitle(position) : null;
    }

    private static void tint(View view, int color) {
        view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        view.invalidate();
    }

    public void setBubbleColor(int color) {
        tint(bubble, color);
    }

    public void setHandleColor(int color) {
        tint(handle, color);
    }

    public void setBubbleTextColor(int color) {
        bubble.setTextColor(color);
    }

    public void setBubbleTextSize(float size) {
        bubble.setTextSize(size);
    }

    private float track() {
        return vertical ? getHeight() - handle.getHeight() : getWidth() - handle.getWidth();
    }

    private void moveHandle(float fraction) {
        float at = fraction * track();
        if (vertical) {
            handle.setTranslationY(at);
            bubble.setTranslationY(at);
        } else {
            handle.setTranslationX(at);
            bubble.setTranslationX(at);
        }
    }

    /**
     * A touch that starts on the handle's track drags it; the list follows and the bubble shows
     * the title of the position under the handle until the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float along = vertical ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (recyclerView == null || (vertical ? event.getX() < handle.getLeft() : event.getY() < handle.getTop()))
                    return false;
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the handle jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (!dragging)
                    return false;
                float half = (vertical ? handle.getHeight() : handle.getWidth()) / 2f;
                float fraction = Math.max(0, Math.min(1, (along - half) / track()));
                moveHandle(fraction);
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                int position = Math.round(fraction * (adapter.getItemCount() - 1));
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                else
                    recyclerView.scrollToPosition(position);
                String title = title(adapter, position);
                bubble.setText(title);
                bubble.setVisibility(title == null || title.isEmpty() ? INVISIBLE : VISIBLE);
                return true;
            default:
                dragging = false;
                bubble.setVisibility(INVISIBLE);
                return true;
        }
    }
}
