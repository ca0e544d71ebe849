/*
 * Dialog shown after a joke reward is earned. It reads the run info and ad list from its
 * arguments, shows the coin amount and multiplier, and can load a native express ad below them.
 * Tapping continue claims the award in normal mode. Tapping the main button or the award area
 * launches a reward video, and a later VideoCompleteEvent on EventBus claims the same award in
 * double mode. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so
 * the video event is handled only between those two calls.
 */
package com.zalteno.bubu.joke;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.joke.JokeContinueCallback;
import app.joke.JokeRefreshCallback;
import app.network.request.RpcRequest;
import app.ui.base.BaseDialogFragment;
import common.util.AdPicker;
import app.util.RxUtils;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.JokeRunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JokeAwardFragment extends BaseDialogFragment {

    /**
     * Holds the native express ad; it is visible only when ads are enabled for the logged-in user.
     */
    public LinearLayout container;
    public TextView tv_money;

    public TextView continueView;

    public View awardRootLayout;

    public TextView positiveView;
    public TextView awardMultiple;

    /**
     * Created in initView only when ads are shown; it stays null otherwise.
     */
    public NativeExpressAdLoader adLoader;

    /**
     * Both are set in initView from the argument keys runInfo and adList, which
     * JokeFragment.showAwardDialog writes; runInfo stays null when no arguments were given.
     */
    public JokeRunInfo runInfo;
    public ArrayList<Ad> adList;

    @Override
    public void onDestroy() {
        // runs Fragment's own lifecycle step first
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_joke_award_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second register call on the same instance, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View rootView) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            runInfo = (JokeRunInfo) bundle.getSerializable("runInfo");
            adList = (ArrayList<Ad>) bundle.getSerializable("adList");

        }

        RxUtils.appendAndSetText(RxUtils.newBuilder("X"), runInfo.multiple, awardMultiple);
        tv_money.setText(RxUtils.newBuilder("恭喜获得")
                .append(runInfo.award_coin).append("金币").toString());
        // With ads on, the container is made visible before loading, so it stays visible but empty
        // when pickAd returns no ad or an ad with an empty code.
        if (LoginEntry.getInstance().isShowAD()) {
            container.setVisibility(View.VISIBLE);
            adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), getActivity());
            Ad ad = AdPicker.pickAd(adList);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                adLoader.loadExpressAd(ad.code, runInfo.activity_id, container);
            }
        } else {
            container.setVisibility(View.GONE);
        }

    }

    /**
     * The body is empty and super is not called, so neither this class nor its superclass writes
     * anything into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    public void click(View view) {
        // Without run info no claim or video can start, so the click only calls dismiss and returns.
        if (runInfo == null) {
            dismiss();
            return;
        }
        // Continue claims only while the award layout is showing; when that layout is hidden, the
        // tap does nothing.
        if (view.getId() == R.id.tv_continue) {

            if (awardRootLayout.getVisibility() == View.VISIBLE) {
                if (runInfo != null) {
                    RpcRequest.INSTANCE.claimAward(runInfo.activity_id, "normal", runInfo.award_id, runInfo.multiple,
                            new JokeRefreshCallback(JokeAwardFragment.this));
                }
            }

        } else if (view.getId() == R.id.tv_positive || view.getId() == R.id.award_root_layout) {
            // Uses pickRewardAd, a separate pick from the pickAd used for the container; no video
            // is launched without a non-empty code.
            Ad ad = AdPicker.pickRewardAd(adList);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                RewardVideoActivity.launch(getActivity(), ad.code, runInfo.activity_id);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is read after super.onStart so the dialog's window is in place; only the
        // gravity is changed, and the other attributes are kept.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;//显示在中间

        dialogWindow.setAttributes(lp);
    }

    /**
     * Runs on the main thread and claims the same award id and multiple in double mode. The ad
     * from pickAd goes to JokeContinueCallback and can be null when no ad is picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        if (runInfo != null) {
            Ad ad = AdPicker.pickAd(adList);
            RpcRequest.INSTANCE.claimAward(runInfo.activity_id, "double", runInfo.award_id, runInfo.multiple,
                    new JokeContinueCallback(this, ad));
        }
    }


}
