/*
 * Ties the sign screen's back image, page container and title to SignTerminalActivity, and makes
 * the separate back frame call onPressedBack. Each lookup throws if the view is missing or has
 * another type. unbind clears the three fields and the frame's listener, and a second call throws.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignTerminalActivity_ViewBinding implements Unbinder {
    public SignTerminalActivity target;

    public View backView;

    public SignTerminalActivity_ViewBinding(final SignTerminalActivity target, View source) {
        this.target = target;

        View view;
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        // The back frame is kept only so its listener can be removed later. It is not stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onPressedBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPressedBack();
            }
        });
    }

    @Override
    public void unbind() {
        SignTerminalActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.container = null;
        target.titleView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
