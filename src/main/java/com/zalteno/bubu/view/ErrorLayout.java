package com.zalteno.bubu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 网络错误页 (layout_net_error): it covers the window, and a tap anywhere on it retries.
 */
public class ErrorLayout extends FrameLayout {

    public ErrorLayout(Context context) {
        super(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnclick(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
