/*
 * Binds ScratchCardFragment's view fields from its inflated layout. It also wires five clickable
 * views to close, openRule, openAward, openRank and openSign through DebouncingOnClickListener.
 * The constructor needs the layout to be in place already, because each required lookup throws if
 * its id is missing or of the wrong type. The string argument names the field or method in that
 * error. unbind() reverses everything: it nulls the fragment's view fields, removes each listener
 * and drops the kept views, and it may run only once.
 */
package com.zalteno.bubu.fragment.ScratchCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalteno.bubu.scratchcard.HeaderView;
import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScratchCardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null is what detects a second call.
     */
    public ScratchCardFragment target;

    /**
     * This field and the four below each hold one clicked view, so unbind() can reach it after the
     * fragment's own fields are cleared.
     */
    public View backView;

    public View ruleView;

    public View awardView;

    public View rankView;

    public View signView;

    public ScratchCardFragment_ViewBinding(final ScratchCardFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once, cast into its field, then kept in its own field
        // so its listener can be removed in unbind().
        view = Utils.findRequiredView(source, R.id.image_scratchcard_back, "field 'imageBack' and method 'close'");
        target.imageBack = Utils.castView(view, R.id.image_scratchcard_back, "field 'imageBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // The notice flipper, header and list are bound without a click listener.
        target.viewFlipperNotice = Utils.findRequiredViewAsType(source, R.id.vf_scratchcard_info, "field 'viewFlipperNotice'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.relative_scratchcard_rule, "field 'relativeRule' and method 'openRule'");
        target.relativeRule = Utils.castView(view, R.id.relative_scratchcard_rule, "field 'relativeRule'", RelativeLayout.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_scratchcard_award, "field 'imageAward' and method 'openAward'");
        target.imageAward = Utils.castView(view, R.id.image_scratchcard_award, "field 'imageAward'", ImageView.class);
        awardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAward();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_scratchcard_rank, "field 'imageRank' and method 'openRank'");
        target.imageRank = Utils.castView(view, R.id.image_scratchcard_rank, "field 'imageRank'", ImageView.class);
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_scratchcard_sign, "field 'imageSign' and method 'openSign'");
        target.imageSign = Utils.castView(view, R.id.image_scratchcard_sign, "field 'imageSign'", ImageView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSign();
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_scratchcard, "field 'headerView'", HeaderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_scratchcard, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScratchCardFragment target = this.target;
        // A second unbind() throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the guard above fires on any later call.
        this.target = null;

        target.imageBack = null;
        target.viewFlipperNotice = null;
        target.relativeRule = null;
        target.imageAward = null;
        target.imageRank = null;
        target.imageSign = null;
        target.headerView = null;
        target.recyclerView = null;
        
        // Each listener captures the fragment, so removing it stops the view from keeping the
        // fragment reachable.
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        awardView.setOnClickListener(null);
        awardView = null;
        rankView.setOnClickListener(null);
        rankView = null;
        signView.setOnClickListener(null);
        signView = null;
    }
}
