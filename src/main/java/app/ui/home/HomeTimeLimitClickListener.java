/*
 * Opens a time-limited home offer in WebFragment when tapped, passing its url and title; empty
 * urls are ignored, and taps inside ClickFilter's shared interval are dropped with an error log
 * instead.
 */
package app.ui.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.aop.ClickFilter;

public class HomeTimeLimitClickListener implements View.OnClickListener{

    public static final org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.TimeLimit limit;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeFragment.java", HomeTimeLimitClickListener.class);
        // Built once when the class loads, and the join point made from it in onClick carries this
        // listener and the clicked view.
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$3", "android.view.View", "view", "",
                        "void"), 916);
    }

    public HomeTimeLimitClickListener(HomeFragment homeFragment, HomeInfo.TimeLimit limit) {
        this.homeFragment = homeFragment;
        this.limit = limit;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
        ClickFilter.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // Updating the shared timestamp here also starts the interval for the banner, task and
            // retry listeners.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                if (!TextUtils.isEmpty(limit.url)) {
                    // The host activity comes from HomeFragment's static accessor, and an
                    // exception while opening the page is printed so that the click ends quietly.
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
