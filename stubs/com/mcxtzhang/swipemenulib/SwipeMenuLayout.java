/*
 * Small working replacement for the swipe-menu library's SwipeMenuLayout (not served by any
 * registry here): the first child fills the row, the other children form a menu beside it on the
 * side that LeftSwipe gives, and a horizontal drag or the calls below open and close the menu.
 * In Ios mode one row is open at a time. Only the members that this project calls.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Reveals the menu by scrolling the whole layout sideways rather than moving children: onMeasure
 * sums the menu widths into menuWidth, onLayout places the menus just past the content edge, and
 * openScroll gives the signed offset that shows them. The static openMenu is shared by all
 * instances and kept by smoothExpand, smoothClose and quickClose. A drag clamps the scroll between
 * zero and that offset, and release opens the menu if over half shows, else closes it, animating
 * for 250 ms.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout openMenu;
    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private boolean ios = true;
    private int menuWidth;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        int x = leftSwipe ? width : -menuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.layout(x, 0, x + menu.getMeasuredWidth(), b - t);
            x += menu.getMeasuredWidth();
        }
    }

    private int openScroll() {
        return leftSwipe ? menuWidth : -menuWidth;
    }

    private void animateTo(int scroll) {
        if (animator != null)
            animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), scroll);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.setDuration(250);
        animator.start();
    }

    public void smoothExpand() {
        if (ios && openMenu != null && openMenu != this)
            openMenu.smoothClose();
        openMenu = this;
        animateTo(openScroll());
    }

    public void smoothClose() {
        if (openMenu == this)
            openMenu = null;
        animateTo(0);
    }

    public void quickClose() {
        if (openMenu == this)
            openMenu = null;
        if (animator != null)
            animator.cancel();
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScroll = getScrollX();
                dragging = false;
                if (ios && openMenu != null && openMenu != this) {
                    // a touch elsewhere closes the open row and goes no further
                    openMenu.smoothClose();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int scroll = downScroll - Math.round(event.getX() - downX);
                scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, scroll)) : Math.min(0, Math.max(-menuWidth, scroll)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(getScrollX()) > menuWidth / 2)
                    smoothExpand();
                else
                    smoothClose();
                return true;
            default:
                return true;
        }
    }
}
