/*
 * Shows the result of a limited-coin run: the awarded coins and the multiplier from runInfo, plus
 * an optional express ad. The continue button claims the "normal" award. The positive button or
 * the root layout launches a reward video when ads are on. A VideoCompleteEvent arriving on the
 * main thread then claims the "double" award. The fragment is registered on EventBus in onCreate
 * and unregistered in onDestroy, which bounds the time in which events can arrive. Each successful
 * claim may open AwardResultShowDialogFragment and then dismisses this dialog.
 */
package com.zalteno.bubu.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.network.RpcResultCallback;
import app.network.request.RpcRequest;
import app.ui.base.RunDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLimitCoinDialogFragment extends RunDialogFragment {

    public TextView tv_money;
    public TextView continueView;
    public TextView positiveView;
    public TextView awardMultiple;
    public LinearLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_home_linit_coin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onArgsReady(Bundle bundle) {
        // Without runInfo the dialog shows no amounts. When ads are on, an express ad loads only
        // when pickAd returns one.
        if (runInfo != null) {
            tv_money.setText("恭喜你获得" + runInfo.award_coin + "金币");
            awardMultiple.setText("x" + runInfo.multiple);
            if (runInfo.ad_list != null) {
                if (LoginEntry.getInstance().isShowAD()) {
                    container.setVisibility(View.VISIBLE);
                    Ad ad = AdPicker.pickAd(runInfo.ad_list);
                    if (ad != null) adLoader.loadExpressAd(ad.code, runInfo.activity_id, container);
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids an error if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void click(View view) {
        // Continue claims the normal award and calls dismiss at once, without waiting for the response.
        if (view.getId() == R.id.tv_continue) {
            requestAward(runInfo.activity_id, "normal", runInfo.award_id, runInfo.multiple);
            dismiss();
        } else if (view.getId() == R.id.tv_positive || view.getId() == R.id.award_root_layout) {
            if (LoginEntry.getInstance().isShowAD()) {
                Ad ad = AdPicker.pickRewardAd(this.runInfo.ad_list);
                if (ad != null) {
                    RewardVideoActivity.launch(getActivity(), ad.code, this.runInfo.activity_id);
                }
            } else {
                dismiss();
            }
        }
    }

    public void requestAward(String activityId, String type, int awardId, int multiple) {
        // The callback reads runInfo when the response arrives, not when the request is made.
        RpcRequest.INSTANCE.claimAward(activityId, type, awardId, multiple, new RpcResultCallback() {
            @Override
            public void onData(Object data) {
                AwardInfo awardInfo = (AwardInfo) data;
                // The result dialog shows only when a banner ad exists. dismiss is called either way.
                if (runInfo.ad_list != null) {
                    Ad ad = AdPicker.pickAd(runInfo.ad_list);
                    if (ad != null) {
                        AwardResultShowDialogFragment.show(HomeLimitCoinDialogFragment.this, 4, awardInfo.award_coin, "更多赚钱活动", ad, runInfo.activity_id);
                    }
                }
                HomeLimitCoinDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Every VideoCompleteEvent posted while this dialog is registered triggers a double claim, not
     * only events from the video it launched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        requestAward(runInfo.activity_id, "double", runInfo.award_id, runInfo.multiple);
    }

}
