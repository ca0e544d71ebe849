/*
 * Only two of the six bound views take clicks: the back frame calls close and the rule text calls
 * openRule, each through a debouncing listener. The other four are looked up and cast in one step.
 * The two clickable views are also held here so their listeners can be detached after the
 * activity's fields are nulled.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

/**
 * Binds SyneMexActivity's views and click handlers to the inflated layout. unbind reverses this
 * exactly once.
 */
public class SyneMexActivity_ViewBinding implements Unbinder {
    public SyneMexActivity target;

    /**
     * Held only so unbind can remove the listeners from these two views.
     */
    public View frameBackView;
    public View ruleView;

    public SyneMexActivity_ViewBinding(final SyneMexActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time with the field and method named, so this must run after
        // setContentView has inflated the layout.
        view = Utils.findRequiredView(source, R.id.fl_back, "field 'frameBack' and method 'close'");
        target.frameBack = Utils.castView(view, R.id.fl_back, "field 'frameBack'", FrameLayout.class);
        frameBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_roll_card_rule, "field 'txtRule' and method 'openRule'");
        target.txtRule = Utils.castView(view, R.id.tv_roll_card_rule, "field 'txtRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRule();
            }
        });
        target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_roll_card_banner, "field 'imageBanner'", ImageView.class);
        target.relativeSyneMex = Utils.findRequiredViewAsType(source, R.id.relative_roll_card_center, "field 'relativeSyneMex'", RelativeLayout.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_roll_card_count, "field 'mTxtCount'", TextView.class);
        // mLinearBanner is the container that loadBannerAd later fills with the wide ad.
        target.mLinearBanner = Utils.findRequiredViewAsType(source, R.id.linear_roll_card_award_bottom_banner, "field 'mLinearBanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SyneMexActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a repeated unbind fails the check above.
        this.target = null;

        target.frameBack = null;
        target.txtRule = null;
        target.imageBanner = null;
        target.relativeSyneMex = null;
        target.mTxtCount = null;
        target.mLinearBanner = null;

        // With the listeners removed, these views can no longer call close or openRule on the
        // activity.
        frameBackView.setOnClickListener(null);
        frameBackView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
