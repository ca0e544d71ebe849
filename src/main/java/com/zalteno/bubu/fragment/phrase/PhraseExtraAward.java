/*
 * Lists reward tiers for the number of phrase questions answered correctly, and lets the user
 * claim a reached tier after watching a reward video. launch packs a PhraseExtra into the
 * arguments and opens the fragment in DialogActivity. initView reads it back, shows the running
 * count and fills the list through ExtraAdapter. Tapping a reached row passes a time-based click
 * filter, starts the video and stores that row as pendingClaim. When a VideoCompleteEvent arrives
 * on the main thread, onMessageEvent sends the claim for the stored tier and clears it, so each
 * completed video claims at most once.
 */
package com.zalteno.bubu.fragment.phrase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.ExtraInfo;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.aop.ClickFilter;
import app.network.ApiClient;
import app.network.api.BaseApi;
import app.network.request.RpcRequest;
import app.ui.base.BaseFragment;
import phrase.ui.PhraseExtraAwardCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.List;

public class PhraseExtraAward extends BaseFragment {
    public TextView title;

    public ListView listView;

    /**
     * Set in initView from the "data" argument. The adapter and the click listener read it for the
     * count, activity id and ads.
     */
    public PhraseExtra phraseExtra;

    /** The reached tier whose video is playing, claimed when VideoCompleteEvent arrives. */
    public RewardClickListener pendingClaim;

    public PhraseExtraAward() {
        BaseApi api = ApiClient.INSTANCE.retrofit.create(BaseApi.class);
    }

    /**
     * Builds one row per ExtraInfo. Each row compares its tier's cnt with the shared
     * phraseExtra.currentFinishNum.
     */
    public class ExtraAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public List<ExtraInfo> extraInfos;

        public ExtraAdapter(Context context, List<ExtraInfo> extraInfos) {
            this.extraInfos = extraInfos;
            inflater = LayoutInflater.from(context);
        }

        PhraseExtraAward getFragment() {
            return PhraseExtraAward.this;
        }

        @Override
        public int getCount() {
            return extraInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return extraInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through convertView, so every branch below must overwrite the
         * progress, texts, colours and click listener left by an earlier tier.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_phrase_extra, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = convertView.findViewById(R.id.tv_title);
                viewHolder.amountView = convertView.findViewById(R.id.tv_money);
                viewHolder.statusView = convertView.findViewById(R.id.tv_get);
                viewHolder.progressBar = convertView.findViewById(R.id.progressbar);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ExtraInfo extraInfo = extraInfos.get(position);
            // Progress is currentFinishNum over cnt as a percentage, capped at 100: 3 of 5 gives
            // 60, and 7 of 5 gives 100. With both at 0, the division yields NaN, which casts to 0.
            if (phraseExtra.currentFinishNum > extraInfo.cnt) {
                viewHolder.progressBar.setProgress(100);
            } else {
                viewHolder.progressBar.setProgress((int) ((double) phraseExtra.currentFinishNum * 100 / (double) extraInfo.cnt));
            }
            // Unreached rows show how many more correct answers are needed, so cnt 10 with 4 done
            // reads 6. They get a null listener so that a recycled reached row stays untappable.
            if (extraInfo.is_reached == 0) {
                viewHolder.statusView.setBackgroundResource(R.drawable.shape_button_phra_extra_un_bg);
                viewHolder.statusView.setTextColor(Color.parseColor("#9E7433"));
                viewHolder.titleView.setText("再答对" + (extraInfo.cnt - phraseExtra.currentFinishNum) + "题目");
                convertView.setOnClickListener(null);
            } else {
                viewHolder.titleView.setText("任务达成");
                viewHolder.statusView.setBackgroundResource(R.drawable.shape_button_phra_extra_bg);
                viewHolder.statusView.setTextColor(Color.RED);
                convertView.setOnClickListener(new RewardClickListener(this, extraInfo));
            }
            viewHolder.amountView.setText("+" + extraInfo.coin);
            return convertView;
        }

        /**
         * Called after the video completes. A tier whose coin_recieved is non-zero only shows an
         * already-claimed toast; otherwise the claim sends the activity id and the tier's cnt.
         */
        public final void claimReward(ExtraInfo extraInfo) {
            if (extraInfo.coin_recieved != 0) {
                Toast.makeText(activity, "奖励已经领取过了", Toast.LENGTH_SHORT).show();
                return;
            }
            RpcRequest.INSTANCE.claimContinueAward("" + phraseExtra.activityId, extraInfo.cnt,
                new PhraseExtraAwardCallback(this));
        }
    }

    /**
     * Caches the row's subviews on the convertView tag so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView titleView;
        public TextView amountView;
        public TextView statusView;
        public ProgressBar progressBar;
    }

    /**
     * Click handler for a reached row. It holds the adapter, to reach the fragment, and the tier
     * to claim.
     */
    public static class RewardClickListener implements View.OnClickListener {
        // Static join point of onClick, used by the woven click filter below.
        public static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

        static {
            Factory factory = new Factory("PhraseExtraAward.java", RewardClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.fragment.phrase.PhraseExtraAward$ExtraAdapter$1",
                            "android.view.View", "view", "", "void"), 520);
        }

        public final ExtraAdapter adapter;
        public final ExtraInfo info;

        public RewardClickListener(ExtraAdapter adapter, ExtraInfo info) {
            this.adapter = adapter;
            this.info = info;
        }

        /**
         * Launches the video and keeps this row's tier; claimReward runs once the video completes
         * (onMessageEvent). Nothing happens when no reward ad is picked.
         */
        public static final void playRewardAndClaim(RewardClickListener listener) {
            PhraseExtraAward fragment = listener.adapter.getFragment();
            Ad ad = AdPicker.pickRewardAd(fragment.phraseExtra.ads);
            if (ad != null) {
                RewardVideoActivity.launch(fragment.getActivity(), ad.code, fragment.phraseExtra.activityId);
                ExtraAdapter adapter = listener.adapter;
                List<ExtraInfo> extraInfos = adapter.extraInfos;
                // Only one tier can be pending: a later tap replaces an earlier one if its video
                // has not yet completed.
                fragment.pendingClaim = listener;
            }
        }

        @Override
        public void onClick(View v) {
            // Click filter advice: clicks arriving within the filter interval are dropped.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            ClickFilter.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // ClickFilter's lastClickTime is shared, so a tap within clickInterval of any accepted
            // tap is logged and dropped. Any exception from starting the video is printed, not
            // thrown.
            if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
                ClickFilter.lastClickTime = System.currentTimeMillis();
                try {
                    playRewardAndClaim(this);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                Log.e("ClickFilterHook", "重复点击,已过滤");
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_phrase_extra_award;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy. The isRegistered checks avoid a
        // duplicate-registration error from EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        // Clearing pendingClaim after the claim stops a later completion event, such as one from
        // another video, from claiming the same tier again.
        if (pendingClaim != null) {
            pendingClaim.adapter.claimReward(pendingClaim.info);
            pendingClaim = null;
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // Expects the "data" argument set by launch. The title shows the current correct-answer
        // count.
        phraseExtra = (PhraseExtra) bundle.getSerializable("data");
        title.setText(" 当前累计答对题数目: " + phraseExtra.currentFinishNum + "题");
        listView.setAdapter(new ExtraAdapter(getContext(), phraseExtra.extraInfos));
    }

    public static void launch(Activity activity, PhraseExtra extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", extra);
        DialogActivity.start(activity, PhraseExtraAward.class, bundle);
    }

    /**
     * Serializable so that launch can place it in the Bundle as a single argument.
     */
    public static class PhraseExtra implements Serializable {
        public String activityId;
        public int currentFinishNum;
        public List<ExtraInfo> extraInfos;
        public List<Ad> ads;
    }
}
