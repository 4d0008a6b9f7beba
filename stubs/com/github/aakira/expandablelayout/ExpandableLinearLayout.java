/*
 * Small working replacement for the expandable-layout library's ExpandableLinearLayout (not
 * served by any registry here): a LinearLayout whose height opens from nothing to its content's
 * height, and back, over the duration with the interpolator, telling the listener first.
 */
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {
    private boolean expanded;
    private int duration = 300;
    private TimeInterpolator interpolator;
    private ExpandableLayoutListenerAdapter listener;
    private ValueAnimator animator;
    /**
     * The height shown while animating; -1 when not animating.
     */
    private int shownHeight = -1;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Each step of the animation lays the row out again (requestLayout reaches the RecyclerView),
     * so the rows below move with it in a list too.
     */
    public void setInRecyclerView(boolean inRecyclerView) {
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setListener(ExpandableLayoutListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Opens or closes at once, without telling the listener.
     */
    public void setExpanded(boolean expanded) {
        if (animator != null)
            animator.cancel();
        shownHeight = -1;
        this.expanded = expanded;
        requestLayout();
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shownHeight >= 0)
            setMeasuredDimension(getMeasuredWidth(), shownHeight);
        else if (!expanded)
            setMeasuredDimension(getMeasuredWidth(), 0);
    }

    public void expand() {
        if (expanded)
            return;
        if (listener != null)
            listener.onPreOpen();
        expanded = true;
        // Forced, or measure() would give back the closed height it measured last with these specs.
        forceLayout();
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animate(getHeight(), getMeasuredHeight());
    }

    public void collapse() {
        if (!expanded)
            return;
        if (listener != null)
            listener.onPreClose();
        expanded = false;
        animate(getHeight(), 0);
    }

    @Override
    public void toggle() {
        if (expanded)
            collapse();
        else
            expand();
    }

    private void animate(int from, int to) {
        if (animator != null)
            animator.cancel();
        shownHeight = from;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        if (interpolator != null)
            animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownHeight = animation.getAnimatedFraction() < 1 ? (Integer) animation.getAnimatedValue() : -1;
                requestLayout();
            }
        });
        animator.start();
    }
}
