package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import f.c.c_2;
import f.c.d_2;

/**
 * Binds the turntable screen's views, including the auto switch. The back click is taken from
 * fl_back.
 */
public class TurnTableTerminalActivity_ViewBinding implements Unbinder {
    public TurnTableTerminalActivity target;

    public View backView;

    public TurnTableTerminalActivity_ViewBinding(final TurnTableTerminalActivity target, View source) {
        this.target = target;

        View view;
        target.imageBack = d_2.b(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        target.container = d_2.b(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        target.titleView = d_2.b(source, R.id.tv_title, "field 'titleView'", TextView.class);
        // The switch is bound as a field only. Its listener is set by the activity itself.
        target.autoSwitch = d_2.b(source, R.id.auto_switch, "field 'autoSwitch'", Switch.class);
        // fl_back supplies only the click and is kept in backView for unbind.
        view = d_2.a(source, R.id.fl_back, "method 'onPressedBack'");
        backView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onPressedBack();
            }
        });
    }

    @Override
    public void unbind() {
        TurnTableTerminalActivity target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.container = null;
        target.titleView = null;
        target.autoSwitch = null;

        // Only the back listener is cleared here. The switch listener set by the activity is left
        // in place.
        backView.setOnClickListener(null);
        backView = null;
    }
}
