// Stand-in for the ads SDK (not served by any registry): a reward video that "plays" by posting show, complete, reward and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private final int rewardAmount;
    private final String rewardName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    /**
     * An ad plays once; a second call does nothing.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (shown) {
            return;
        }
        shown = true;
        // This stub plays nothing. One posted step reports show, complete, a verified reward of
        // the slot's amount and name, and then close. Skip, bar click and video error never fire.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, rewardAmount, rewardName);
                listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
