/*
 * Runs the coin home page. Home data is requested through RpcRequest each time the page becomes
 * visible and whenever loadHomeInfo is called. HomeInfoCallback hands each response to
 * bindHomeInfo, which stores it and rebuilds the page. The rebuilt parts are the seven-day sign
 * row, the bottom banner, the task rows in container1 and the time-limited rows in container2. The
 * view fields are filled by HomeFragment_ViewBinding before these methods run. loadRunInfoFor
 * fetches run info for one activity and opens VideoDialogFragment when a reward ad is picked.
 * confirmShown keeps the new-member reward dialog to one showing per fragment instance.
 */
package com.zalteno.bubu.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import common.util.AdPicker;
import app.network.RpcResultCallback;
import app.network.request.RpcRequest;
import app.ui.base.BaseFragment;
import app.ui.home.ClaimCountdownTimer;
import app.ui.home.HomeBannerClickListener;
import app.ui.home.HomeRefreshListener;
import app.ui.home.HomeRunCallback;
import app.ui.home.HomeTaskClickListener;
import app.ui.home.HomeTaskRedirectListener;
import app.ui.home.HomeTimeLimitClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zalteno.bubu.activity.PhraseTerminalActivity;
import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.TurntableActivity;
import com.zalteno.bubu.fragment.me.NewSignDialogFragment;
import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.rpc.data.SignInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 金币
 */

public class HomeFragment extends BaseFragment {

    /**
     * Set to true just before the new-member reward dialog is shown, so later binds with
     * need_confirm == 1 do not open it again.
     */
    public boolean confirmShown = false;

    /**
     * Written only through the static setSignIndex helper.
     */
    public int signIndex;

    /**
     * Latest non-null home data passed to bindHomeInfo, and null until then. The lottery click
     * handler in HomeFragment_ViewBinding reads it when the view is clicked.
     */
    public HomeInfo homeInfo;

    /**
     * These view fields are assigned by HomeFragment_ViewBinding and set back to null by its
     * unbind. bindHomeInfo and initView dereference them, so those methods need the bindings in
     * place.
     */
    public TextView tvCoinNumber;
    public TextView tvTitle;
    public TextView tvSustainTime;
    public LinearLayout llSignContainer;
    public LinearLayout container1;
    public LinearLayout container2;
    public PullToRefreshScrollView mPullRefreshScrollView;
    public ImageView goodLuckLotteryIv;
    public ImageView ivBottom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Requests run info for the id, passed as a decimal string, with empty type and request-id
     * strings. resultCallback is wrapped in a HomeRunCallback before it is handed to the request.
     */
    public final void loadRunInfoFor(long id) {
        String activityId = String.valueOf(id);
        String type = "";
        String requestId = "";
        RpcResultCallback resultCallback = new RpcResultCallback() {
            @Override
            public void onData(Object data) {
                RunInfo runInfo = (RunInfo) data;
                // When no reward ad is picked from ad_list, nothing is shown.
                Ad ad = AdPicker.pickRewardAd(runInfo.ad_list);
                if (ad != null) {
                    Fragment fragment = HomeFragment.this;
                    String videoCode = ad.code;
                    VideoDialogFragment dialogFragment = new VideoDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog's arguments carry the whole RunInfo, stored as a Serializable,
                    // together with the picked ad's code.
                    bundle.putSerializable("data", runInfo);
                    bundle.putString("videoCode", videoCode);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fragment.getFragmentManager(), "videoDialogFragment");
                }
            }

            // Errors are ignored here, so a failed request opens no dialog.
            @Override
            public void onErrorHandled(Throwable throwable) {

            }
        };
        RpcRequest.INSTANCE.fetchRunInfo(activityId, type, requestId, new HomeRunCallback(this, resultCallback));
    }

    /**
     * Sends the same request that setUserVisibleHint makes; the response reaches bindHomeInfo
     * through HomeInfoCallback.
     */
    public final void loadHomeInfo() {
        RpcRequest.INSTANCE.fetchHomeInfo(new HomeInfoCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Home data is requested each time the page becomes visible to the user.
        if (isVisibleToUser) {
            // A false hint sends no request and leaves the page as it is.
            RpcRequest.INSTANCE.fetchHomeInfo(new HomeInfoCallback(this));
        }
    }

    public final void bindHomeInfo(HomeInfo homeInfo) {
        // A null response changes nothing: the stored homeInfo and every view keep their previous
        // state.
        if (null == homeInfo) {
            return;
        }
        this.homeInfo = homeInfo;
        // Concatenating with "" turns the value into text. If the value is an int, passing it
        // directly would pick setText(int), which treats the number as a string resource id.
        tvCoinNumber.setText(homeInfo.totalnum + "");
        SignInfo signInfo = homeInfo.signinfo;
        // When cash is null, the title keeps whatever text it showed before.
        if (signInfo.cash != null) {
            tvTitle.setText(signInfo.cash.title);
        }

        tvSustainTime.setText("" + signInfo.sustaintime);
        // The row is cleared first so that repeated binds do not stack extra day cells.
        llSignContainer.removeAllViews();
        // Exactly seven day cells are built. Days with an index below cursign get red text; the
        // others get the unsigned icon. For example, cursign 3 makes days 1 to 3 red and gives
        // days 4 to 7 the unsigned icon.
        for (int i = 0; i < 7; i++) {
            View signView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_item, llSignContainer, false);
            TextView tvDay = signView.findViewById(R.id.tv_day);
            ImageView ivIcon = signView.findViewById(R.id.iv_icon);
            tvDay.setText("" + (i + 1) + "天");
            if (signInfo.cursign > i) {
                tvDay.setTextColor(Color.RED);
            } else {
                ivIcon.setImageResource(R.drawable.today_unsign);
            }
            if (i == 6) {
                // This runs after the branch above, so day 7 always ends with this icon, even when
                // it is unsigned.
                ivIcon.setImageResource(R.drawable.today_read);
            }
            llSignContainer.addView(signView);
        }

        if (signInfo.needadd == 1 || signInfo.redcash == 1) {
            // The sign dialog opens only while the fragment is added, not hidden, and its view is
            // attached to a window and visible. Otherwise it is skipped for this bind and can
            // appear on a later one.
            boolean show = isAdded() && !isHidden()
                    && getView() != null && getView().getWindowToken() != null && getView().getVisibility() == View.VISIBLE;
            if (show) {
                NewSignDialogFragment.show(this, signInfo);
            }
        }

        HomeInfo.Choujiang choujiang = homeInfo.choujiang;
        /**
         * 底部图片
         */
        List<HomeInfo.Dibutu> dibutu = homeInfo.dibutu;
        // Only the first bottom-image entry is used. When its icon is empty, ivBottom keeps its
        // earlier visibility, image and click listener.
        if (dibutu != null && dibutu.size() > 0) {
            HomeInfo.Dibutu data = homeInfo.dibutu.get(0);
            if (!TextUtils.isEmpty(data.icon)) {
                // When ads are off, the view is hidden but still gets the image and the click
                // listener.
                if (LoginEntry.getInstance().isShowAD()) {
                    ivBottom.setVisibility(View.VISIBLE);
                } else {
                    ivBottom.setVisibility(View.GONE);
                }
                Glide.with(activity).load(data.icon).into(ivBottom);
                ivBottom.setOnClickListener(new HomeBannerClickListener(this, data));
            }
        }

        List<HomeInfo.Task> tasks = homeInfo.tasks;
        // container1 is cleared only when the list is non-empty, so a null or empty task list
        // leaves the earlier rows in place.
        if (tasks != null && tasks.size() > 0) {
            container1.removeAllViews();
            for (int i = 0; i < homeInfo.tasks.size(); i++) {
                HomeInfo.Task task = homeInfo.tasks.get(i);
                // Tasks with redirecttype 7 use the watch-video row with daily-limit counters. All
                // other tasks use the plain row, with button text and a HomeTaskRedirectListener.
                if (task.redirecttype == 7) {
                    View signView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_watch_video, container1, false);
                    TextView tvTitle = signView.findViewById(R.id.tv_title);
                    TextView tvDescription = signView.findViewById(R.id.tv_description);
                    TextView tvPhraseContent = signView.findViewById(R.id.tv_phrase_content);
                    final ImageView ivIcon = signView.findViewById(R.id.iv_icon);
                    TextView tvCountDownTime = signView.findViewById(R.id.tv_count_down_time);
                    LinearLayout llCountDownTime = signView.findViewById(R.id.ll_count_down_time);
                    TextView tvRemainingTimes = signView.findViewById(R.id.tv_remaining_times);
                    TextView tvTotalTimes = signView.findViewById(R.id.tv_total_times);
                    tvTitle.setText(task.title);
                    tvDescription.setText(task.sub_title);
                    tvPhraseContent.setText("+" + task.limit.coin);
                    // Remaining claims for today. For example, day_limit 5 and cur_day_limit 2
                    // show "3" followed by "/5)".
                    int remaining = task.limit.day_limit - task.limit.cur_day_limit;
                    tvRemainingTimes.setText(remaining + "");
                    tvTotalTimes.setText("/" + task.limit.day_limit + ")");
                    Glide.with(activity).load(task.icon).into(ivIcon);
                    HomeTaskClickListener listener = new HomeTaskClickListener(this, task);
                    // If no claim has been used today, the row can be claimed at once. If some are
                    // used but some remain, an interval cooldown disables the button and starts a
                    // countdown. With no cooldown the row is claimable. With nothing left, or an
                    // unexpected remaining above day_limit, the row shows "come back tomorrow" and
                    // gets no click listener.
                    if (remaining == task.limit.day_limit) {
                        llCountDownTime.setEnabled(true);
                        llCountDownTime.setBackground(getResources().getDrawable(R.drawable.shape_home_button_bg));
                        signView.setOnClickListener(listener);
                        tvCountDownTime.setText("立即领取");
                    } else if (remaining < task.limit.day_limit) {
                        if (remaining > 0) {
                            if (task.limit.cur_interval_limit_ttl > 0) {
                                llCountDownTime.setEnabled(false);
                                llCountDownTime.setBackground(getResources().getDrawable(R.drawable.shape_home_button_gray_bg));
                                // The TTL is converted from seconds to milliseconds; for example,
                                // a TTL of 90 gives 90000 ms.
                                long total = task.limit.cur_interval_limit_ttl * 1000;
                                // No click listener is set on the row here. The listener is handed
                                // to the timer, together with the row and button views, and the
                                // timer ticks every 1000 ms.
                                new ClaimCountdownTimer(HomeFragment.this, total, 1000L, tvCountDownTime, llCountDownTime, signView, listener).start();
                            } else {
                                llCountDownTime.setEnabled(true);
                                llCountDownTime.setBackground(getResources().getDrawable(R.drawable.shape_home_button_bg));
                                signView.setOnClickListener(listener);
                                tvCountDownTime.setText("立即领取");
                            }
                        } else {
                            llCountDownTime.setEnabled(false);
                            llCountDownTime.setBackground(getResources().getDrawable(R.drawable.shape_home_button_gray_bg));
                            tvCountDownTime.setText("明日再领");
                        }
                    } else {
                        llCountDownTime.setEnabled(false);
                        llCountDownTime.setBackground(getResources().getDrawable(R.drawable.shape_home_button_gray_bg));
                        tvCountDownTime.setText("明日再领");
                    }

                    container1.addView(signView);
                } else {
                    View signView = LayoutInflater.from(getContext()).inflate(R.layout.item_home, container1, false);
                    TextView tvTitle = signView.findViewById(R.id.tv_title);
                    TextView tvDescription = signView.findViewById(R.id.tv_description);
                    TextView tvPhraseContent = signView.findViewById(R.id.tv_phrase_content);
                    final ImageView ivIcon = signView.findViewById(R.id.iv_icon);
                    tvTitle.setText(task.title);
                    tvDescription.setText(task.sub_title);
                    tvPhraseContent.setText(task.buttontext);
                    Glide.with(activity).load(task.icon).into(ivIcon);
                    signView.setOnClickListener(new HomeTaskRedirectListener(this, task));
                    container1.addView(signView);
                }
            }
        }

        List<HomeInfo.TimeLimit> limits = homeInfo.limits;
        // The same rule as for tasks applies: container2 is cleared only when the list is
        // non-empty. Each row opens its entry through HomeTimeLimitClickListener.
        if (limits != null && limits.size() > 0) {
            container2.removeAllViews();
            for (int i = 0; i < homeInfo.limits.size(); i++) {
                HomeInfo.TimeLimit limit = homeInfo.limits.get(i);
                View signView = LayoutInflater.from(getContext()).inflate(R.layout.item_home, container2, false);
                TextView tvTitle = signView.findViewById(R.id.tv_title);
                TextView tvDescription = signView.findViewById(R.id.tv_description);
                TextView tvPhraseContent = signView.findViewById(R.id.tv_phrase_content);
                final ImageView ivIcon = signView.findViewById(R.id.iv_icon);
                tvTitle.setText(limit.title);
                tvDescription.setText(limit.sub_title);
                tvPhraseContent.setText(limit.buttontext);
                Glide.with(activity).load(limit.icon).into(ivIcon);
                signView.setOnClickListener(new HomeTimeLimitClickListener(this, limit));
                container2.addView(signView);
            }
        }
        // After a successful bind, the error view inherited from BaseFragment is hidden.
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }

        //新人赠送金币对话框
        if (homeInfo != null && homeInfo.need_confirm == 1 && !confirmShown) {
            // The flag is set before the dialog is shown, so the dialog opens at most once per
            // fragment instance, with the fixed text "+4000".
            confirmShown = true;
            NewMembeRewardDialogFragment.show(activity, "+4000");
        }
    }

    @Override
    public void initView(View contentView) {
        // Runs while mPullRefreshScrollView is already bound, because it is dereferenced here;
        // pull-to-refresh is handled by HomeRefreshListener.
        mPullRefreshScrollView.setOnRefreshListener(new HomeRefreshListener(this));
    }

    public void openTurntableActivity() {
        // The null second argument passes no launch options.
        startActivity(new Intent(getActivity(), TurntableActivity.class), null);
    }

    public void openScratchCardActivity() {
        startActivity(new Intent(getActivity(), ScratchCardActivity.class), null);
    }

    public void openPhraseActivity() {
        Bundle bundle = new Bundle();
        // The phrase screen is hosted by PhraseTerminalActivity, which receives the PhraseFragment
        // class and an empty argument bundle.
        PhraseTerminalActivity.start(activity, PhraseFragment.class, bundle);
    }

    /**
     * These static helpers let other classes write signIndex and read the host activity field
     * inherited from BaseFragment.
     */
    public static void setSignIndex(HomeFragment fragment, int signIndex) {
        fragment.signIndex = signIndex;
    }

    public static Activity getHostActivity(HomeFragment fragment) {
        return fragment.activity;
    }
}
