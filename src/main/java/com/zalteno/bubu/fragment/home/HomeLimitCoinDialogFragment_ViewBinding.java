/*
 * Binds HomeLimitCoinDialogFragment's money text, multiplier text, ad container and two buttons.
 * Clicks on the continue button, the positive button and the root layout all go to target.click,
 * which decides by view id what to do. The clicked views are kept in fields so unbind can remove
 * their listeners and then drop them.
 */
package com.zalteno.bubu.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class HomeLimitCoinDialogFragment_ViewBinding implements Unbinder {

    public HomeLimitCoinDialogFragment_ViewBinding(final HomeLimitCoinDialogFragment target, View view) {
        this.target = target;
        View viewcache;
        target.container = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'container'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tv_money'", TextView.class);
        // The continue button is both a field and a click target, so it is found once and then
        // cast to TextView.
        viewcache = Utils.findRequiredView(view, R.id.tv_continue, "field 'continueView' and method 'click'");
        target.continueView = Utils.castView(viewcache, R.id.tv_continue, "field 'continueView'", TextView.class);
        continueButton = viewcache;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current
        // one has been handled.
        viewcache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The positive button is also found once, cast to TextView and given the same click
        // routing.
        viewcache = Utils.findRequiredView(view, R.id.tv_positive, "field 'positiveView' and method 'click'");
        target.positiveView = Utils.castView(viewcache, R.id.tv_positive, "field 'positiveView'", TextView.class);
        positiveButton = viewcache;
        viewcache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.awardMultiple = Utils.findRequiredViewAsType(view, R.id.tv_award_multiple, "field 'awardMultiple'", TextView.class);
        // The root layout has no field; a tap on it reaches click with award_root_layout as the
        // view id.
        awardRootView = Utils.findRequiredView(view, R.id.award_root_layout, "method 'click'");
        awardRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        HomeLimitCoinDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.container = null;
        target.tv_money = null;
        target.continueView = null;
        target.positiveView = null;
        target.awardMultiple = null;
        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the dialog.
        continueButton.setOnClickListener(null);
        continueButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
        awardRootView.setOnClickListener(null);
        awardRootView = null;
    }

    public HomeLimitCoinDialogFragment target;
    public View continueButton;
    public View positiveButton;
    public View awardRootView;
}
