package app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalteno.bubu.activity.PhraseTerminalActivity;
import com.zalteno.bubu.activity.SyneMexActivity;
import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.TurntableActivity;
import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.joke.JokeTerminalActivity;
import com.zalteno.bubu.rpc.data.HomeInfo;

import app.start.ClickFilter;

/**
 * Opens the page matching task.redirecttype. Taps use the same interval filter as the other home
 * listeners.
 */
public class HomeTaskRedirectListener implements View.OnClickListener{

    public static final l.a.a.a.a_2 staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.Task task;

    static {
        l.a.b.b.b factory = new l.a.b.b.b("HomeFragment.java", HomeTaskRedirectListener.class);
        staticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$6", "android.view.View", "view", "",
                        "void"), 1696);
    }

    public HomeTaskRedirectListener(HomeFragment homeFragment, HomeInfo.Task task) {
        this.homeFragment = homeFragment;
        this.task = task;
    }

    // 按任务的跳转类型打开对应页面
    public static final void handleRedirect(HomeTaskRedirectListener listener) {
        HomeInfo.Task task = listener.task;
        HomeFragment homeFragment = listener.homeFragment;
        if (task.redirecttype == 9) {
            if (!TextUtils.isEmpty(task.url)) {
                WebFragment.openUrlWithParams(HomeFragment.getParentActivity(homeFragment), task.url, task.title);
            }
        } else if (task.redirecttype == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", task.activity);
            PhraseTerminalActivity.start(HomeFragment.getAttachedActivity(homeFragment), PhraseFragment.class, bundle);
        } else if (task.redirecttype != 1) {
            if (task.redirecttype == 8) {
                Intent intent = new Intent(homeFragment.g(), SyneMexActivity.class);
                homeFragment.a(intent, null);
            } else if (task.redirecttype == 10) {
                //大转盘
                Intent intent = new Intent(homeFragment.g(), TurntableActivity.class);
                homeFragment.a(intent, null);
            } else if (task.redirecttype == 11) {
                //刮刮卡
                Intent intent = new Intent(homeFragment.g(), ScratchCardActivity.class);
                homeFragment.a(intent,null);
            } else if (task.redirecttype == 12) {
                JokeTerminalActivity.start(homeFragment.n());
            }
        }
    }

    @Override
    public void onClick(View v) {
        l.a.a.a joinPoint = l.a.b.b.b.a(staticPart, this, this, v);
        ClickFilter.check();
        l.a.a.b proceedingJoinPoint = (l.a.a.b) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.interval) {
            // The timestamp is updated before handleRedirect, so a failed redirect still blocks
            // taps for one interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // Any Throwable from a redirect is printed, not propagated.
                handleRedirect(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
