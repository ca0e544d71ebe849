package com.zalteno.bubu.view.listview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * @packages ：com.zalteno.bubu.view.listview
 * @class ：SwipeItemLayout
 * @describe :可以侧滑的item: the first child is the row, the second the menu (the delete button)
 * that a swipe to the left reveals. SwipeExpandableListView reads the gestures and moves it.
 */
public class SwipeItemLayout extends ViewGroup {

    public enum Mode {
        RESET, DRAG, FLING, TAP
    }

    public Mode touchMode = Mode.RESET;
    /**
     * How far the row is moved to the left: 0 closed, -menu width fully open.
     */
    public int offset;
    public int targetOffset;
    public int minFlingVelocity;
    public ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public Mode getTouchMode() {
        return touchMode;
    }

    /**
     * Any mode but FLING stops a running slide, so a touch catches the row where it is.
     */
    public void setTouchMode(Mode mode) {
        if (mode != Mode.FLING && animator != null && animator.isRunning()) {
            animator.cancel();
        }
        touchMode = mode;
    }

    public boolean isOpen() {
        return offset != 0;
    }

    public int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * Moves the row by dx pixels, kept between closed and fully open.
     */
    public void dragBy(int dx) {
        setOffset(offset + dx);
    }

    /**
     * Ends a drag: a fast swipe opens or closes by its direction, a slow one by how far the menu
     * shows.
     */
    public void fling(int velocityX) {
        int target;
        if (velocityX < -minFlingVelocity) {
            target = -getMenuWidth();
        } else if (velocityX > minFlingVelocity) {
            target = 0;
        } else {
            target = offset < -getMenuWidth() / 2 ? -getMenuWidth() : 0;
        }
        slideTo(target);
    }

    public void close() {
        boolean sliding = animator != null && animator.isRunning();
        // Already closed, or closing: the list calls this on every move while it scrolls.
        if (sliding ? targetOffset == 0 : offset == 0) {
            return;
        }
        slideTo(0);
    }

    /**
     * A cancelled drag settles like a slow swipe; otherwise the row stays as it is.
     */
    public void cancelTouch() {
        if (touchMode == Mode.DRAG) {
            fling(0);
        } else if (touchMode != Mode.FLING) {
            touchMode = Mode.RESET;
        }
    }

    public void slideTo(int target) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        targetOffset = target;
        touchMode = Mode.FLING;
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (touchMode == Mode.FLING) {
                    touchMode = Mode.RESET;
                }
            }
        });
        animator.start();
    }

    public void setOffset(int newOffset) {
        newOffset = Math.max(-getMenuWidth(), Math.min(0, newOffset));
        int dx = newOffset - offset;
        if (dx == 0) {
            return;
        }
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // A new size may shorten the menu, so the offset is kept within it.
        offset = Math.max(-getMenuWidth(), offset);
        if (getChildCount() > 0) {
            getChildAt(0).layout(offset, 0, offset + width, height);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(width + offset, 0, width + offset + menu.getMeasuredWidth(), height);
        }
    }

    /**
     * The topmost visible child of parent under (x, y), or null.
     */
    public static View findChildUnder(ViewGroup parent, int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE
                    && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
