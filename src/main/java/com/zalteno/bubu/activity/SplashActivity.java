/*
 * Runs the launch flow: onCreate requests the phone-state permission and hands the result to
 * SplashConsumer with this activity; requestSetting and skipSplash are the static ways into
 * loadSetting and goHome. loadSetting fetches the settings. When ads are shown it loads a splash
 * ad and arms a 3000 ms timeout message; otherwise it goes home. The ad callbacks, the timeout
 * handler and a resume after a stop all lead to HomeActivity, while adFinished and isFinishing
 * keep later triggers from repeating it. Ad shows and clicks are reported through AdLogRepository.
 */
package com.zalteno.bubu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.SettingInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.AppDownloadAdapter;
import app.ads.BaseSplashAdListener;
import app.network.ResultCallback;
import app.rpc.request.AdLogRepository;
import app.rpc.request.SettingApiHolder;
import app.rpc.request.SettingErrorLogger;
import app.rpc.request.SettingResultConsumer;
import app.start.ui.SplashConsumer;
import app.util.RxUtils;

import common.util.AdPicker;

public class SplashActivity extends BaseActivity {

    public TTAdNative adNative;
    public FrameLayout splashContainer;
    /**
     * Set by every load callback of the splash ad. Once it is true, the timeout message no longer
     * sends the user home.
     */
    public boolean adFinished;
    public String splashCode;
    /**
     * Set in onStop. A later onResume then skips any remaining splash and opens HomeActivity.
     */
    public boolean wasStopped;

    @SuppressLint("HandlerLeak")
    public final Handler timeoutHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            // Only message 1 is acted on, and loadSetting sends it 3000 ms after it starts the ad
            // load.
            if (message.what == 1) {
                if (!adFinished) {
                    onSplashTimeout();
                    goHome();
                }
            }
        }
    };

    // Entry points used by callbacks outside this class
    public static void skipSplash(SplashActivity activity) {
        activity.goHome();
    }

    public static void requestSetting(SplashActivity activity) {
        activity.loadSetting();
    }

    public static Handler getTimeoutHandler(SplashActivity activity) {
        return activity.timeoutHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarLightMode(this);
        splashContainer = findViewById(R.id.splash_container);
        adNative = AdFactory.getManager().createAdNative(this);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new SplashConsumer(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpListener);

    }


    @Override
    public void onResume() {
        super.onResume();
        // 不在开屏广告中回到该页面，立即跳转
        if (wasStopped) {
            // Pending timeout messages are dropped first, so the handler cannot run goHome after
            // this screen has finished.
            timeoutHandler.removeCallbacksAndMessages(null);
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            splashContainer.removeAllViews();
            SplashActivity.this.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
    }

    /**
     * In the callback, splashCode is stored before the ad loads so the show and click logs carry
     * it. The show flag is saved to LoginEntry and read back from there to choose between the ad
     * and going home.
     */
    public final void loadSetting() {
        SettingApiHolder holder = SettingApiHolder.instance;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object o) {
                RpcResult settingInfoRpcResult = (RpcResult) o;
                SettingInfo settingInfo = (SettingInfo) settingInfoRpcResult.data;
                splashCode = settingInfo.kaipingcode;
                LoginEntry.getInstance().setShowAD(settingInfo.showad);
                if (LoginEntry.getInstance().isShowAD()) {
                    loadSplashAd(settingInfo.kaipingcode);
                    // The timeout here and the 3000 ms passed to loadSplashAd are equal, so the
                    // first to fire decides. The isFinishing check in goHome stops the other one
                    // from opening HomeActivity a second time.
                    timeoutHandler.sendEmptyMessageDelayed(1, 3000);
                } else {
                    goHome();
                }
            }
        };
        RxUtils.applySchedulers(holder.api.getSettingInfo()).subscribe(new SettingResultConsumer(holder, callback), new SettingErrorLogger(holder) {
            @Override
            public void accept(Object o) throws Exception {
                super.accept(o);
                // Without the settings there is no splash ad to wait for.
                goHome();
            }
        });

        // 处理openinstall
        OpenInstall.getWakeUp(getIntent(), wakeUpListener);
    }

    public final void loadSplashAd(String kaipingcode) {
        // Asks for a 1080 by 1920 image, with deep links allowed, for the code id taken from the
        // settings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(kaipingcode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("SplashActivity", message);
                adFinished = true;
                goHome();
            }

            @Override
            public void onTimeout() {
                //开屏广告请求超时回调
                adFinished = true;
                goHome();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                //开屏广告请求成功回调
                Log.d("SplashActivity", "开屏广告请求成功");
                adFinished = true;
                // The timeout is cancelled once the ad answers. From here on, the ad's own skip
                // and time-over callbacks end the screen.
                timeoutHandler.removeCallbacksAndMessages(null);
                //获取SplashView
                if (ad == null) {
                    goHome();
                    return;
                }
                View view = ad.getSplashView();
                if (view != null) {
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    goHome();
                }

                //设置SplashView的交互监听器
                bindAdCallbacks(ad);
            }


        }, 3000);


    }

    //设置广告的交互监听回调
    public final void bindAdCallbacks(TTSplashAd ad) {
        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new BaseSplashAdListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("SplashActivity", "onAdClicked");
                // Clicks are logged with 2 as the third argument and shows with 1, both with "-2"
                // and the current splashCode.
                AdLogRepository.instance.sendAdLog("-2", splashCode, 2, 1);

            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("SplashActivity", "onAdShow");
                AdLogRepository.instance.sendAdLog("-2", splashCode, 1, 1);
            }

            @Override
            public void onAdSkip() {
                Log.d("SplashActivity", "onAdSkip");
                skipSplash(SplashActivity.this);

            }

            @Override
            public void onAdTimeOver() {
                Log.d("SplashActivity", "onAdTimeOver");
                skipSplash(SplashActivity.this);

            }
        });

        // The download listener is attached only when the interaction type is 4; for any other
        // type the method returns here.
        if (ad.getInteractionType() != 4) {
            return;
        }

        //设置下载的监听
        ad.setDownloadListener(new AppDownloadAdapter() {
            public boolean started = false;

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!started) {
                    started = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }
        });
    }

    public final void onSplashTimeout() {

    }

    public final void goHome() {
        // After the first finish(), a later timeout, ad callback or skip returns here, so
        // HomeActivity is started only once.
        if (isFinishing()) return;
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        splashContainer.removeAllViews();
        SplashActivity.this.finish();
    }

    /**
     * Receives wake-up data from both onNewIntent and loadSetting and only logs it.
     */
    public AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            appData.getChannel();
            appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };


}
