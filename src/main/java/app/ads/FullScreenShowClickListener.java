/*
 * Handles the full-screen video show button under the same shared ClickFilter interval as the load
 * button: an accepted click shows the activity's stored full-screen ad, if there is one, for the
 * GAME_GIFT_BONUS scene and then clears it through setFullScreenVideoAd.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalteno.bubu.ad.FullScreenVideoActivity;

/**
 * 全屏视频展示按钮点击监听器
 */
public class FullScreenShowClickListener implements View.OnClickListener {
	public final FullScreenVideoActivity activity;
	
	public FullScreenShowClickListener(FullScreenVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 过滤间隔内的重复点击
		if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
			ClickFilter.lastClickTime = System.currentTimeMillis();
			try {
				TTFullScreenVideoAd ad = activity.fullScreenVideoAd;
				if (ad != null) {
					ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
					// Clearing the stored ad means a later click shows nothing until another ad is
					// stored.
					FullScreenVideoActivity.setFullScreenVideoAd(activity, null);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
		}
	}
}
