/*
 * Offers a reward video from a run dialog. onArgsReady fills in the coin amount from the inherited
 * runInfo, reads videoCode and, when ads are on, loads an express ad into container. click
 * launches RewardVideoActivity with videoCode and the run's activity id. The fragment is
 * registered on EventBus from onCreate to onDestroy. A VideoCompleteEvent calls requestAward, and
 * its success dismisses this dialog and may open the award result dialog.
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
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;
import app.network.RpcResultCallback;
import app.network.request.RpcRequest;
import app.ui.base.RunDialogFragment;
import common.util.AdPicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDialogFragment extends RunDialogFragment {
    public LinearLayout container;
    public TextView tv_money;
    public TextView positiveView;
    public String videoCode;

    /**
     * Without runInfo there is no activity id to pass, so the tap does nothing.
     */
    public void click() {
        if (runInfo == null){
            return;
        }
        RewardVideoActivity.launch(getActivity(), videoCode, runInfo.activity_id);
    }

    @Override
    public void onArgsReady(Bundle args) {
        if (runInfo != null) {
            // Writes the prefix, the award_coin value and the suffix into tv_money. When runInfo
            // is null this is skipped and the layout's text stays.
            RxUtils.appendAndSetText(RxUtils.newBuilder("恭喜你获得"), runInfo.award_coin, "金币", tv_money);
        }
        // videoCode is read whether or not runInfo exists, and click uses it later.
        videoCode = args.getString("videoCode");

        // When runInfo or its ad_list is null, the block below is skipped and container keeps the
        // visibility the layout gave it.
        ArrayList<Ad> ad_list = runInfo != null ? runInfo.ad_list : null;
        if (ad_list != null) {
            Ad ad = AdPicker.pickAd(ad_list);
            // The ad flag decides container visibility; loadExpressAd runs when ads are on and an ad is picked.
            if (LoginEntry.getInstance().isShowAD()) {
                container.setVisibility(View.VISIBLE);
                if (ad != null) adLoader.loadExpressAd(ad.code, runInfo.activity_id, container);
            } else {
                container.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_home_video;
    }

    /**
     * Static accessor for the inherited runInfo, used inside the callback of requestAward.
     */
    public static RunInfo getRunInfo(VideoDialogFragment videoDialogFragment) {
        return videoDialogFragment.runInfo;
    }

    /**
     * On success, dismiss runs first. The result dialog then opens only when ad_list is non-null and
     * the picker returns an ad.
     */
    public void requestAward(String type, String awardType, int awardId, int multiple) {
        // onMessageEvent passes the run's activity_id as type, "normal" as awardType, and the
        // run's award_id and multiple.
        RpcRequest.INSTANCE.claimAward(type, awardType, awardId, multiple, new RpcResultCallback<AwardInfo>() {
            @Override
            public void onData(AwardInfo data) {
                dismiss();
                if (getRunInfo(VideoDialogFragment.this).ad_list != null) {
                    Ad ad = AdPicker.pickAd(runInfo.ad_list);
                    if (ad != null) {
                        AwardResultShowDialogFragment.show(VideoDialogFragment.this, 3, data.award_coin,
                                "更多赚钱活动", ad, runInfo.activity_id);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard matters because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the fragment stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery runs requestAward, and through it dismiss, on the UI thread. Each event
     * received while registered starts a new claim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        requestAward(runInfo.activity_id, "normal", runInfo.award_id, runInfo.multiple);
    }
}
