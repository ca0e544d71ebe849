package app.ui.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.start.ClickFilter;

/**
 * Opens the time-limited item's url in WebFragment, using the same tap filter as the banner.
 */
public class HomeTimeLimitClickListener implements View.OnClickListener{

    public static final l.a.a.a.a_2 staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.TimeLimit limit;

    static {
        l.a.b.b.b factory = new l.a.b.b.b("HomeFragment.java", HomeTimeLimitClickListener.class);
        staticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$3", "android.view.View", "view", "",
                        "void"), 916);
    }

    public HomeTimeLimitClickListener(HomeFragment homeFragment, HomeInfo.TimeLimit limit) {
        this.homeFragment = homeFragment;
        this.limit = limit;
    }

    @Override
    public void onClick(View v) {
        l.a.a.a joinPoint = l.a.b.b.b.a(staticPart, this, this, v);
        ClickFilter.check();
        l.a.a.b proceedingJoinPoint = (l.a.a.b) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.interval) {
            // Accepted taps reset the timer before the url check, so even a tap with an empty url
            // blocks taps for the next interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                if (!TextUtils.isEmpty(limit.url)) {
                    WebFragment.openUrlWithParams(HomeFragment.getHostActivity(homeFragment), limit.url, limit.title);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
