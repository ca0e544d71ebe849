/*
 * Non-cancelable, full-screen dialog that centers a decorative image and plays an animation on it
 * once. onCreate inflates and binds the layout, then sizes the image from the screen width. It
 * then attaches the animation with a ScratchCompleteAnimationListener that receives this dialog.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.scratchcard.award.ScratchCompleteAnimationListener;
import app.device.DeviceInfo;

public class LotteryGiftDialog extends Dialog {
    public Context context;
    public View rootView;
    public Animation animation;
    public RelativeLayout.LayoutParams layoutParams;

    public ImageView imageDecorate;

    public LotteryGiftDialog(Context context) {
        super(context);
        this.context = context;
        // Requested before any content is set, because requestFeature fails once a content view
        // exists.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        this.setCancelable(false);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lottery_gift, null);
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);

        // The width is the screen minus 20 dp, and the height keeps a 300:276 ratio. With 1080
        // pixels and 20 dp equal to 60 pixels, the width is 1020 and the height is 1020 * 276 /
        // 300 = 938.
        int margin = AdPicker.dp2px(context, 20f);
        int width = DeviceInfo.screenWidth - margin;
        int height = (int) (width * 276.0F / 300.0F);
        layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageDecorate.setLayoutParams(layoutParams);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_limit_time_scratchcard);
        // Plays once. With fillAfter set to false, the image returns to its original state when
        // the animation ends.
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        // setAnimation does not start the animation at once; it runs when the image is next drawn,
        // so the listener set on the next line is already in place.
        imageDecorate.setAnimation(animation);
        animation.setAnimationListener(new ScratchCompleteAnimationListener(this));
    }

    @Override
    public void onStart() {
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
