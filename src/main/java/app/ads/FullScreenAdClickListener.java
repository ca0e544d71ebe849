package app.ads;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;
import com.zalteno.bubu.ad.FullScreenVideoActivity;

public class FullScreenAdClickListener implements View.OnClickListener {
    public final FullScreenVideoActivity activity;

    public FullScreenAdClickListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // The timestamp is shared through ClickFilter, so a click here also blocks the
            // other filtered buttons for one interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // Uses a fixed code id, not the activity's codeId, and passes 2 where
                // FullScreenLoadClickListener passes 1.
                FullScreenVideoActivity.requestFullScreenVideo(activity, "YOUR_FULLSCREEN_CODE_ID",2);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
    }
}
