package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

/**
 * Binds PhraseTerminalActivity's views and clicks. unbind clears exactly what the constructor set.
 */
public class PhraseTerminalActivity_ViewBinding implements Unbinder {
    public PhraseTerminalActivity target;

    public View backView;
    public View activityRuleView;

    public PhraseTerminalActivity_ViewBinding(final PhraseTerminalActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        // tv_activity_rule is required both as a field and as a click target. If it is missing
        // from the layout, lookup throws with a message naming both uses.
        View view = Utils.findRequiredView(source, R.id.tv_activity_rule, "field 'activityRule' and method 'click'");
        target.activityRule = Utils.castView(view, R.id.tv_activity_rule, "field 'activityRule'", TextView.class);
        activityRuleView = view;
        // The debouncing listener drops rapid repeat clicks, so click() runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click();
            }
        });
        // fl_back is bound only for its click and has no matching field.
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onPressedBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPressedBack();
            }
        });
    }

    @Override
    public void unbind() {
        PhraseTerminalActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.container = null;
        target.titleView = null;
        target.activityRule = null;

        // Clearing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        activityRuleView.setOnClickListener(null);
        activityRuleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
