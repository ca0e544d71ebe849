package app.ui.home;

import android.util.Log;
import android.view.View;

import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.start.ClickFilter;

/**
 * Acts only on tasks whose redirecttype is 7; taps on all other types are accepted and then do
 * nothing.
 */
public class HomeTaskClickListener implements View.OnClickListener{

    public static final l.a.a.a.a_2 staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.Task task;

    static {
        l.a.b.b.b factory = new l.a.b.b.b("HomeFragment.java", HomeTaskClickListener.class);
        staticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$4", "android.view.View", "view", "",
                        "void"), 1320);
    }

    public HomeTaskClickListener(HomeFragment homeFragment, HomeInfo.Task task) {
        this.homeFragment = homeFragment;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        l.a.a.a joinPoint = l.a.b.b.b.a(staticPart, this, this, v);
        ClickFilter.check();
        l.a.a.b proceedingJoinPoint = (l.a.a.b) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.interval) {
            // Stamping before the work keeps a failing load from being retried within the
            // interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                if (task.redirecttype == 7){
                    // task.activity must be non-null here. An NPE would be caught and printed
                    // below.
                    HomeFragment.loadRunInfoFor(homeFragment, task.activity.activity_id);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
