/*
 * A ScrollView that caps its own height at half the height of the default display. onMeasure swaps
 * whatever height spec the parent passed for an AT_MOST spec of heightPixels / 2. Shorter content
 * therefore wraps, and taller content scrolls inside the cap. If reading the display throws, the
 * trace is printed and the parent's spec is used unchanged.
 */
package com.zalteno.bubu.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * 自定义ScrollView
 */

public class MaxHeightScrollView extends ScrollView {

    /**
     * Kept from whichever constructor ran, and read in onMeasure to reach the window manager.
     */
    public Context context;

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaxHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度最多为屏幕高度的一半
        try {
            // The window manager comes from any context, an Activity or a wrapper of one.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            display.getMetrics(localDisplayMetrics);
            // Integer division rounds down: a 1920 px tall display gives 960, and 1921 px also
            // gives 960.
            int maxHeight = localDisplayMetrics.heightPixels / 2;

            // The parent's mode and size are dropped completely, so even an EXACTLY spec becomes
            // AT_MOST the cap.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on both paths: with the capped spec after success, or with the original spec
        // after an exception.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
