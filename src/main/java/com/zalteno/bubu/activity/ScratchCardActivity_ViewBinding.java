/*
 * Wires ScratchCardActivity to its inflated layout. The constructor, which ButterKnife.bind calls,
 * looks up eight views by id and stores them in the activity's fields. Five of those views get
 * click listeners that call close, openRule, openAward, openRank and openSign. The clicked views
 * are also kept in this object's own fields, so unbind can remove their listeners after clearing
 * the activity's references. Construction must follow setContentView, and unbind may run only
 * once.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.bubu.scratchcard.HeaderView;
import com.zalteno.jidianzhang.R;

public class ScratchCardActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which lets a second unbind detect the repeat and throw.
     */
    public ScratchCardActivity target;

    /**
     * These five fields exist only so unbind can detach the listeners set on those views.
     */
    public View backView;
    public View ruleView;
    public View awardView;
    public View rankView;
    public View signView;

    public ScratchCardActivity_ViewBinding(final ScratchCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description names
        // the field and method. A layout change that drops one of these views therefore fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.image_scratchcard_back, "field 'imageBack' and method 'close'");
        target.imageBack = Utils.castView(view, R.id.image_scratchcard_back, "field 'imageBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores extra clicks until the current one has been handled, so
        // a quick double tap calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // Views without a click handler are looked up and cast in one step.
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
        ScratchCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else is cleared, so any later call fails at the check above.
        this.target = null;

        target.imageBack = null;
        target.viewFlipperNotice = null;
        target.relativeRule = null;
        target.imageAward = null;
        target.imageRank = null;
        target.imageSign = null;
        target.headerView = null;
        target.recyclerView = null;

        // Each saved view loses its listener, so it can no longer call into the activity once the
        // reference is dropped.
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
