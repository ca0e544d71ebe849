/*
 * An ExpandableListView whose rows, when they are SwipeItemLayout views, can be dragged sideways
 * and flung open or shut while vertical moves still scroll the list. onInterceptTouchEvent and
 * onTouchEvent share one state: the down point, the active pointer, the row being handled, and
 * three flags, isDragging for a sideways row drag, childTouchHandled once the list itself takes
 * the gesture, and touchConsumed when a down only closed an open row. A horizontal move past
 * touchSlop switches the row to DRAG and feeds each step to dragBy; on up the tracked x velocity
 * goes to fling. resetTouchState clears the flags and velocity tracker on up or cancel.
 */
package com.zalteno.bubu.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ExpandableListView;

/**
 * @packages ：com.zalteno.bubu.view.listview
 * @class ：SwipeExpandableListView
 * @describe :可以侧滑item的listview
 */
public class SwipeExpandableListView extends ExpandableListView {
    /**
     * Reference point of the active pointer, set on down and pointer changes and moved to the
     * current point after each drag step, so dragBy gets only the step since the previous move.
     */
    public float downX;
    public float downY;
    /**
     * Minimum travel in pixels before a move counts as a drag or a scroll.
     */
    public int touchSlop;
    /**
     * Cap, in pixels per second, passed to computeCurrentVelocity before a fling.
     */
    public int maxFlingVelocity;
    /**
     * -1 means no active pointer; findPointerIndex then returns -1 and moves are ignored.
     */
    public int activePointerId;
    /**
     * True once the list's own handling has taken the gesture; later moves close the row and go
     * straight to ExpandableListView.
     */
    public boolean childTouchHandled;
    public boolean isDragging;

    /**
     * Obtained on the first event of a gesture and recycled in resetTouchState; both touch methods
     * feed it.
     */
    public VelocityTracker velocityTracker;
    /**
     * Row of the current or last gesture, kept across gestures so an open row is still known at
     * the next down.
     */
    public SwipeItemLayout swipeItemLayout;
    /**
     * Set when a down only closed an open row; the rest of that gesture is swallowed until up or
     * cancel.
     */
    public boolean touchConsumed;

    public SwipeExpandableListView(Context context) {
        this(context, null);
    }

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled values match the device density.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        this.activePointerId = -1;
        this.childTouchHandled = false;
        this.isDragging = false;
        this.touchConsumed = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        int pointerIndex = 0;
        // While a close-only gesture is consumed, all events but up and cancel are swallowed; up
        // or cancel also resets, so the next down starts clean.
        if (touchConsumed && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        if (touchConsumed) {
            resetTouchState();
            return true;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        // Every event is recorded before the switch so the velocity covers the whole gesture.
        velocityTracker.addMovement(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:{
                touchConsumed = false;
                activePointerId = ev.getPointerId(pointerIndex);
                downX = ev.getX(pointerIndex);
                downY = ev.getY(pointerIndex);
                View touchedChild = SwipeItemLayout.findChildUnder(this, (int)downX, (int)downY);

                // needResetLastItem ends false only when the down lands on the same
                // SwipeItemLayout as swipeItemLayout; another row or no row leaves it true.
                boolean needResetLastItem = true;
                SwipeItemLayout currentItemLayout = null;
                if(touchedChild != null && touchedChild instanceof SwipeItemLayout) {
                    currentItemLayout = (SwipeItemLayout)touchedChild;
                    needResetLastItem = false;
                }
                if(!needResetLastItem) {
                    needResetLastItem = !(swipeItemLayout != null && swipeItemLayout == currentItemLayout);
                }

                //如果按下的仍是上一个被选中的item
                if(!needResetLastItem) {
                    boolean isFlinging = false;
                    // A row still flinging is switched to DRAG so the finger catches it
                    // mid-motion; isDragging makes the check below intercept the gesture.
                    // Otherwise an open row is treated the same way for blocking the parent.
                    if(swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.FLING) {
                        swipeItemLayout.setTouchMode(SwipeItemLayout.Mode.DRAG);
                        isFlinging = true;
                        isDragging = true;
                    }else {
                        swipeItemLayout.setTouchMode(SwipeItemLayout.Mode.TAP);
                        isFlinging = swipeItemLayout.isOpen();
                    }
                    if(isFlinging) {
                        // If the parent ListView or ScrollView tries to intercept the touch event,
                        // they will prevent the children scroll and fling.
                        // The last step to do in ACTION_DOWN is to make sure the parent view of SwipeExpandableListView
                        // doesn't intercept the touch event .
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    break;
                }
                // Reached when the down hits another row or no row while the remembered row is
                // open.
                if(swipeItemLayout != null && swipeItemLayout.isOpen()) {
                    // Close the opened item and consume this gesture
                    swipeItemLayout.close();
                    // Forgetting the row means the next down starts with none remembered.
                    swipeItemLayout = null;
                    touchConsumed = true;
                    return true;
                }

                // The new row starts in TAP mode; a later move decides between drag and scroll.
                if(currentItemLayout != null) {
                    swipeItemLayout = currentItemLayout;
                    swipeItemLayout.setTouchMode(SwipeItemLayout.Mode.TAP);
                }else {
                    swipeItemLayout = null;
                }
                break;
            }
            //手指滑动
            case MotionEvent.ACTION_MOVE: {
                // Once the list owns the gesture, the row is closed and moves go to the list.
                if (childTouchHandled) {
                    if(swipeItemLayout != null) {
                        swipeItemLayout.close();
                    }
                    return super.onInterceptTouchEvent(ev);
                }
                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                // Rounds to the nearest pixel, e.g. 10.6 becomes 11.
                int x = (int) (ev.getX(pointerIndex) + 0.5F);
                int y = (int) ((int) ev.getY(pointerIndex) + 0.5F);
                int offsetX = (int) (x - downX);
                int offsetY = (int) (y - downY);
                int absOffsetX = Math.abs(offsetX);
                int absOffsetY = Math.abs(offsetY);

                // 检测是否必要去截获touch事件
                if (swipeItemLayout != null) {
                    if (swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.TAP) {
                        // Horizontal travel must pass the slop and beat vertical travel: with
                        // touchSlop 8 an offset of (20, 5) starts a drag and the first dragBy gets
                        // 20 - 8 = 12, or -12 for (-20, 5), so the row does not jump by the slop.
                        if (absOffsetX > touchSlop && absOffsetX > absOffsetY) {
                            isDragging = true;
                            swipeItemLayout.setTouchMode(SwipeItemLayout.Mode.DRAG);

                            // If the parent ListView or ScrollView tries to intercept the touch event,
                            // they will prevent the children scroll and fling.
                            // Make sure the parent view of SwipeExpandableListView
                            // doesn't intercept the touch event .
                            getParent().requestDisallowInterceptTouchEvent(true);

                            offsetX = offsetX > 0 ? offsetX - touchSlop : offsetX + touchSlop;
                        } else {
                            // Otherwise the list decides whether to take the move as its own
                            // scroll.
                            childTouchHandled = super.onInterceptTouchEvent(ev);
                        }

                    }
                    // The DRAG mode here was set either just above or on a catch-on-down; moving
                    // the reference point makes the next offset incremental.
                    if (swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.DRAG) {
                        downX = x;
                        downY = y;
                        swipeItemLayout.dragBy(offsetX);
                    }
                } else {
                    childTouchHandled = super.onInterceptTouchEvent(ev);
                }

                if(childTouchHandled && swipeItemLayout != null) {
                    swipeItemLayout.close();
                }
                // Returning true sends the rest of the gesture to onTouchEvent instead of the row.
                return isDragging || childTouchHandled;
            }
            case MotionEvent.ACTION_UP:
                if (isDragging && swipeItemLayout != null) {
                    if (swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.DRAG) {
                        VelocityTracker velocityTracker = this.velocityTracker;
                        // Velocity in pixels per second, capped at maxFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                        int velocityX = (int) velocityTracker.getXVelocity(activePointerId);
                        swipeItemLayout.fling(velocityX);
                        // pointerIndex is reused as the result flag: 1 after a fling, otherwise
                        // whatever the list's own intercept returns.
                        pointerIndex = 1;
                    }
                } else {
                    pointerIndex = super.onInterceptTouchEvent(ev) ? 1 : 0;
                }
                resetTouchState();
                return pointerIndex != 0;

            case MotionEvent.ACTION_CANCEL:
                if(swipeItemLayout != null) {
                    // The row and the list both cancel their own touch state; the cancel is never
                    // intercepted.
                    swipeItemLayout.cancelTouch();
                }
                super.onInterceptTouchEvent(ev);
                resetTouchState();
                return false;

            case MotionEvent.ACTION_POINTER_UP: {
                int actionIndex = ev.getActionIndex();
                int pointerId = ev.getPointerId(actionIndex);
                // When the active finger lifts, the other one takes over: lifting index 0 hands
                // over to index 1, lifting any other index hands over to index 0, and its position
                // becomes the new reference point.
                if (pointerId == activePointerId) {
                    if (actionIndex == 0) {
                        pointerIndex = 1;
                    }
                    activePointerId = ev.getPointerId(pointerIndex);
                    downX = ev.getX(pointerIndex);
                    downY = ev.getY(pointerIndex);
                }

                return super.onInterceptTouchEvent(ev);
            }
            // Other actions, such as a second finger going down, are not intercepted here.
            default:
                return false;
        }
        // ACTION_DOWN: let the list decide unless an item is being dragged
        if (!this.isDragging) {
            this.childTouchHandled = super.onInterceptTouchEvent(ev);
        }
        // True after a catch-on-down or when the list claims the down.
        return this.isDragging || this.childTouchHandled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Index of the pointer that caused this event, used when a second finger goes down.
        int pointerIndex = ev.getActionIndex();
        int activeIndex = 0;
        // Same swallow rule as in onInterceptTouchEvent.
        if (touchConsumed && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        if (touchConsumed) {
            resetTouchState();
            return true;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The row for this gesture was already chosen in onInterceptTouchEvent.
                return super.onTouchEvent(ev);

            case MotionEvent.ACTION_MOVE: {
                if (childTouchHandled) {
                    if(swipeItemLayout != null) {
                        swipeItemLayout.close();
                    }
                    return super.onTouchEvent(ev);
                }
                activeIndex = ev.findPointerIndex(activePointerId);
                if (activeIndex == -1) {
                    // Without an active pointer the move is kept but ignored.
                    return true;
                }
                int x = (int) (ev.getX(activeIndex) + 0.5F);
                int y = (int) ((int) ev.getY(activeIndex) + 0.5F);
                float offsetX = x - downX;
                float offsetY = y - downY;
                int absOffsetX = Math.abs((int) (offsetX));
                int absOffsetY = Math.abs((int) (offsetY));

                // 检测是否必要去截获touch事件
                if(swipeItemLayout != null) {
                    if (swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.TAP) {
                        // Same drag test as in onInterceptTouchEvent; else vertical travel past
                        // the slop hands the gesture to the list, e.g. touchSlop 8 and offsets (3,
                        // 15) give the list a scroll.
                        if (absOffsetX > touchSlop && absOffsetX > absOffsetY) {
                            isDragging = true;
                            swipeItemLayout.setTouchMode(SwipeItemLayout.Mode.DRAG);

                            // If the parent ListView or ScrollView tries to intercept the touch event,
                            // they will prevent the children scroll and fling.
                            // Make sure the parent view of SwipeExpandableListView
                            // doesn't intercept the touch event .
                            getParent().requestDisallowInterceptTouchEvent(true);

                            // The same slop trim as in onInterceptTouchEvent, done in float.
                            offsetX = offsetX > 0 ? offsetX - touchSlop : offsetX + touchSlop;
                        } else if (absOffsetY > touchSlop) {
                            childTouchHandled = true;
                            super.onTouchEvent(ev);
                        }
                    }
                    if (swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.DRAG) {
                        downX = x;
                        downY = y;
                        swipeItemLayout.dragBy((int) offsetX);
                    }
                }else {
                    childTouchHandled = super.onTouchEvent(ev);
                }

                if(childTouchHandled) {
                    if(swipeItemLayout != null) {
                        swipeItemLayout.close();
                    }
                }

                // Moves are always claimed so the gesture keeps arriving here.
                return true;
            }
            case MotionEvent.ACTION_UP:
                // A dragged row is flung; otherwise the list finishes the gesture itself, as for a
                // tap or scroll end.
                if (isDragging && swipeItemLayout != null) {
                    if (swipeItemLayout.getTouchMode() == SwipeItemLayout.Mode.DRAG) {
                        VelocityTracker velocityTracker = this.velocityTracker;
                        velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);

                        final int velocityX = (int) velocityTracker.getXVelocity(activePointerId);
                        swipeItemLayout.fling(velocityX);
                    }
                } else {
                    super.onTouchEvent(ev);
                }
                resetTouchState();
                break;
            case MotionEvent.ACTION_CANCEL:
                if(swipeItemLayout != null) {
                    swipeItemLayout.cancelTouch();
                }
                super.onTouchEvent(ev);
                resetTouchState();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger becomes the active pointer, and later offsets are measured from
                // where it touched.
                activePointerId = ev.getPointerId(pointerIndex);
                downX = ev.getX(pointerIndex);
                downY = ev.getY(pointerIndex);

                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = ev.getActionIndex();
                int id = ev.getPointerId(index);
                if (id == activePointerId) {
                    if (index == 0) {
                        activeIndex = 1;
                    }
                    activePointerId = ev.getPointerId(activeIndex);
                    downX = ev.getX(activeIndex);
                    downY = ev.getY(activeIndex);
                }
                return super.onTouchEvent(ev);
            }
            default:
                break;
        }

        // Up, cancel and other actions are reported as handled.
        return true;
    }

    /**
     * 是否可以垂直滚动
     * @param direction 滚动方向
     * @return 是否可以滚动
     */
    @Override
    public boolean canScrollVertically(int direction) {
        // Reports true while a row is dragged, open or being closed, so a parent that checks
        // canScrollVertically before taking a vertical gesture leaves it to this list.
        if (this.isDragging
                || (this.swipeItemLayout != null && this.swipeItemLayout.isOpen())
                || this.touchConsumed || super.canScrollVertically(direction)) {
            return true;
        }
        return false;
    }

    /**
     * 重置touch事件
     */
    public void resetTouchState() {
        // swipeItemLayout is kept, so an open row is still remembered at the next down.
        childTouchHandled = false;
        isDragging = false;
        touchConsumed = false;
        activePointerId = -1;
        if (velocityTracker != null) {
            // Recycling returns the tracker to the shared pool; nulling it makes the next gesture
            // obtain a fresh one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
