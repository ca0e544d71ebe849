/*
 * Binds the answer dialog's views to TurnTableAnswerFragment fields and routes taps on the
 * continue text and the award root to its click method. The constructor looks up each view in
 * source and fails when a required one is missing. unbind clears the fields and listeners and may
 * run only once.
 */
package com.zalteno.bubu.fragment.turntable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TurnTableAnswerFragment_ViewBinding implements Unbinder {
    public TurnTableAnswerFragment target;
    /**
     * Kept so unbind can remove the listener after the target's field is cleared.
     */
    public View continueClickView;
    public View awardRootClickView;

    public TurnTableAnswerFragment_ViewBinding(final TurnTableAnswerFragment target, View source) {
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);

        // The description string names the field and the method in the error raised when the view
        // is missing.
        View continueView = Utils.findRequiredView(source, R.id.tv_continue, "field 'continueView' and method 'click'");
        target.continueView = Utils.castView(continueView, R.id.tv_continue, "field 'continueView'", TextView.class);
        continueClickView = continueView;
        // DebouncingOnClickListener drops a tap that follows too closely on the previous one, so a
        // double tap does not run click twice.
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        View awardRootView = Utils.findRequiredView(source, R.id.award_root_layout, "field 'awardRootLayout' and method 'click'");
        // The award root is used as a plain View, so no cast is needed.
        target.awardRootLayout = awardRootView;
        awardRootClickView = awardRootView;
        awardRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        target.positiveView = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'positiveView'", TextView.class);
        target.awardMultiple = Utils.findRequiredViewAsType(source, R.id.tv_award_multiple, "field 'awardMultiple'", TextView.class);
    }

    @Override
    public void unbind() {
        TurnTableAnswerFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.money = null;
        target.continueView = null;
        target.awardRootLayout = null;
        target.positiveView = null;
        target.awardMultiple = null;

        // Removing the listeners drops their reference to the fragment.
        continueClickView.setOnClickListener(null);
        continueClickView = null;
        awardRootClickView.setOnClickListener(null);
        awardRootClickView = null;
    }
}
