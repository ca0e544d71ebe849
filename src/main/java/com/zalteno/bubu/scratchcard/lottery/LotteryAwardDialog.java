/*
 * Non-cancelable, full-screen dialog that shows a scratch-card award. The user can continue,
 * double the award through a reward video, or close. setContent stores a ScratchcardRunInfo and
 * fills the texts and an express ad. Both the continue and the double paths call
 * ScratchcardRepository.drawAward, and they differ in mode, coin amount and multiplier. The dialog
 * listens on EventBus from onCreate until it is closed or detached, and closing posts a
 * ScratchCompleteEvent that chooses what opens next.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRunInfo;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.util.RxUtils;

import app.ads.NativeExpressAdLoader;
import app.ads.AdFactory;
import app.rpc.request.ScratchcardRepository;
import app.scratchcard.award.LotteryAwardInfoCallback;
import app.scratchcard.award.LotteryAwardRefreshCallback;
import app.device.ActivityRouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryAwardDialog extends Dialog {
    public Context context;
    public View rootView;

    /**
     * Set by setContent and read by every later action, including dismissAndPostEvent, so
     * setContent must run before any button is used.
     */
    public ScratchcardRunInfo awardInfo;
    public NativeExpressAdLoader adHelper;

    public TextView txtAwardCoin;
    public TextView txtAwardPicNum;
    public TextView txtContinue;
    public LinearLayout linearMul;
    public TextView txtMul;
    public TextView txtComplete;
    public LinearLayout linearAD;

    public LotteryAwardDialog(Context context) {
        super(context);
        this.context = context;
        // Requested before any content is set, because requestFeature fails once a content view
        // exists.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    // 供外部回调关闭弹框
    public static void dismissDialog(LotteryAwardDialog dialog) {
        dialog.dismissAndPostEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A second register throws, so the check keeps this step harmless if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each time the dialog appears, the continue and multiplier texts are shown and
                // the complete text is hidden.
                txtContinue.setVisibility(View.VISIBLE);
                txtMul.setVisibility(View.VISIBLE);
                txtComplete.setVisibility(View.GONE);
            }
        });

        // context must be an Activity, because it is cast here and again in showViewAD.
        adHelper = new NativeExpressAdLoader(AdFactory.getAdManager()
                .createAdNative(getContext()), (Activity) context);

        // Back presses and outside taps cannot close the dialog. Only close, dismissDialog or
        // dismissAndPostEvent do.
        this.setCancelable(false);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lottery_award, null);
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);
    }

    @Override
    public void onStart() {
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // However the dialog goes, even with its activity, it stops hearing the bus with its window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Call this after the dialog has been shown, because the text views and adHelper are created
     * in onCreate.
     */
    public void setContent(ScratchcardRunInfo data) {
        this.awardInfo = data;

        // For award_coin 30, win_num 3 and multiple 2, the three texts become +30现金豆, 恭喜你获得3个相同图案
        // and x2.
        RxUtils.appendAndSetText(RxUtils.newBuilder("+"), awardInfo.award_coin, "现金豆", txtAwardCoin);
        RxUtils.appendAndSetText(RxUtils.newBuilder("恭喜你获得"), awardInfo.win_num, "个相同图案", txtAwardPicNum);
        RxUtils.appendAndSetText(RxUtils.newBuilder("x"), awardInfo.multiple, txtMul);

        if (this.awardInfo.ad_list != null) {
            Ad ad = AdPicker.pickAd(this.awardInfo.ad_list);
            if (ad != null) {
                adHelper.loadExpressAd(ad.code, awardInfo.activity_id, linearAD);
            }
        }
    }

    /**
     * 关闭自身
     */
    public void close() {
        this.dismissAndPostEvent();
    }

    /**
     * 继续抽奖
     */
    public void getAward() {
        int activityID = ActivityRouter.findActivityId(11);

        // Normal draw: sends the activity id, award id and award_coin as strings, with mode normal
        // and an empty multiplier. LotteryAwardRefreshCallback gets this dialog to handle the
        // result.
        ScratchcardRepository.instance.drawAward(
                RxUtils.concat(activityID, ""),
                RxUtils.concat(new StringBuilder(), awardInfo.award_id, ""),
                "normal",
                RxUtils.concat(new StringBuilder(), awardInfo.award_coin, ""),
                "",
                new LotteryAwardRefreshCallback(this));
    }

    /**
     * 翻倍奖励
     */
    public void showViewAD() {
        ArrayList<Ad> rewardAds = awardInfo.ad_list;
        if (rewardAds != null) {
            Ad ad = AdPicker.pickRewardAd(rewardAds);
            // Does nothing when no reward ad with a non-empty code is picked. The double draw
            // starts only when a VideoCompleteEvent later arrives.
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                RewardVideoActivity.launch((Activity) context, ad.code, this.awardInfo.activity_id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        // 完整播放广告，重新刷新弹框
        int multiple = awardInfo.multiple;

        int activityID = ActivityRouter.findActivityId(11);

        // Runs for each VideoCompleteEvent posted while the dialog is registered. The coins are
        // pre-multiplied: award_coin 50 with multiple 2 sends 100 and 2 in double mode.
        ScratchcardRepository.instance.drawAward(
                RxUtils.concat(activityID, ""),
                RxUtils.concat(new StringBuilder(), awardInfo.award_id, ""),
                "double",
                "" + awardInfo.award_coin * multiple,
                RxUtils.concat(multiple, ""),
                new LotteryAwardInfoCallback(this));
    }

    public final void dismissAndPostEvent() {
        this.cancel();
        this.dismiss();

        EventBus.getDefault().unregister(this);
        // A non-zero total_num divisible by 4, such as 4 or 8, opens the gift dialog. 0, 6 and
        // every other value close the lottery activity.
        if (awardInfo.total_num != 0 && awardInfo.total_num % 4 == 0) {
            EventBus.getDefault().post(new ScratchCompleteEvent(ScratchCompleteEvent.ScratchEventType.OPEN_GIFT_DIALOG));
        } else {
            EventBus.getDefault().post(new ScratchCompleteEvent(ScratchCompleteEvent.ScratchEventType.CLOSE_LOTTERY_ACTIVITY));
        }
    }
}
