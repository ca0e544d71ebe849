/*
 * Ties TerminalActivity's back image, settings image, page container and title to the inflated
 * layout, and makes the back frame call onPressedBack. Each lookup throws if the id is missing or
 * the view has another type. unbind clears the four fields and the frame's listener, and a second
 * call throws.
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

public class TerminalActivity_ViewBinding implements Unbinder {
    public TerminalActivity target;

    public View backView;

    public TerminalActivity_ViewBinding(final TerminalActivity target, View source) {
        this.target = target;

        View view;
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        // This must be bound, because onCreate hides imageSetting right after binding.
        target.imageSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'imageSetting'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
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
        TerminalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.imageSetting = null;
        target.container = null;
        target.titleView = null;

        // The frame is the only view here with a listener, so it is the only one that needs it
        // removed.
        backView.setOnClickListener(null);
        backView = null;
    }
}
