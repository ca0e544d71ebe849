/*
 * Connects the answer dialog's layout to PhraseAnswerFragment. The constructor finds each required
 * view, stores it in the fragment's fields, and routes taps on the continue button, award area and
 * positive button to the fragment's click method. The three clickable views are also kept here so
 * unbind can remove their listeners after clearing the fragment's fields. unbind may run only
 * once.
 */
package com.zalteno.bubu.fragment.phrase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class PhraseAnswerFragment_ViewBinding implements Unbinder {
    public PhraseAnswerFragment target;

    /**
     * Held only so unbind can detach the click listeners, after the fragment's own fields are
     * nulled.
     */
    public View viewTvContinue;
    public View viewAwardRootLayout;
    public View viewTvPositive;

    public PhraseAnswerFragment_ViewBinding(final PhraseAnswerFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        View view;
        // The lookup and the cast are split so that one view both fills continueView and gets the
        // listener. click tells the buttons apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'continueView' and method 'click'");
        target.continueView = Utils.castView(view, R.id.tv_continue, "field 'continueView'", TextView.class);
        viewTvContinue = view;
        // A debouncing listener drops rapid repeat taps before forwarding to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.award_root_layout, "field 'awardRootLayout' and method 'click'");
        // No cast is needed here because awardRootLayout is declared as a plain View.
        target.awardRootLayout = view;
        viewAwardRootLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positiveView' and method 'click'");
        target.positiveView = Utils.castView(view, R.id.tv_positive, "field 'positiveView'", TextView.class);
        viewTvPositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.awardMultiple = Utils.findRequiredViewAsType(source, R.id.tv_award_multiple, "field 'awardMultiple'", TextView.class);
    }

    @Override
    public void unbind() {
        PhraseAnswerFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.tv_money = null;
        target.continueView = null;
        target.awardRootLayout = null;
        target.positiveView = null;
        target.awardMultiple = null;

        viewTvContinue.setOnClickListener(null);
        viewTvContinue = null;
        viewAwardRootLayout.setOnClickListener(null);
        viewAwardRootLayout = null;
        viewTvPositive.setOnClickListener(null);
        viewTvPositive = null;
    }
}
