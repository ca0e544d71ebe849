/*
 * Drives a reward video from load to display for RewardVideoActivity. onRewardVideoAdLoad stores
 * the ad on the activity and binds listeners. These log shows and bar clicks, post a
 * VideoCompleteEvent on close and track download state in adRequested. onRewardVideoCached then
 * shows the stored ad and finishes the activity, and a load error also finishes it.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import app.rpc.request.AdLogRepository;
import org.greenrobot.eventbus.EventBus;

/**
 * 激励视频加载监听器
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
	public final RewardVideoActivity activity;
	
	public RewardVideoLoadListener(RewardVideoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * On a load error nothing is shown and the activity finishes.
	 */
	@Override public void onError(int code, String message) { activity.finish(); }
	
	@Override
	public void onRewardVideoCached() {
		// Relies on onRewardVideoAdLoad having already stored the ad in activity.rewardVideoAd.
		activity.rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
		activity.finish();
	}
	
	@Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

		activity.rewardVideoAd = ad;
		activity.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
			
			@Override
			public void onAdShow() {
				// Sends activityId as the placement, with 1 for a show and 3 as the last argument,
				// which the feed loader sends as 2.
				AdLogRepository.instance.sendAdLog(activity.activityId, activity.codeId, 1, 3);
			}
			
			@Override
			public void onAdVideoBarClick() {
				AdLogRepository.instance.sendAdLog(activity.activityId, activity.codeId, 2, 3);
			}
			
			@Override
			public void onAdClose() {
				// Posted on every close with an empty string, whether or not a reward was
				// verified, since onRewardVerify does nothing.
				EventBus.getDefault().post(new VideoCompleteEvent(""));
			}
			
			@Override
			public void onVideoComplete() {
			}
			
			@Override
			public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
			}
			
			@Override
			public void onSkippedVideo() {
			}
			
			@Override
			public void onVideoError() {
			}
		});
		
		activity.rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
			
			
			// adRequested is set false on idle and true on the first active-download callback.
			@Override
			public void onIdle() { activity.adRequested = false;
			}
			
			@Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}
			
			@Override public void onInstalled(String fileName, String appName) {
			}
			
			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				if (!activity.adRequested) { activity.adRequested = true; }
			}
			
			@Override
			public void
			onDownloadPaused(final long totalBytes, final long currBytes, final String fileName, final String appName) {
			}
			
			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
			}
		});
	}
}
