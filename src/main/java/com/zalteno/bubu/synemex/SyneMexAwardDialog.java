/*
 * Shows the award of a flipped card and lets the user claim it. setRunInfo supplies the draw
 * result. onArgsReady fills in the amount and multiplier, and loads an express ad into the
 * container when ads are on. Tapping continue claims the plain award. Tapping the award area
 * launches a reward video, and a later VideoCompleteEvent on the EventBus triggers the doubled
 * claim; the dialog hears that event because it registers in onCreate. onAwardClosed is the static
 * step that redeals every card grid in the hosting SyneMexActivity and refetches the turntable.
 */
package com.zalteno.bubu.synemex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import app.device.ActivityRouter;
import app.network.request.RpcRequest;
import common.util.AdPicker;
import app.start.ui.SyneMexCallback;
import app.synemex.SyneMexAwardCloseCallback;
import app.synemex.SyneMexContinueCallback;
import app.ui.base.RunDialogFragment;

import com.zalteno.bubu.activity.SyneMexActivity;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Award of a flipped card: claim it as is, or watch a reward video to claim it doubled. Either way
 * the cards are dealt again afterwards.
 */
public class SyneMexAwardDialog extends RunDialogFragment {
    public AwardListener listener;
    /**
     * Holds the express ad that onArgsReady loads.
     */
    public LinearLayout container;
    public TextView money;
    public TextView continueView;
    public TextView awardMultiple;
    public View awardRootLayout;

    /**
     * Fragments need a public no-argument constructor so the platform can recreate them; data
     * arrives through setRunInfo instead.
     */
    public SyneMexAwardDialog() {
    }

    public void setListener(AwardListener listener) {
        this.listener = listener;
    }

    /**
     * Also stored in the arguments, where initView reads it back when the dialog is shown.
     */
    public void setRunInfo(RunInfo runInfo) {
        this.runInfo = runInfo;
        // The bundle is created and attached only once and then reused, so a later call overwrites
        // the same "data" entry.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putSerializable("data", runInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_common_answer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus no longer holds or notifies a
        // destroyed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        container = view.findViewById(R.id.ll_container);
        money = view.findViewById(R.id.tv_money);
        continueView = view.findViewById(R.id.tv_continue);
        awardMultiple = view.findViewById(R.id.tv_award_multiple);
        awardRootLayout = view.findViewById(R.id.award_root_layout);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so one tap sends one claim request.
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                claimAward("normal");
            }
        });
        awardRootLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                playRewardVideo();
            }
        });
    }

    @Override
    public void onArgsReady(Bundle args) {
        // Without a draw result there is nothing to show, and the views keep their layout text.
        if (runInfo == null) {
            return;
        }
        // For example, award_coin 50 gives 恭喜获得50现金豆.
        money.setText(new StringBuilder("恭喜获得").append(runInfo.award_coin).append("现金豆").toString());
        // For example, multiple 2 gives X2.
        awardMultiple.setText(new StringBuilder("X").append(runInfo.multiple).toString());
        // An ad is shown only when the login state allows ads and the server sent an ad list;
        // pickAd takes the first banner-style entry.
        if (LoginEntry.getInstance().isShowAD() && runInfo.ad_list != null) {
            Ad ad = AdPicker.pickAd(runInfo.ad_list);
            // An ad without a code cannot be loaded, so it is skipped.
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                adLoader.loadExpressAd(ad.code, runInfo.activity_id, container);
            }
        }
    }

    /**
     * "normal" closes the dialog when claimed; "double" also shows the result dialog.
     */
    public void claimAward(String awardType) {
        if (runInfo == null) {
            return;
        }
        // Both branches send the same request with the same fields; only the callback that handles
        // the reply differs.
        if ("double".equals(awardType)) {
            RpcRequest.INSTANCE.claimAward(runInfo.activity_id, awardType, runInfo.award_id, runInfo.multiple, new SyneMexContinueCallback(this));
        } else {
            RpcRequest.INSTANCE.claimAward(runInfo.activity_id, awardType, runInfo.award_id, runInfo.multiple, new SyneMexAwardCloseCallback(this));
        }
    }

    /**
     * The double claim follows the finished video. With no reward video on offer the award is
     * claimed as is.
     */
    public void playRewardVideo() {
        if (runInfo == null) {
            return;
        }
        // pickRewardAd looks only at reward-video entries, and a null list counts as having none.
        Ad ad = runInfo.ad_list == null ? null : AdPicker.pickRewardAd(runInfo.ad_list);
        if (ad != null && !TextUtils.isEmpty(ad.code)) {
            // The claim waits for the video; onMessageEvent sends it.
            RewardVideoActivity.launch(getActivity(), ad.code, runInfo.activity_id);
        } else {
            claimAward("normal");
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        // Any VideoCompleteEvent heard while this dialog is registered claims the doubled award;
        // the event's contents are not read.
        claimAward("double");
    }

    /**
     * After a claim: deals the cards again and reloads the lottery, which refreshes the remaining
     * count and ends the screen when none is left.
     */
    public static void onAwardClosed(SyneMexAwardDialog dialog) {
        // Only a SyneMexActivity host has card grids to redeal, so any other host gets nothing.
        if (!(dialog.activity instanceof SyneMexActivity)) {
            return;
        }
        SyneMexActivity activity = (SyneMexActivity) dialog.activity;
        // Every SyneMexView child of relativeSyneMex gets a fresh round; other children are left
        // alone.
        for (int i = 0; i < activity.relativeSyneMex.getChildCount(); i++) {
            View child = activity.relativeSyneMex.getChildAt(i);
            if (child instanceof SyneMexView) {
                ((SyneMexView) child).resetCards();
            }
        }
        // Uses the same findActivityId(8) argument that SyneMexView.selectCard uses for its draws.
        RpcRequest.INSTANCE.fetchTurnTable(String.valueOf(ActivityRouter.findActivityId(8)), new SyneMexCallback(activity));
    }

    /**
     * Hears of the dialog; the screen's listener needs no calls yet.
     */
    public interface AwardListener {
    }
}
