/*
 * Shows the result dialog after a phrase question is answered. initView reads the run result and
 * ad list from the arguments, shows the coins won or a wrong-answer message, and may load a native
 * express ad into the container. A tap on continue claims the normal award, while a tap on the
 * award area or positive button starts a reward video. When that video finishes, a
 * VideoCompleteEvent reaches onMessageEvent, which claims the doubled award; the fragment is
 * registered for the event from onCreate until onDestroyView.
 */
package com.zalteno.bubu.fragment.phrase;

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
import com.zalteno.bubu.fragment.home.LimitDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.network.request.RpcRequest;
import app.ui.base.BaseDialogFragment;
import phrase.ui.PhraseAwardCallback;
import phrase.ui.PhraseContinueAwardCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhraseAnswerFragment extends BaseDialogFragment {
    public LinearLayout container;

    public TextView tv_money;

    public TextView continueView;

    public View awardRootLayout;

    public TextView positiveView;

    public TextView awardMultiple;

    /**
     * Filled in initView from the "runInfo" argument. errno 0 means the answer was correct, and
     * data then holds the award fields.
     */
    public RpcResult<RunInfo> runInfoResult;
    public NativeExpressAdLoader adHelper;
    public ArrayList<Ad> adList;

    /**
     * With no run result, every tap only dismisses the dialog. On continue, a wrong answer opens
     * the limit dialog instead of claiming an award.
     */
    public void click(View view) {
        if (runInfoResult == null) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.tv_continue) {
            if (runInfoResult.errno != 0) {
                LimitDialogFragment.show(getActivity(), adList);
                dismiss();
            } else {
                // initView hides the award layout for wrong answers, so a normal claim is sent
                // only while it is shown. The callback receives this fragment.
                if (awardRootLayout.getVisibility() == View.VISIBLE) {
                    if (runInfoResult != null && runInfoResult.data != null) {
                        RpcRequest.INSTANCE.claimAward(runInfoResult.data.activity_id, "normal",
                            runInfoResult.data.award_id, runInfoResult.data.multiple, new PhraseAwardCallback(this));
                    } else {
                        dismiss();
                    }
                }
            }
        } else if (view.getId() == R.id.tv_positive || view.getId() == R.id.award_root_layout) {
            // Only a reward ad with a non-empty code starts the video. The doubled claim follows
            // later through onMessageEvent, not here.
            Ad ad = AdPicker.pickRewardAd(adList);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                RewardVideoActivity.launch(getActivity(), ad.code, runInfoResult.data.activity_id);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_phrase_answer;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            runInfoResult = (RpcResult<RunInfo>) bundle.getSerializable("runInfo");
            adList = (ArrayList<Ad>) bundle.getSerializable("adList");
        }
        // Example: multiple 2 and award_coin 50 show "X2" and the correct-answer text with 50
        // coins.
        if (runInfoResult.errno == 0) {
            awardMultiple.setText("X" + runInfoResult.data.multiple);
            tv_money.setText("回答正确，获得" + runInfoResult.data.award_coin + "金币");
        } else {
            tv_money.setText("回答错误，再接再厉");
            awardRootLayout.setVisibility(View.GONE);
        }
        // The ad container is shown only when ads are enabled for the login. Without a data block,
        // the ad is loaded with an empty activity id.
        if (LoginEntry.getInstance().isShowAD()) {
            container.setVisibility(View.VISIBLE);
            adHelper = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), getActivity());
            Ad ad = AdPicker.pickAd(adList);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                if (runInfoResult.data != null) {
                    adHelper.loadExpressAd(ad.code, runInfoResult.data.activity_id, container);
                } else {
                    adHelper.loadExpressAd(ad.code, "", container);
                }
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Centers the dialog window each time it starts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered checks stop EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread. It claims the "double" award with a freshly picked ad, or dismisses
     * when there is no award data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        if (runInfoResult != null && runInfoResult.data != null) {
            Ad ad = AdPicker.pickAd(adList);
            RpcRequest.INSTANCE.claimAward(runInfoResult.data.activity_id, "double",
                runInfoResult.data.award_id, runInfoResult.data.multiple, new PhraseContinueAwardCallback(this, ad));
        } else {
            dismiss();
        }
    }
}
