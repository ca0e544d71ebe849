/*
 * A ViewPager whose swipe paging can be switched off. While slidingEnabled is false, the default,
 * both touch hooks return false without running the ViewPager logic, because && stops at the flag,
 * so touches pass on and pages change only from code. setSlidingEnable switches paging on or off.
 */
package com.zalteno.bubu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @packages ：com.zalteno.bubu.view
 * @class ：CustomViewPager
 */
public class CustomViewPager extends ViewPager {
    public boolean slidingEnabled = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slidingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slidingEnabled && super.onTouchEvent(event);
    }

    public void setSlidingEnable(boolean enable) {
        slidingEnabled = enable;
    }

}
