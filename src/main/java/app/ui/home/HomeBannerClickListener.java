package app.ui.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.start.ClickFilter;

/**
 * Opens the banner's url and title in WebFragment. Taps closer together than ClickFilter.interval
 * are dropped and logged.
 */
public class HomeBannerClickListener implements View.OnClickListener{

    public static final l.a.a.a.a_2 staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.Dibutu banner;

    static {
        l.a.b.b.b factory = new l.a.b.b.b("HomeFragment.java", HomeBannerClickListener.class);
        staticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$2", "android.view.View", "view", "",
                        "void"), 760);
    }

    public HomeBannerClickListener(HomeFragment homeFragment, HomeInfo.Dibutu banner) {
        this.homeFragment = homeFragment;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        l.a.a.a joinPoint = l.a.b.b.b.a(staticPart, this, this, v);
        ClickFilter.check();
        l.a.a.b proceedingJoinPoint = (l.a.a.b) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.interval) {
            // Reached only when at least ClickFilter.interval ms have passed since the last
            // accepted tap. With an interval of 500, a tap 300 ms later is dropped. The timestamp
            // is set before opening, so a failing open still starts a new interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // A null or empty url does nothing.
                if (!TextUtils.isEmpty(banner.url)) {
                    WebFragment.openUrlWithParams(HomeFragment.getOwnerActivity(homeFragment), banner.url, banner.title);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
