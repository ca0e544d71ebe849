/*
 * Dialog that shows a turntable answer built from the DialogInfo passed under the "data" argument.
 * initView fills in the coin amount, button labels and multiplier, and may load a native express
 * ad into container. A tap on the continue text claims the award as "normal". A tap on the award
 * root launches a reward video, and the VideoCompleteEvent that follows on the main thread claims
 * either a continue award or a "double" award. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy. Its view fields are filled by TurnTableAnswerFragment_ViewBinding.
 */
package com.zalteno.bubu.fragment.turntable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.network.request.RpcRequest;
import app.ui.base.BaseDialogFragment;
import app.turntable.TurntableContinueAwardCallback;
import app.turntable.TurntableContinueCallback;
import app.turntable.TurntableRefreshCallback;
import common.util.AdPicker;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.DialogInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurnTableAnswerFragment extends BaseDialogFragment {
    public DialogInfo dialogInfo;
    public NativeExpressAdLoader adLoader;
    public ArrayList<Ad> adList;

    /**
     * Static accessor for the dialog data; it returns null until initView has read the arguments.
     */
    public static DialogInfo getDialogInfo(TurnTableAnswerFragment fragment) {
        return fragment.dialogInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_common_answer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View contentView) {
        // The arguments must hold a Serializable DialogInfo under "data".
        dialogInfo = (DialogInfo) getArguments().getSerializable("data");
        // An ad is loaded only when the login state allows ads and the dialog carries an ad list.
        // Otherwise adList stays null, and click then dismisses the dialog on an award-root tap.
        if (LoginEntry.getInstance().isShowAD() && dialogInfo != null && dialogInfo.ad_list != null) {
            adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), activity);
            adList = dialogInfo.ad_list;
            final Ad ad = AdPicker.pickAd(adList);
            // A picked ad with an empty code loads nothing.
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                adLoader.loadExpressAd(ad.code, dialogInfo.activity_id, container);
            }
        }
        if (dialogInfo.answerInfo != null) {
            // A zero award leaves the money text as the layout defines it; for award_coin 50 the
            // text is the prefix, then 50, then the suffix.
            if (dialogInfo.award_coin != 0) {
                money.setText(new StringBuilder("恭喜获得")
                    .append(String.valueOf(dialogInfo.award_coin))
                    .append("现金豆")
                    .toString());
            }
            // Empty server labels keep the layout's default button texts.
            if (!TextUtils.isEmpty(dialogInfo.answerInfo.positiveTxt)) {
                positiveView.setText(dialogInfo.answerInfo.positiveTxt);
            }
            if (!TextUtils.isEmpty(dialogInfo.answerInfo.negativeTxt)) {
                continueView.setText(dialogInfo.answerInfo.negativeTxt);
            }
            // For multiple 2 the label reads "X2".
            awardMultiple.setText(new StringBuilder("X").append(dialogInfo.multiple).toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread after a reward video completes. extra_Award chooses between claiming
     * the continue award for count cnt and claiming the award again as "double" at the current
     * multiple.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        if (dialogInfo.extra_Award) {
            if (dialogInfo != null) {
                final Ad ad = AdPicker.pickAd(adList);
                // Here activity_id is turned into a String first, unlike in the claimAward calls.
                RpcRequest.INSTANCE.claimContinueAward(
                    new StringBuilder("")
                        .append(dialogInfo.activity_id)
                        .toString(), dialogInfo.cnt, new TurntableContinueAwardCallback(this, ad));
            }
        } else if (dialogInfo != null) {
            final Ad ad = AdPicker.pickAd(adList);
            RpcRequest.INSTANCE.claimAward(dialogInfo.activity_id, "double", dialogInfo.award_id, dialogInfo.multiple, new TurntableContinueCallback(this, ad));
        }
    }

    public LinearLayout container;
    public TextView money;
    public TextView continueView;
    public View awardRootLayout;
    public TextView positiveView;
    public TextView awardMultiple;

    /**
     * Click target for both bound views; it does nothing until dialogInfo has been read.
     */
    public void click(View view) {
        if (dialogInfo == null) {
            return;
        }
        // The continue text claims the award at the "normal" rate and hands the result to
        // TurntableRefreshCallback.
        if (view.getId() == R.id.tv_continue) {
            if (adList != null) {
                final Ad ad = AdPicker.pickAd(adList);
                if (ad != null) {
                    TextUtils.isEmpty(ad.code);
                }
            }
            if (dialogInfo != null) {
                RpcRequest.INSTANCE.claimAward(dialogInfo.activity_id, "normal", dialogInfo.award_id, dialogInfo.multiple, new TurntableRefreshCallback(this));
            }
        } else if (view.getId() == R.id.award_root_layout) {
            if (adList != null) {
                final Ad ad = AdPicker.pickRewardAd(adList);
                if (ad != null && !TextUtils.isEmpty(ad.code)) {
                    RewardVideoActivity.launch(activity, ad.code, dialogInfo.activity_id);
                }
            } else {
                dismiss();
            }
        }
    }
}
