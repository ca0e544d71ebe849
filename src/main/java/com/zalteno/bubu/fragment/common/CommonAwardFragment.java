/*
 * Shows a centered award dialog built from a RunInfo, with its multiple, the coins won, and a
 * native ad when ads are enabled. Clicks either claim the normal award or launch a reward video. A
 * VideoCompleteEvent received over EventBus claims the double award. The fragment is registered
 * from onCreate until onDestroy, so the event is handled at any point between the two.
 */
package com.zalteno.bubu.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.network.request.RpcRequest;
import app.ui.award.AwardClaimCallback;
import app.ui.award.AwardRefreshCallback;
import app.ui.base.BaseDialogFragment;
import common.util.AdPicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonAwardFragment extends BaseDialogFragment {

    public LinearLayout container;
    public TextView tv_money;
    public TextView continueView;
    public View awardRootLayout;
    public TextView positiveView;
    public TextView awardMultiple;

    public NativeExpressAdLoader adLoader;
    public RunInfo runInfo;
    public ArrayList<Ad> adList;
    public Integer comeFrom;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Routes taps by view id. tv_continue claims a "normal" award, but only while awardRootLayout
     * is visible. tv_positive and award_root_layout launch a reward video with the ad from
     * AdPicker.pickRewardAd, and do nothing when no ad or no code is found. Without runInfo, any
     * tap just dismisses.
     */
    public void click(View view) {
        if (runInfo == null) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.tv_continue) {
            if (awardRootLayout.getVisibility() == View.VISIBLE) {
                if (runInfo == null) {
                    dismiss();
                } else {
                    // The claim uses runInfo's activity id, award id and multiple, and
                    // AwardRefreshCallback receives this fragment to handle the result.
                    RpcRequest.INSTANCE.claimAward(runInfo.activity_id, "normal", runInfo.award_id, runInfo.multiple, new AwardRefreshCallback(this));
                }
            }
        } else if (view.getId() == R.id.tv_positive || view.getId() == R.id.award_root_layout) {
            Ad ad = AdPicker.pickRewardAd(adList);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                RewardVideoActivity.launch(getHostActivity(), ad.code, runInfo.activity_id);
            }
        }
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Expects "runInfo" and "comeFrom" from the caller; the ad list comes from the RunInfo
            // itself.
            runInfo = (RunInfo) arguments.getSerializable("runInfo");
            adList = runInfo.ad_list;
            comeFrom = arguments.getInt("comeFrom");
        }

        // For example, multiple 2 and award_coin 100 display "X2" and "恭喜获得100金币".
        awardMultiple.setText("X" + runInfo.multiple);
        tv_money.setText("恭喜获得" + runInfo.award_coin + "金币");
        if (comeFrom == 7) {
            continueView.setText("继续记账");
        }
        if (LoginEntry.getInstance().isShowAD()) {
            container.setVisibility(View.VISIBLE);
            adLoader = new NativeExpressAdLoader(AdFactory.get().createAdNative(getAppContext()), getHostActivity());
            // The banner ad comes from pickAd, not pickRewardAd, and the container stays visible
            // even if no ad with a code is found.
            Ad ad = AdPicker.pickAd(adList);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                adLoader.loadExpressAd(ad.code, runInfo.activity_id, container);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_joke_award_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = requireDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    /**
     * Runs on the main thread. It claims the "double" award and hands the ad from pickAd to
     * AwardClaimCallback. Without runInfo the dialog is dismissed instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        if (runInfo == null) {
            dismiss();
            return;
        }
        Ad ad = AdPicker.pickAd(adList);
        RpcRequest.INSTANCE.claimAward(runInfo.activity_id, "double", runInfo.award_id, runInfo.multiple, new AwardClaimCallback(this, ad));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the error EventBus raises when an instance that is already
        // registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
