/*
 * Shows one full-screen video ad and then closes. When ads are enabled for the current login,
 * onCreate inflates a screen with three buttons, creates an ad loader from AdFactory, reads the ad
 * code from the "code" extra and at once asks for a video in orientation 1. loadFullScreenVideo
 * sends the request. A load error finishes the activity; a loaded ad is stored in
 * fullScreenVideoAd, given an interaction listener, shown, and then the activity finishes. Closing
 * the ad posts a VideoCompleteEvent on the default EventBus, and the static helpers take the
 * activity as a parameter to reach the same loader and field.
 */
package com.zalteno.bubu.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.FullScreenAdClickListener;
import app.ads.FullScreenLoadClickListener;
import app.ads.FullScreenShowClickListener;

import org.greenrobot.eventbus.EventBus;

public class FullScreenVideoActivity extends Activity {
    public Button rewardLoadButton;
    public Button rewardLoadVerticalButton;
    public Button rewardShowButton;

    public TTAdNative adNative;
    /**
     * Null until a load succeeds or setFullScreenVideoAd is called; each later load overwrites it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public String codeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With ads off the activity finishes without a layout; super.onCreate is still called
        // because Android requires every onCreate to call through to it.
        if (!LoginEntry.getInstance().isShowAD()) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);

        rewardLoadButton = findViewById(R.id.btn_reward_load);
        rewardLoadVerticalButton = findViewById(R.id.btn_reward_load_vertical);
        rewardShowButton = findViewById(R.id.btn_reward_show);
        TTAdManager ttAdManager = AdFactory.get();

        //申请部分权限
        AdFactory.get().requestPermissionIfNecessary(this);

        //创建TTAdNative对象,用于调用广告请求接口
        adNative = ttAdManager.createAdNative(getApplicationContext());

        //绑定加载广告点击事件
        rewardLoadButton.setOnClickListener(new FullScreenAdClickListener(this));

        //绑定加载为竖屏广告点击事件
        rewardLoadVerticalButton.setOnClickListener(new FullScreenLoadClickListener(this));

        //绑定广告展示点击事件
        rewardShowButton.setOnClickListener(new FullScreenShowClickListener(this));

        // Assumes the starting intent carries extras with a "code" string, since the ad request
        // below uses it as the code id.
        Bundle bundle = getIntent().getExtras();
        codeId = bundle.getString("code");

        //加载全屏视频广告
        loadFullScreenVideo(codeId, 1);
    }

    /**
     * Builds the request with the code id, deep links allowed, a 1080 by 1920 accepted image size
     * and the given orientation; the call returns at once and the result arrives later through the
     * listener.
     */
    public final void loadFullScreenVideo(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();

        //请求广告，调用loadFullScreenVideoAd加载全屏广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // On a load error the activity closes with no ad and nothing is retried.
            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                // The listener is attached before the ad is shown so that callbacks fired during
                // playback reach it.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Only the close callback posts, with an empty string, so the event fires
                        // whether the video was watched to the end or skipped.
                        EventBus.getDefault().post(new VideoCompleteEvent(""));
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                //展示全屏广告
                fullScreenVideoAd.showFullScreenVideoAd(FullScreenVideoActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                // Finishes right after asking the ad to show, so this activity does not stay
                // behind the ad once it is closed.
                finish();
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    /**
     * Static entry for code that holds only the activity; it sends a fresh request with the given
     * code id and orientation.
     */
    public static void requestFullScreenVideo(FullScreenVideoActivity fullScreenVideoActivity, String codeId, int orientation) {
        fullScreenVideoActivity.loadFullScreenVideo(codeId, orientation);
    }

    /**
     * Sets the activity's ad field and hands the same ad back to the caller.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoActivity fullScreenVideoActivity, TTFullScreenVideoAd ttFullScreenVideoAd) {
        fullScreenVideoActivity.fullScreenVideoAd = ttFullScreenVideoAd;
        return ttFullScreenVideoAd;
    }
}
