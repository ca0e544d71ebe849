/*
 * Scratch-card home page. On each resume it fetches the scratch-card info and the sign status for
 * the activity id that ActivityRouter returns for 11. From the info it fills a notice ViewFlipper,
 * the header and a RecyclerView of card pages. The loaded ScratchcardInfo stays in scratchCardInfo
 * and is read later by the click handler, the reward-video launcher and the rule and award
 * dialogs. While the fragment is visible to the user it is registered on the default EventBus.
 * Item-click events open the lottery page and sometimes a reward video, and UPDATE events reload
 * the data.
 */
package com.zalteno.bubu.fragment.ScratchCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteno.bubu.activity.ScratchCardLotteryActivity;
import com.zalteno.bubu.activity.ScratchCardRankActivity;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;
import com.zalteno.bubu.scratchcard.HeaderView;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.jidianzhang.R;

import androidx.recyclerview.widget.DividerItemDecoration;

import common.util.AdPicker;
import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.network.RpcResultCallback;
import app.rpc.request.ScratchcardRepository;
import app.scratchcard.CircleCropTransform;
import app.scratchcard.RuleDialog;
import app.scratchcard.ScratchCardAdapter;
import app.scratchcard.ScratchCardAwardDialog;
import app.scratchcard.SignDialog;
import app.ui.base.BaseFragment;
import app.ui.base.MarkerInterface;
import app.ui.scratch.ScratchCardCallback;
import app.util.RxUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ScratchCardFragment extends BaseFragment implements MarkerInterface {

    public ImageView imageBack;
    public ViewFlipper viewFlipperNotice;
    public RelativeLayout relativeRule;
    public ImageView imageAward;
    public ImageView imageRank;
    public ImageView imageSign;
    public HeaderView headerView;
    public RecyclerView recyclerView;

    public ScratchCardAdapter adapter;
    public ScratchCardAwardDialog awardDialog;
    public RuleDialog ruleDialog;
    public SignDialog signDialog;

    /**
     * Null until the first successful load; openRule and openAward do nothing while it is null.
     */
    public ScratchcardInfo scratchCardInfo;
    /**
     * The page taken from the most recent item-click event.
     */
    public ScratchcardInfo.PageContent clickedPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch_card;
    }

    @Override
    public void initView(View view) {
        viewFlipperNotice.setInAnimation(activity, R.anim.push_bottom_in);
        viewFlipperNotice.setOutAnimation(activity, R.anim.push_top_out);
        // Each notice stays on screen for 5000 ms before the next one slides in.
        viewFlipperNotice.setFlipInterval(5000);
        viewFlipperNotice.setAutoStart(true);

        adapter = new ScratchCardAdapter(activity);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // The divider between card rows uses this drawable, not the platform's default divider.
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape_txt_bg_15));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    public final void loadScratchCardInfo() {
        // The id is passed to the repository through RxUtils.concat with an empty second argument.
        int activityId = ActivityRouter.findActivityId(11);

        ScratchcardRepository.instance.fetchScratchcardInfo(RxUtils.concat(activityId, ""), new RpcResultCallback<ScratchcardInfo>() {
            @Override
            public void onResult(RpcResult<ScratchcardInfo> result) {
                // A null result or null data shows a toast and finishes the host activity, so the
                // page is never left showing an empty card list.
                if (result == null || result.data == null) {
                    Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }
                scratchCardInfo = result.data;
                headerView.setContent(scratchCardInfo);
                ArrayList<ScratchcardInfo.Notice> noticeList = scratchCardInfo.notice_list;

                if (noticeList != null && noticeList.size() > 0) { // 非空跑马灯设置
                    viewFlipperNotice.setVisibility(View.VISIBLE);
                    // Flipping stops and the old views are removed before rebuilding. Without
                    // this, each reload would append a second copy of the notices. Flipping
                    // restarts only after all new views are added.
                    viewFlipperNotice.stopFlipping();
                    viewFlipperNotice.removeAllViews();

                    for (ScratchcardInfo.Notice notice : noticeList) {
                        // Inflated without a parent; the ViewFlipper becomes its parent at addView
                        // below.
                        View flipperView = LayoutInflater.from(activity).inflate(R.layout.a_scratch_card_notice_view, null);
                        ImageView avatarIV = flipperView.findViewById(R.id.image_srcatchcard_avatar);
                        TextView awardInfoTV = flipperView.findViewById(R.id.tv_scratch_card_award_info);

                        com.bumptech.glide.DrawableTypeRequest<String> load = Glide.with(activity).load(notice.icon);
                        load.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(activity)});
                        load.into(avatarIV);
                        // The prefix is built here from the user's name. RxUtils.appendAndSetText
                        // receives the prize amount, the suffix and the target TextView.
                        RxUtils.appendAndSetText(new StringBuilder().append("用户").append(notice.name)
                                .append("刮中"), notice.money, "元现金", awardInfoTV);
                        viewFlipperNotice.addView(flipperView);
                    }
                    viewFlipperNotice.startFlipping();
                } else {
                    // A null or empty notice list removes stale notices and hides the flipper
                    // entirely.
                    viewFlipperNotice.removeAllViews();
                    viewFlipperNotice.setVisibility(View.GONE);
                }

                // 刮卡赚现金
                adapter .setPages(scratchCardInfo.page_content);
                adapter .setInfo(scratchCardInfo);
                // The adapter is set again on every load, after it has been given the new pages
                // and info.
                recyclerView.setAdapter(adapter);
            }

            // A failure only says so. The page keeps whatever it last showed.
            @Override
            public void onError(Throwable error) {
                Toast.makeText(activity, "加载失败，请重试。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The fragment is subscribed to EventBus only while it is visible to the user. The
     * isRegistered checks prevent a second register, which EventBus rejects with an exception, and
     * an unregister of an object that was never registered.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the lottery or rank page shows fresh data.
        loadScratchCardInfo();

        int activityId = ActivityRouter.findActivityId(11);
        // The sign status goes to a ScratchCardCallback that holds this fragment.
        ScratchcardRepository.instance.fetchScratchcardSign(RxUtils.concat(activityId, ""), new ScratchCardCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScratchCompleteEvent event) {
        if (event.getType() == ScratchCompleteEvent.ScratchEventType.SCRATCH_CARD_ITEM_CLICK) {
            // The page arrives as a Serializable under the "item" key of the event's bundle.
            clickedPage = (ScratchcardInfo.PageContent) event.getBundle().getSerializable("item");
            if (null != clickedPage) {
                // is_exp 0: the lottery page always opens. A reward video follows every sixth run:
                // totalRun 6 or 12 plays it, while 0 and 7 do not. totalRun comes from the last
                // loaded info, read before the lottery page starts.
                if (clickedPage.is_exp == 0) {
                    int totalRun = scratchCardInfo.extra_award.total_run;

                    Intent intent = new Intent(activity, ScratchCardLotteryActivity.class);
                    intent.putExtra("id", clickedPage.pos);
                    startActivity(intent);

                    if (0 != totalRun && totalRun % 6 == 0) {
                        playRewardVideo();
                    }
                } else if (clickedPage.is_exp == 1) {
                    // is_exp 1: with num 0 only a toast appears. Otherwise the lottery page opens
                    // and a reward video always plays. Any other is_exp value does nothing.
                    if (clickedPage.num == 0) {
                        // 今日刮卡数量已用完
                        Toast.makeText(activity, "今日刮卡数量已领取完 请明日再来", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(activity, ScratchCardLotteryActivity.class);
                    intent.putExtra("id", clickedPage.pos);
                    startActivity(intent);

                    playRewardVideo();
                }
            }
        } else if (event.getType() == ScratchCompleteEvent.ScratchEventType.UPDATE) {
            // 更新页面
            loadScratchCardInfo();
        }
    }

    /**
     * The toast is shown even when no ad ends up launching. A reward ad is picked from ad_list,
     * and it is launched with the activity id only when its code is non-empty.
     */
    public final void playRewardVideo() {
        // 展示视频
        // 1. 善意提醒 视频结束后即可继续刮奖
        Toast.makeText(activity, "视频结束后即可继续刮奖", Toast.LENGTH_SHORT).show();
        // 2. 获取广告策略展现广告
        ArrayList<Ad> listAds = scratchCardInfo.ad_list;
        if (null != listAds) {
            Ad ad = AdPicker.pickRewardAd(listAds);
            if (null != ad && !TextUtils.isEmpty(ad.code)) {
                RewardVideoActivity.launch(activity, ad.code, scratchCardInfo.activity_id);
            }
        }
    }

    public void close() {
        activity.finish();
    }

    public void openRule() {
        // Open a dialog to show the rule

        if (scratchCardInfo == null) {
            return;
        }
        // Created on first use and reused afterwards, so repeated taps show the same dialog.
        if (ruleDialog == null) {
            ruleDialog = new RuleDialog(activity);
        }
        ruleDialog.show();
        // scratchCardInfo has loaded, as checked above.
        ruleDialog.contentText.setText(scratchCardInfo.help_message);
    }

    public void openAward() {
        // Open a dialog to show my award

        if (scratchCardInfo == null) {
            return;
        }
        // Created once and reused. Its coin value is refreshed from the latest loaded info on each
        // open.
        if (awardDialog == null) {
            awardDialog = new ScratchCardAwardDialog(activity);
        }
        awardDialog.show();
        awardDialog.myCoin = scratchCardInfo.user_coin;
    }

    public void openRank() {
        // Open the rank in a new page

        Intent intent = new Intent(activity, ScratchCardRankActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike the rule and award dialogs, this one does not depend on loaded info, so it opens even
     * before the first load.
     */
    public void openSign() {
        // Open the sign dialog

        if (signDialog == null) {
            signDialog = new SignDialog(activity);
        }
        signDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the stored screen size when the fragment is created, before any view is built.
        DeviceInfo.updateScreenSize(getContext());
    }
}
