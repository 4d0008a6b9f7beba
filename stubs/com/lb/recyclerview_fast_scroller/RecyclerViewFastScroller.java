/*
 * Small working replacement for the RecyclerView fast-scroller library's RecyclerViewFastScroller
 * (not served by any registry here), built on the FastScroller stand-in: the bubble and handle
 * come from a layout that the caller names, and the adapter gives the bubble's text.
 */
package com.lb.recyclerview_fast_scroller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public class RecyclerViewFastScroller extends FastScroller {
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the bubble and handle with the views of that ids in the given layout.
     */
    public void setViewsToUse(int layoutResId, int bubbleResId, int handleResId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = (TextView) findViewById(bubbleResId);
        handle = findViewById(handleResId);
    }

    @Override
    protected String title(RecyclerView.Adapter<?> adapter, int position) {
        return adapter instanceof BubbleTextGetter ? ((BubbleTextGetter) adapter).getTextToShowInBubble(position) : null;
    }
}
