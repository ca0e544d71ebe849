/*
 * Handles the full-screen video load button: if the shared ClickFilter timestamp is at least
 * clickInterval old, it stamps the time and requests a full-screen video for the activity's codeId
 * with the argument 1; otherwise it only logs the click.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;
import com.zalteno.bubu.ad.FullScreenVideoActivity;

/**
 * 全屏视频加载按钮点击监听器
 */
public class FullScreenLoadClickListener implements View.OnClickListener {
	public final FullScreenVideoActivity activity;
	
	public FullScreenLoadClickListener(FullScreenVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 过滤间隔内的重复点击
		if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
			ClickFilter.lastClickTime = System.currentTimeMillis();
			try {
				FullScreenVideoActivity.requestFullScreenVideo(this.activity, this.activity.codeId,1);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
		}
	}
}
