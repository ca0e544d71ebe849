/*
 * Ties the rank screen's views to ScratchCardRankActivity fields and wires two click handlers: the
 * back image calls back() and the rule text calls rule(). The constructor finds each view in
 * source and throws if one is missing or has the wrong type. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalteno.bubu.scratchcard.rank.ScratchCardRankHeaderView;
import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScratchCardRankActivity_ViewBinding implements Unbinder {
    public ScratchCardRankActivity target;

    public View backView;

    public View ruleView;

    public ScratchCardRankActivity_ViewBinding(final ScratchCardRankActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.image_scratchcard_rank_back, "field 'imageBack' and method 'back'");
        target.imageBack = Utils.castView(view, R.id.image_scratchcard_rank_back, "field 'imageBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops repeated clicks that arrive before the next frame, so a
        // fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scratchcard_rank_rule, "field 'txtRule' and method 'rule'");
        target.txtRule = Utils.castView(view, R.id.tv_scratchcard_rank_rule, "field 'txtRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rule();
            }
        });
        // These three views get fields only and no click handling.
        target.viewFlipperNotice = Utils.findRequiredViewAsType(source, R.id.vf_cratchcard_rank_notice, "field 'viewFlipperNotice'", ViewFlipper.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_scratchcard_rank, "field 'headerView'", ScratchCardRankHeaderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_scratchcard_rank, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScratchCardRankActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.txtRule = null;
        target.viewFlipperNotice = null;
        target.headerView = null;
        target.recyclerView = null;

        // The listeners are removed from the kept views so that those views stop referring to the
        // activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
