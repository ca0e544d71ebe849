package app.ui.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.aop.ClickFilter;

/**
 * Opens the banner's url and title in WebFragment. Taps closer together than ClickFilter.clickInterval
 * are dropped and logged.
 */
public class HomeBannerClickListener implements View.OnClickListener{

    public static final org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.Dibutu banner;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeFragment.java", HomeBannerClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$2", "android.view.View", "view", "",
                        "void"), 760);
    }

    public HomeBannerClickListener(HomeFragment homeFragment, HomeInfo.Dibutu banner) {
        this.homeFragment = homeFragment;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
        ClickFilter.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // Reached only when at least ClickFilter.clickInterval ms have passed since the last
            // accepted tap. With an interval of 500, a tap 300 ms later is dropped. The timestamp
            // is set before opening, so a failing open still starts a new interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // A null or empty url does nothing.
                if (!TextUtils.isEmpty(banner.url)) {
                    WebFragment.openUrlWithParams(HomeFragment.getHostActivity(homeFragment), banner.url, banner.title);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
