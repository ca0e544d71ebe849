/*
 * Shows an ad dialog inside TransparencyActivity, and only when the login ad flag is on. initView
 * reads the ad list back from the arguments and loads one picked express ad into container. It
 * also starts a spin on rotate, an endless pulse on scale and a four-second countdown, whose
 * finish swaps the countdown text for the close button. initView uses the view fields directly, so
 * they must already be set by LimitDialogFragment_ViewBinding. onDestroy stops both animations.
 */
package com.zalteno.bubu.fragment.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalteno.bubu.activity.TransparencyActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.ui.base.BaseFragment;
import common.util.AdPicker;

import java.util.ArrayList;

public class LimitDialogFragment extends BaseFragment {
    public ImageView close;
    public TextView time;
    public LinearLayout textLayout;
    public ImageView rotate;
    public ImageView scale;
    public FrameLayout adRoot;
    public LinearLayout container;
    public ArrayList<Ad> adList;
    public Animation rotateAnimation;
    public AnimatorSet animatorSet;

    public NativeExpressAdLoader adHelper;

    /**
     * When the ad flag is off nothing opens. Otherwise the list goes under the "data" key, which
     * initView reads back, so the two keys must stay the same.
     */
    public static void show(Activity activity, ArrayList<Ad> adList) {
        if (!LoginEntry.getInstance().isShowAD()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", adList);
        TransparencyActivity.start(activity, LimitDialogFragment.class, bundle);
    }

    @Override
    public void initView(View v) {
        adHelper = new NativeExpressAdLoader(AdFactory.getAdManager().createAdNative(getContext()), getActivity());
        // Unchecked cast of the serialized ArrayList that show stored under "data".
        adList = (ArrayList<Ad>) getArguments().getSerializable("data");
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_limit_time);
        rotate.startAnimation(rotateAnimation);
        countDownTimer.start();

        // An ad is requested only when the picker returns an ad with a non-empty code. A null ad
        // or a blank code leaves container without an express ad.
        Ad ad = AdPicker.pickAd(adList);
        if (ad != null && !TextUtils.isEmpty(ad.code)) {
            adHelper.requestExpressAd(ad.code, container, 260, 200);
        }

        ImageView mTakeView = scale;
        animatorSet = new AnimatorSet();
        // Each axis goes 0.8 to 1.2 and back to 0.8, so a cycle ends where it began and the
        // infinite repeat loops without a jump. The 800 ms set on the AnimatorSet applies to both
        // children, so the two axes stay in step.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mTakeView, "scaleX", 0.8f, 1.2f, 0.8f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mTakeView, "scaleY", 0.8f, 1.2f, 0.8f);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(800);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_dialog;
    }

    // Counts down four seconds, then hides the countdown and reveals the close button.
    public CountDownTimer countDownTimer = new CountDownTimer(4 * 1000, 1 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time. For example, 2,600 ms left shows "2".
            String sub = String.valueOf((int)(millisUntilFinished / 1000));
            time.setText(""+sub);
        }

        @Override
        public void onFinish() {
            // The close button becomes visible only here, after the full four seconds. The
            // countdown and its surrounding text group are hidden together.
            time.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotation and the scale pulse started in initView.
        rotate.clearAnimation();
        scale.clearAnimation();
        animatorSet.cancel();
    }
}
