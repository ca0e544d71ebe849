/*
 * Routes a home task tap to its destination by redirecttype, after the shared ClickFilter interval
 * check. onClick does the filtering and hands off to the static handleRedirect, which reads the
 * listener's task and fragment and opens a web page, a terminal activity or one of several game
 * activities.
 */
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

import app.aop.ClickFilter;

public class HomeTaskRedirectListener implements View.OnClickListener{

    public static final org.aspectj.lang.JoinPoint.StaticPart staticPart;

    public final HomeFragment homeFragment;
    public final HomeInfo.Task task;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeFragment.java", HomeTaskRedirectListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$6", "android.view.View", "view", "",
                        "void"), 1696);
    }

    public HomeTaskRedirectListener(HomeFragment homeFragment, HomeInfo.Task task) {
        this.homeFragment = homeFragment;
        this.task = task;
    }

    // 按任务的跳转类型打开对应页面
    public static final void handleRedirect(HomeTaskRedirectListener listener) {
        // Works from the passed listener rather than from this, so it can be called for any
        // listener instance.
        HomeInfo.Task task = listener.task;
        HomeFragment homeFragment = listener.homeFragment;
        // Mapping: 9 web url (skipped if empty), 2 phrase screen, 8 SyneMexActivity, 10 turntable,
        // 11 scratch card, 12 jokes; type 1 and any unlisted type, such as 7, fall through with no
        // action.
        if (task.redirecttype == 9) {
            if (!TextUtils.isEmpty(task.url)) {
                WebFragment.openUrlWithParams(HomeFragment.getHostActivity(homeFragment), task.url, task.title);
            }
        } else if (task.redirecttype == 2) {
            Bundle bundle = new Bundle();
            // PhraseFragment receives the task's activity object under the "data" key.
            bundle.putSerializable("data", task.activity);
            PhraseTerminalActivity.start(HomeFragment.getHostActivity(homeFragment), PhraseFragment.class, bundle);
        } else if (task.redirecttype != 1) {
            if (task.redirecttype == 8) {
                Intent intent = new Intent(homeFragment.getActivity(), SyneMexActivity.class);
                // Passing null options starts the activity with default options.
                homeFragment.startActivity(intent, null);
            } else if (task.redirecttype == 10) {
                //大转盘
                Intent intent = new Intent(homeFragment.getActivity(), TurntableActivity.class);
                homeFragment.startActivity(intent, null);
            } else if (task.redirecttype == 11) {
                //刮刮卡
                Intent intent = new Intent(homeFragment.getActivity(), ScratchCardActivity.class);
                homeFragment.startActivity(intent, null);
            } else if (task.redirecttype == 12) {
                // Uses the fragment's context, which is null once the fragment is detached.
                JokeTerminalActivity.start(homeFragment.getContext());
            }
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
        ClickFilter.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        // 过滤间隔内的重复点击
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // Stamped before redirecting, so a failed redirect still blocks taps for the next
            // interval.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // Any Throwable from the redirect, such as one caused by a null task field, is
                // printed and swallowed.
                handleRedirect(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
