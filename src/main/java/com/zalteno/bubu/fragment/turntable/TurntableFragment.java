/*
 * Turntable screen. initView reads the activity info from the "data" argument and fetches the
 * turntable through TurntableDrawCallback, and showChoujiang, also reachable through
 * forwardChoujiang, fills in the help text, the unfinished count and a wide ad. A tap on go runs
 * openTurnTableFragment, which requests a draw through loadTurnTableData. The returned RunInfo
 * sets the spin angle, and an ObjectAnimator rotates the wheel with TurntableAnimationListener
 * attached. The isRequesting flag, the running-animator check and the fast-click check keep draws
 * from overlapping. onResume and TurntableRefreshEvent run refreshContent, onPause stops the
 * wheel, and a VideoCompleteEvent makes the next refresh return at once.
 */
package com.zalteno.bubu.fragment.turntable;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.network.RpcResultCallback;
import app.network.request.RpcRequest;
import app.ui.base.BaseFragment;
import app.turntable.TurntableAnimationListener;
import app.turntable.TurntableDrawCallback;
import common.util.AdPicker;

import com.zalteno.bubu.activity.TurnTableTerminalActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.Choujiang;
import com.zalteno.bubu.rpc.data.Extra_award;
import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurntableFragment extends BaseFragment {
    public ImageView go;
    public TextView description;
    public TextView unFinishCount;
    public ImageView rotate;
    public LinearLayout adContainer;
    public HomeInfo.ActivityInfo activityInfo;
    public NativeExpressAdLoader adLoader;
    /**
     * Set when the user starts a draw. refreshContent reloads a draw only while it is set, and
     * setTurnTableOpen(false) stops the wheel.
     */
    public boolean isTurnTableOpen;
    public RunInfo runInfo;
    public Extra_award extraAward;
    public ObjectAnimator rotateAnimator;
    /**
     * Bound to the looper of the thread that creates the fragment; cancelRotation removes all its
     * pending posts.
     */
    public Handler handler = new Handler();
    public Choujiang choujiang;
    /**
     * Start angle of the next spin, in degrees.
     */
    public float currentRotation;
    /**
     * Guards against overlapping draw requests. It is cleared when a request fails or brings no
     * draw.
     */
    public boolean isRequesting = false;
    /**
     * Set by a VideoCompleteEvent; the next refreshContent call clears it and returns without
     * doing anything.
     */
    public boolean skipRefresh = false;


    /**
     * Static entry used by the delayed reload runnable.
     */
    public static void reloadTurnTableData(TurntableFragment fragment) {
        fragment.loadTurnTableData();
    }

    /**
     * A null, finishing or destroyed host activity counts as destroyed, so no new draw request is
     * sent.
     */
    public boolean isActivityDestroyed() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public final void loadTurnTableData() {
        if (isRequesting || isActivityDestroyed()) {
            return;
        }
        isRequesting = true;
        // Only the activity id is sent; the two other arguments are empty strings.
        RpcRequest.INSTANCE.fetchRunInfo(String.valueOf(activityInfo.activity_id), "", "", new RpcResultCallback() {
            @Override
            public void onData(Object result) {
                RunInfo info = (RunInfo) result;
                if (info != null) {
                    // The unfinished count from the draw replaces the one that showChoujiang
                    // displayed.
                    unFinishCount.setText(new StringBuilder("").append(info.extra_award.day_unfinish_num).toString());
                    TurntableFragment.this.runInfo = info;
                    extraAward = info.extra_award;
                    // 45° per prize slot, plus four full turns
                    float degree = info.pos * 45.0F + 1440.0F;
                    rotateAnimator =
                        ObjectAnimator.ofFloat(rotate, "rotation", currentRotation, currentRotation + degree);
                    // The spin lasts 3 s, runs once, and slows toward its end through the
                    // DecelerateInterpolator.
                    rotateAnimator.setDuration(3000);
                    rotateAnimator.setRepeatCount(0);
                    rotateAnimator.setInterpolator(new DecelerateInterpolator());
                    // The listener is built with this fragment and the RunInfo and receives the
                    // animator's lifecycle events.
                    rotateAnimator.addListener(new TurntableAnimationListener(TurntableFragment.this, info));
                    // With auto-cancel, starting another animator on the same target and property
                    // cancels this one.
                    rotateAnimator.setAutoCancel(true);
                    rotateAnimator.start();
                    currentRotation += degree;
                    currentRotation = 0.0F;
                } else {
                    isRequesting = false;
                }
            }

            @Override
            public void onErrorHandled(Throwable throwable) {
                isRequesting = false;
            }
        });
    }

    /**
     * While a draw session is open, this stops the wheel and requests a new draw after one second.
     * It also reloads the wide ad when turntable data and the ad loader exist and ads are allowed;
     * otherwise it hides the ad area.
     */
    public final void refreshContent() {
        // One-shot skip: clearing the flag means only the call right after a VideoCompleteEvent is
        // skipped.
        if (skipRefresh) {
            skipRefresh = false;
            return;
        }
        if (isTurnTableOpen) {
            // cancelRotation also removes earlier posts on handler, so this code leaves at most
            // one delayed reload pending.
            cancelRotation();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TurntableFragment.reloadTurnTableData(TurntableFragment.this);
                }
            }, 1000L);
        }
        // choujiang is null until showChoujiang has run, so before the turntable data arrives the
        // ad area is hidden.
        if (choujiang != null && adLoader != null && LoginEntry.getInstance().isShowAD()) {
            // Old ad views are removed before a new wide ad is loaded into the same container.
            adContainer.removeAllViews();
            adContainer.setVisibility(View.VISIBLE);
            ArrayList<Ad> adList = choujiang.ad_list;
            if (adList != null) {
                final Ad ad = AdPicker.pickAd(adList);
                if (ad != null) {
                    adLoader.loadWideExpressAd(ad.code, new StringBuilder().append(choujiang.activity_id).append("").toString(), adContainer);
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stops a running spin, drops any pending delayed reload and clears view animations on the
     * wheel. Cancelling the animator makes it call its listeners' cancel and end callbacks.
     */
    public final void cancelRotation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // clearAnimation affects only view animations; the property animator is stopped by cancel
        // above.
        rotate.clearAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choujiang;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This one registration covers both the VideoCompleteEvent and TurntableRefreshEvent
        // handlers.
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
    public void onResume() {
        super.onResume();
        refreshContent();
    }

    @Override
    public void onPause() {
        // Pausing stops the spin and the pending reload, so no delayed draw request runs while
        // paused.
        super.onPause();
        cancelRotation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        // Only marks the flag; the next refreshContent consumes it.
        skipRefresh = true;
    }

    @Override
    public void initView(View contentView) {
        activityInfo = (HomeInfo.ActivityInfo) getArguments().getSerializable("data");
        adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), activity);
        // The fetched turntable goes to TurntableDrawCallback, which holds this fragment.
        RpcRequest.INSTANCE.fetchTurnTable(String.valueOf(activityInfo.activity_id), new TurntableDrawCallback(this));
    }

    /**
     * Closing the session stops the wheel and any pending reload; opening it only sets the flag.
     */
    public void setTurnTableOpen(boolean open) {
        isTurnTableOpen = open;
        if (!isTurnTableOpen) {
            cancelRotation();
        }
    }

    public void openTurnTableFragment() {
        // A repeated tap within the fast-click interval starts no draw.
        if (AdPicker.isFastClick()) {
            return;
        }
        isTurnTableOpen = true;
        // Auto-switch is turned on only when the host is TurnTableTerminalActivity.
        if (getActivity() != null && getActivity() instanceof TurnTableTerminalActivity) {
            ((TurnTableTerminalActivity) getActivity()).setAutoSwitch(true);
        }
        // A tap during a spin lets that spin finish, as the draw guard does.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            return;
        }
        // Clears any pending delayed reload before the new request.
        cancelRotation();
        loadTurnTableData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TurntableRefreshEvent event) {
        refreshContent();
    }

    /**
     * Opens TurnTableTerminalActivity hosting this fragment, with the activity info under "data",
     * the key initView reads.
     */
    public static void start(Activity context, HomeInfo.ActivityInfo activityInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", activityInfo);
        TurnTableTerminalActivity.start(context, TurntableFragment.class, args);
    }

    public static void forwardChoujiang(TurntableFragment fragment, Choujiang choujiang) {
        fragment.showChoujiang(choujiang);
    }

    public final void showChoujiang(Choujiang choujiang) {
        // Ad visibility follows the login state; the wide ad for this turntable's activity id is
        // loaded into adContainer.
        if (LoginEntry.getInstance().isShowAD()) {
            adContainer.setVisibility(View.VISIBLE);
            ArrayList<Ad> adList = choujiang.ad_list;
            if (adList != null) {
                final Ad ad = AdPicker.pickAd(adList);
                if (ad != null) {
                    adLoader.loadWideExpressAd(ad.code, choujiang.activity_id, adContainer);
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        description.setText(choujiang.help_message);
        unFinishCount.setText(new StringBuilder("").append(choujiang.extra_award.day_unfinish_num).toString());
        // Stored so refreshContent can reload this turntable's ad later.
        this.choujiang = choujiang;
    }
}
