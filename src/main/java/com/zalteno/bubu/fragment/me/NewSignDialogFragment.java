/*
 * Shows a sign-in award dialog where the user takes the normal award or tries for a doubled one.
 * show() packs a SignInfo into the arguments; initView reads it back, fills the amount text, hides
 * the continue button when redcash is 1 and, with ads on, loads an express ad into container.
 * Clicking continue requests the "normal" award; clicking positive either launches reward videos,
 * with a later VideoCompleteEvent from EventBus sending the "double" request, or sends "double" at
 * once when ads are off. The EventBus registration spans onCreate to onDestroy.
 */
package com.zalteno.bubu.fragment.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.fragment.home.LimitDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.SignInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.rpc.request.SignRepository;
import app.ui.base.BaseDialogFragment;
import me.callbacks.SignAwardCallback;
import me.callbacks.SignDialogDoneCallback;

import common.util.AdPicker;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到奖励
 * <p>
 * #对话框弹窗(普通签到和翻倍广告)
 */
public class NewSignDialogFragment extends BaseDialogFragment {
    /**
     * Captured at the end of initView and used by the reward-video consumer in click to launch
     * activities.
     */
    public Activity hostActivity;
    /**
     * SignInfo travels in the arguments as a Serializable under the key "data", so it is kept with
     * the fragment and read back by initView.
     */
    public static void show(Fragment parent, SignInfo data) {

        NewSignDialogFragment fragment = new NewSignDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        fragment.show(parent.getFragmentManager(), "newSignDialogFragment");
    }


    /**
     * Filled in by NewSignDialogFragment_ViewBinding and set back to null by its unbind.
     */
    public LinearLayout container;
    public TextView tv_money;
    public TextView continueView;

    /**
     * Both bound buttons reach this method; the clicked view's id picks the branch, and any other
     * id does nothing.
     */
    public void click(View view) {
        if (view.getId() == R.id.tv_continue) {
            // Continue first shows the popup ads (none without popup ad data), then requests the
            // "normal" award with the current multiple.
            LimitDialogFragment.show(getActivity(), signInfo.tankuangad != null ? signInfo.tankuangad.ad : null);
            SignRepository.INSTANCE.addSign("normal", signInfo.multiple, new SignDialogDoneCallback(this));
        }else  if (view.getId() == R.id.tv_positive) {

            // With ads on, no award is requested here; the double request waits for
            // onMessageEvent.
            if (LoginEntry.getInstance().isShowAD()) {
                // Every ad whose adstyle is "rewardvideo" launches one activity; if none match, or
                // there is no popup ad list, nothing happens.
                Observable.fromIterable(signInfo.tankuangad != null && signInfo.tankuangad.ad != null ? signInfo.tankuangad.ad : new ArrayList<Ad>()).filter(new Predicate<Ad>() {
                    @Override
                    public boolean test(Ad item) throws Exception {
                        return "rewardvideo".equals(item.adstyle);
                    }
                }).subscribe(new Consumer<Ad>() {
                    @Override
                    public void accept(Ad item) throws Exception {
                        RewardVideoActivity.launch(hostActivity, item.code,"-1");
                    }
                });
            } else {
                // The same double request that onMessageEvent sends, made directly when ads are
                // hidden.
                SignRepository.INSTANCE.addSign("double", signInfo.multiple, new SignAwardCallback(this));
            }


        }
    }

    /**
     * Delivered on the main thread, and only while registered between onCreate() and onDestroy().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {

        // One double request is sent for each event received while the fragment is registered.
        SignRepository.INSTANCE.addSign("double", signInfo.multiple, new SignAwardCallback(this));

    }

    public TextView positiveView;
    /**
     * Set in initView from the arguments; click and onMessageEvent read multiple and tankuangad
     * from it.
     */
    public SignInfo signInfo;

    public NativeExpressAdLoader adHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a repeated onCreate() from registering twice, which EventBus
        // rejects with an exception.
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


    @Override
    public void initView(View view) {
        // Read back under the same key that show() writes.
        signInfo = (SignInfo) getArguments().getSerializable("data");
        if (signInfo != null && signInfo.tankuangad != null) {
            // String concatenation turns title into text whatever its type.
            tv_money.setText("" + signInfo.tankuangad.title);
        }

        //续签
        if (signInfo != null && signInfo.redcash == 1) {
            // A redcash of 1 hides the continue button, leaving only the positive action.
            continueView.setVisibility(View.GONE);
        }

        //广告
        if (signInfo != null && signInfo.ad != null) {
            if (LoginEntry.getInstance().isShowAD()) {
                //广告实例化
                adHelper = new NativeExpressAdLoader(AdFactory.getAdManager().createAdNative(getContext()), getActivity());
                container.setVisibility(View.VISIBLE);
                // One ad is picked from signInfo.ad, and its code, if one is picked, is loaded into container.
                Ad ad = AdPicker.pickAd(signInfo.ad);
                if (ad != null) adHelper.loadExpressAd(ad.code,"-1", container);
            } else {
                // Ads off collapses the container; when signInfo.ad is null neither branch runs
                // and the container keeps its layout visibility.
                container.setVisibility(View.GONE);
            }
        }
        // Cached so the RxJava consumer in click has an activity to launch from.
        hostActivity = getActivity();
    }


}
