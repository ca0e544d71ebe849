/*
 * Handles pull-to-refresh on the home scroll view: it requests home info and binds a successful
 * reply into HomeFragment, and on failure it shows a network-error overlay whose retry button
 * reloads the page. Each reply path calls onRefreshComplete to stop the pull spinner. The retry
 * listener shares ClickFilter's static timestamp with the other home click listeners, so a recent
 * tap on any of them can block a retry.
 */
package app.ui.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.view.ErrorLayout;
import com.zalteno.jidianzhang.R;

import app.network.RpcResultCallback;
import app.network.request.RpcRequest;
import app.aop.ClickFilter;

public class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final HomeFragment homeFragment;


    public HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        RpcRequest.INSTANCE.fetchHomeInfo(new RpcResultCallback() {
            @Override
            public void onData(Object data) {
                HomeInfo homeInfo = (HomeInfo) data;
                // Sign index 1 marks a pull refresh; the retry button uses 2 instead. It is set
                // before bindHomeInfo runs.
                HomeFragment.setSignIndex(homeFragment, 1);
                homeFragment.bindHomeInfo(homeInfo);
                // Called after binding, so the spinner stays until the new data is on screen.
                homeFragment.mPullRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onErrorHandled(Throwable error) {
                homeFragment.mPullRefreshScrollView.onRefreshComplete();
                View.OnClickListener retryListener = new RetryClickListener(homeFragment);
                // 首次出错时把错误页加到窗口上
                if (homeFragment.errorLayout == null) {
                    // Inflated with a null parent and added straight to the window's decor view,
                    // so it overlays the whole activity; the cast requires the decor view to be a
                    // FrameLayout.
                    homeFragment.errorLayout = (ErrorLayout) LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.layout_net_error, null);
                    ((FrameLayout) homeFragment.getActivity().getWindow().getDecorView()).addView(homeFragment.errorLayout);
                }
                // A fresh retry listener replaces the previous one on each failure.
                homeFragment.errorLayout.setOnclick(retryListener);
                homeFragment.errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private static class RetryClickListener implements View.OnClickListener {
        public static final org.aspectj.lang.JoinPoint.StaticPart staticPart;

        private final HomeFragment homeFragment;

        static {
            // The join-point metadata is built once when the class loads and reused for every
            // click.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeFragment.java", RetryClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.fragment.home.HomeFragment$8$1$1",
                            "android.view.View", "view", "", "void"), 1964);
        }

        RetryClickListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        @Override
        public void onClick(View view) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, view);
            ClickFilter.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
            // 过滤间隔内的重复点击
            if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
                // Recording the time before the reload means a reload that throws still starts a
                // new filter interval.
                ClickFilter.lastClickTime = System.currentTimeMillis();
                try {
                    // Any exception thrown synchronously by setSignIndex or loadHomeInfo is
                    // printed and swallowed, so the click does not propagate it.
                    HomeFragment.setSignIndex(homeFragment, 2);
                    homeFragment.loadHomeInfo();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("ClickFilterHook", "重复点击,已过滤");
            }
        }
    }
}
