/*
 * Click handler for a home task: after passing the shared ClickFilter interval, it requests run
 * info for the task's activity, but only when redirecttype is 7; every other type does nothing
 * here.
 */
package app.ui.home;

import android.util.Log;
import android.view.View;

import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.aop.ClickFilter;

public class HomeTaskClickListener implements View.OnClickListener{

    public static final org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.Task task;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeFragment.java", HomeTaskClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$4", "android.view.View", "view", "",
                        "void"), 1320);
    }

    public HomeTaskClickListener(HomeFragment homeFragment, HomeInfo.Task task) {
        this.homeFragment = homeFragment;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
        ClickFilter.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // The timestamp is shared with every ClickFilter user, so with a 500 ms interval, a
            // task tap 200 ms after a banner tap is dropped and logged.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                if (task.redirecttype == 7){
                    // A null task.activity throws here and is caught below, so the click only logs
                    // a stack trace.
                    homeFragment.loadRunInfoFor(task.activity.activity_id);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
