/*
 * Requests a rewarded video ad for the code and activity ids passed in through launch(). When ads
 * are enabled, onCreate inflates the layout and creates an ad loader from AdFactory. If an intent
 * is present, it reads both ids and sends a request whose slot names a reward of 3 "金币", uses the
 * device id as user id and asks for orientation 1. RewardVideoLoadListener, which receives this
 * activity, handles the load result.
 */
package com.zalteno.bubu.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.RewardVideoLoadListener;
import app.device.DeviceInfo;

public class RewardVideoActivity extends Activity {

    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public String codeId, activityId;
    public boolean adRequested = false;

    /**
     * Stores the ids under "code" and "activity_id", the keys onCreate reads back.
     */
    public static void launch(Activity activity, String codeId, String activityId) {
        Bundle extras = new Bundle();
        extras.putString("code", codeId);
        extras.putString("activity_id", activityId);
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same gate as the full-screen ad: finish at once, still calling super.onCreate as Android
        // requires.
        if (!LoginEntry.getInstance().isShowAD()) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_video);
        Button rewardShowButton = findViewById(R.id.btn_reward_show);
        TTAdManager ttAdManager = AdFactory.get();

        //申请部分权限
        AdFactory.get().requestPermissionIfNecessary(this);

        //创建TTAdNative对象,用于调用广告请求接口
        adNative = ttAdManager.createAdNative(getApplicationContext());

        if (getIntent() != null) {
            // The intent is checked for null, but its extras must also be present for these reads.
            codeId = getIntent().getExtras().getString("code");
            activityId = getIntent().getExtras().getString("activity_id");
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(DeviceInfo.getDeviceId())//用户id
                    .setOrientation(1) //设置期望视频播放的方向
                    .build();
            //请求广告
            adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
        }
    }
}
