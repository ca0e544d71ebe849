/*
 * Ties TurnTableTerminalActivity's back image, container, title and auto switch to the layout, and
 * makes the back frame call onPressedBack. The constructor throws if any of the four views is
 * missing or has another type. unbind clears them and the listener once, and a repeated call
 * throws.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TurnTableTerminalActivity_ViewBinding implements Unbinder {
    public TurnTableTerminalActivity target;

    public View backView;

    public TurnTableTerminalActivity_ViewBinding(final TurnTableTerminalActivity target, View source) {
        this.target = target;

        View view;
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        // The switch has to be bound before onCreate adds its listener. ButterKnife.bind runs this
        // constructor before that point.
        target.autoSwitch = Utils.findRequiredViewAsType(source, R.id.auto_switch, "field 'autoSwitch'", Switch.class);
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
        TurnTableTerminalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.container = null;
        target.titleView = null;
        target.autoSwitch = null;

        // Removing the listener stops the back frame from calling into the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
