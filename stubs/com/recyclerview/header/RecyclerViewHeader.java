/*
 * Small working replacement for the RecyclerView header library (not served by any registry
 * here): a layout that sits over the start of a RecyclerView, makes room before the first row and
 * moves with the list as it scrolls. Only the members that this project calls.
 */
package com.recyclerview.header;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {
    private RecyclerView recycler;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    private boolean vertical() {
        return recycler.getLayoutManager().canScrollVertically();
    }

    /**
     * Call after the RecyclerView has its adapter and layout manager.
     */
    public void attachTo(RecyclerView recyclerView) {
        recycler = recyclerView;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    if (vertical())
                        outRect.top = getHeight();
                    else
                        outRect.left = getWidth();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                follow();
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (b - t != ob - ot || r - l != or - ol)
                    recycler.invalidateItemDecorations();
            }
        });
    }

    /**
     * Keeps the header just before the first row, or out of sight when that row has scrolled
     * away.
     */
    private void follow() {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        View first = manager.findViewByPosition(0);
        if (vertical())
            setTranslationY(first == null ? -getHeight() : manager.getDecoratedTop(first));
        else
            setTranslationX(first == null ? -getWidth() : manager.getDecoratedLeft(first));
    }
}
