/*
 * Wires ScratchCardLotteryActivity to its layout when ButterKnife.bind runs. Seven views are
 * looked up by id into the activity's fields. Only the back icon gets a click listener, which
 * calls back. unbind clears those fields, detaches that listener and throws if called a second
 * time.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.bubu.scratchcard.lottery.LotteryAreaView;
import com.zalteno.bubu.scratchcard.lottery.TargetLotteryView;
import com.zalteno.jidianzhang.R;

public class ScratchCardLotteryActivity_ViewBinding implements Unbinder {
    public ScratchCardLotteryActivity target;

    /**
     * Kept only so unbind can remove the back icon's listener.
     */
    public View backView;

    public ScratchCardLotteryActivity_ViewBinding(final ScratchCardLotteryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_scratchcard_lottery_back, "field 'imageBack' and method 'back'");
        target.imageBack = Utils.castView(view, R.id.image_scratchcard_lottery_back, "field 'imageBack'", ImageView.class);
        backView = view;
        // Debounced, so rapid taps on the back icon trigger back once per handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Each of these ids must exist in the layout, or binding fails with the field named in the
        // message.
        target.txtMyIcon = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_lottery_myicon, "field 'txtMyIcon'", TextView.class);
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_lottery_award_title1, "field 'txtNum'", TextView.class);
        target.imageBigIcon = Utils.findRequiredViewAsType(source, R.id.image_scratchcard_lottery_award_icon, "field 'imageBigIcon'", ImageView.class);
        target.txtMaxCash = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_lottery_award_cash, "field 'txtMaxCash'", TextView.class);
        target.lotteryView = Utils.findRequiredViewAsType(source, R.id.view_target_lottery, "field 'lotteryView'", TargetLotteryView.class);
        target.lotteryAreaView = Utils.findRequiredViewAsType(source, R.id.view_lottery_area, "field 'lotteryAreaView'", LotteryAreaView.class);
    }

    @Override
    public void unbind() {
        ScratchCardLotteryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a repeated unbind fails the check above instead of clearing again.
        this.target = null;

        target.imageBack = null;
        target.txtMyIcon = null;
        target.txtNum = null;
        target.imageBigIcon = null;
        target.txtMaxCash = null;
        target.lotteryView = null;
        target.lotteryAreaView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
