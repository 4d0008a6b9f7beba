/*
 * Small working replacement for the divider decorations of the flexible-divider library (not
 * served by any registry here): a line of a colour or a drawable, of a size, between rows, with
 * margins at its start and end. Only the members that this project calls.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reserves size pixels after every row but the last, below it in horizontal mode or to its right
 * otherwise. It paints the drawable, or a ColorDrawable of the colour, into that gap, inset by the
 * margins from the list's padding. The self-typed Builder lets each subclass builder chain its
 * setters into its own build().
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    private final int size;
    private final int startMargin;
    private final int endMargin;
    private final boolean horizontal;

    FlexibleDividerDecoration(Builder<?> builder, boolean horizontal) {
        drawable = builder.drawable != null ? builder.drawable : new ColorDrawable(builder.color);
        size = builder.size;
        startMargin = builder.startMargin;
        endMargin = builder.endMargin;
        this.horizontal = horizontal;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent))
            return;
        if (horizontal)
            outRect.set(0, 0, 0, size);
        else
            outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent))
                continue;
            if (horizontal) {
                int top = child.getBottom() + (int) child.getTranslationY();
                drawable.setBounds(parent.getPaddingLeft() + startMargin, top, parent.getWidth() - parent.getPaddingRight() - endMargin, top + size);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                drawable.setBounds(left, parent.getPaddingTop() + startMargin, left + size, parent.getHeight() - parent.getPaddingBottom() - endMargin);
            }
            drawable.draw(c);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private int color = 0xFFDDDDDD;
        private int size = 1;
        private int startMargin;
        private int endMargin;
        private Drawable drawable;

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T margin(int startMargin, int endMargin) {
            this.startMargin = startMargin;
            this.endMargin = endMargin;
            return (T) this;
        }

        public T drawable(Drawable drawable) {
            this.drawable = drawable;
            return (T) this;
        }
    }
}
