/*
 * Shows the scratch-card lobby. onCreate sets up an immersive window, the notice flipper and the
 * card list. Each onResume reloads the lobby info and asks for the sign-in state. loadData fetches
 * ScratchcardInfo and keeps it in scratchcardInfo, and openAward, openRule and playRewardVideo all
 * read that field. Card taps and refresh requests arrive as ScratchCompleteEvent posts on the
 * EventBus and are handled on the main thread. A tap opens ScratchCardLotteryActivity for the
 * chosen position and may follow it with a reward video.
 */
package com.zalteno.bubu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.start.ui.ScratchCardCallback;
import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.network.RpcResultCallback;
import app.rpc.request.ScratchcardRepository;
import app.scratchcard.CircleCropTransform;
import app.scratchcard.RuleDialog;
import app.scratchcard.ScratchCardAdapter;
import app.scratchcard.ScratchCardAwardDialog;
import app.scratchcard.ScratchProgressDialog;
import app.scratchcard.SignDialog;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.util.RxUtils;
import common.util.AdPicker;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;
import com.zalteno.bubu.scratchcard.HeaderView;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScratchCardActivity extends BaseActivity {

    /**
     * This and the other view fields down to recyclerView are filled by
     * ScratchCardActivity_ViewBinding when onCreate calls ButterKnife.bind, and they are null
     * before that.
     */
    public ImageView imageBack;

    public ViewFlipper viewFlipperNotice;

    public RelativeLayout relativeRule;

    public ImageView imageAward;

    public ImageView imageRank;

    public ImageView imageSign;

    public HeaderView headerView;

    public RecyclerView recyclerView;

    /**
     * Holds the dialog from the latest loadData call only; earlier calls keep their own reference
     * to theirs.
     */
    public ScratchProgressDialog loadingDialog;
    public RuleDialog ruleDialog;
    public SignDialog signDialog;
    public ScratchCardAwardDialog awardDialog;
    /**
     * The card most recently tapped, taken from the click event's bundle.
     */
    public ScratchcardInfo.PageContent selectedPage;
    /**
     * Null until the first load succeeds, and replaced by every later successful load.
     */
    public ScratchcardInfo scratchcardInfo;
    public ScratchCardAdapter adapter;
    /**
     * Set on each onResume and handed to the reward video as a string; it is 0 before the first
     * onResume.
     */
    public int sceneId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar in immersive mode and lays the content out under the status and
        // navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);        //透明导航栏
        DeviceInfo.updateScreenSize(this);

        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_scratch_card);
        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; the flipper and list used below are null before it.
        ButterKnife.bind(this);
        viewFlipperNotice.setInAnimation(this, R.anim.push_bottom_in);
        viewFlipperNotice.setOutAnimation(this, R.anim.push_top_out);
        // Notices change every 5000 ms (5 seconds), and auto start begins flipping once the
        // flipper is attached to the window.
        viewFlipperNotice.setFlipInterval(5000);
        viewFlipperNotice.setAutoStart(true);

        // The adapter is built here but attached to the list only after a load succeeds.
        adapter = new ScratchCardAdapter(this);
        //框框分割线(装饰器）
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The shape drawable is painted between rows of the vertical list.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_txt_bg_15));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the finished activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScratchCompleteEvent event) {
        // Only card clicks and UPDATE are handled; any other event type is ignored.
        if (event.getType() == ScratchCompleteEvent.ScratchEventType.SCRATCH_CARD_ITEM_CLICK) {
            Bundle bundle = event.getBundle();

            //每一页中的刮卡详情中的标签（PageContent）
            selectedPage = (ScratchcardInfo.PageContent) bundle.getSerializable("item");
            // A click whose bundle has no "item" entry leaves selectedPage null and does nothing.
            if (selectedPage == null) {
                return;
            }
            // is_exp picks the flow. 0 opens the card and adds a video only on every sixth run, 1
            // opens it with a video each time, and any other value does nothing.
            int isExp = selectedPage.is_exp;
            // 跳到刮卡详情
            if (isExp == 0) {
                int count = scratchcardInfo.extra_award.total_run;
                Intent intent = new Intent(this, ScratchCardLotteryActivity.class);
                // The lottery screen reads this position from its "id" extra and only requests the
                // card when the value is above 0.
                intent.putExtra("id", selectedPage.pos);
                startActivity(intent);

                // Example: total_run 6 or 12 plays the video, while 0 or 7 does not; the zero
                // check keeps a count of 0 from matching the modulo test.
                if (count != 0 && count % 6 == 0) {
                    playRewardVideo();
                }
            } else if (isExp == 1) {
                // A num of 0 stops here with a toast, and no lottery screen opens.
                if (selectedPage.num == 0) {
                    Toast.makeText(ScratchCardActivity.this, "今日刮卡数量已领取完 请明日再来", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, ScratchCardLotteryActivity.class);
                intent.putExtra("id", selectedPage.pos);
                startActivity(intent);
                // The lottery screen is started first, then the video is requested right after it.
                playRewardVideo();
            }
        } else if (event.getType() == ScratchCompleteEvent.ScratchEventType.UPDATE) {
            // Each UPDATE shows a fresh loading dialog and refetches everything.
            loadData();
        }
    }

    /**
     * 点击退出
     */
    public void close() {
        finish();
    }

    /**
     * 打开现金红包
     */
    public void openAward() {
        // Reused across opens. It opens only once scratchcardInfo has loaded, because user_coin is
        // read from it.
        if (scratchcardInfo == null) {
            return;
        }
        if (awardDialog == null) {
            awardDialog = new ScratchCardAwardDialog(this);

        }
        awardDialog.show();
        //传值钱
        awardDialog.myCoin = scratchcardInfo.user_coin;
    }

    /**
     * 点击排行榜
     */
    public void openRank() {
        startActivity(new Intent(this, ScratchCardRankActivity.class));
    }

    /**
     * 点击规则打开弹窗
     */
    public void openRule() {
        // Reused across opens. It opens only once scratchcardInfo has loaded, for help_message.
        if (scratchcardInfo == null) {
            return;
        }
        if (ruleDialog == null) {
            ruleDialog = new RuleDialog(this);

        }
        ruleDialog.show();
        // The text is set on every open, so a reload between opens shows the newest help_message.
        ruleDialog.contentText.setText(scratchcardInfo.help_message);

    }

    /**
     * 签到打开dialog
     */
    public void openSign() {
        // Unlike the award and rule dialogs, this one opens without waiting for scratchcardInfo;
        // it is built once and reused.
        if (signDialog == null) {
            signDialog = new SignDialog(this);
        }
        signDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to the lobby, for example from the lottery
        // screen, so the list is reloaded each time.
        loadData();
        sceneId = ActivityRouter.findActivityId(11);
        ScratchcardRepository repository = ScratchcardRepository.instance;
        String id = RxUtils.concat(new StringBuilder(), sceneId, "");
        // The sign-in answer goes to ScratchCardCallback, which is given this activity.
        repository.fetchScratchcardSign(id, new ScratchCardCallback(this));
    }

    /**
     * 加载数据
     * 打开加载的dialog
     */
    public final void loadData() {
        // A new loading dialog is shown on each call, and this call's answer closes it.
        loadingDialog = ScratchProgressDialog.show(this, "正在加载数据，请稍后...", true, true);
        // Kept in a final local because a later loadData, such as one from an UPDATE event, can
        // replace the field before this answer arrives. Each callback must close the dialog its
        // own call opened.
        final ScratchProgressDialog dialog = loadingDialog;
        int activityId = ActivityRouter.findActivityId(11);
        ScratchcardRepository repository = ScratchcardRepository.instance;
        String id = RxUtils.concat(activityId, "");
        repository.fetchScratchcardInfo(id, new RpcResultCallback<ScratchcardInfo>() {
            @Override
            public void onError(Throwable e) {
                // On failure the activity keeps whatever it showed before, and only a toast is
                // shown.
                dialog.dismiss();
                Toast.makeText(ScratchCardActivity.this, "加载失败，请重试。", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResult(RpcResult<ScratchcardInfo> result) {
                dialog.dismiss();
                // A missing result or missing data closes the lobby, because nothing below can be
                // drawn without it.
                if (result == null || result.data == null) {
                    Toast.makeText(ScratchCardActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                    ScratchCardActivity.this.finish();
                    return;
                }
                scratchcardInfo = result.data;
                headerView.setContent(scratchcardInfo);
                ArrayList<ScratchcardInfo.Notice> notices = scratchcardInfo.notice_list;
                //刮卡信息
                if (notices != null && notices.size() > 0) {
                    viewFlipperNotice.setVisibility(View.VISIBLE);
                    // Stopped and cleared before refilling, so a reload replaces the notices
                    // instead of appending to the old ones.
                    viewFlipperNotice.stopFlipping();
                    viewFlipperNotice.removeAllViews();
                    for (ScratchcardInfo.Notice notice : notices) {
                        // Inflated with no parent; the flipper lays the view out when it is added.
                        View view = LayoutInflater.from(ScratchCardActivity.this).inflate(R.layout.a_scratch_card_notice_view, null);
                        ImageView imageIcon = (ImageView) view.findViewById(R.id.image_srcatchcard_avatar);
                        TextView txtInfo = (TextView) view.findViewById(R.id.tv_scratch_card_award_info);
                        // Each avatar is loaded by Glide and cropped with CircleCropTransform.
                        DrawableTypeRequest builder = Glide.with(ScratchCardActivity.this).load(notice.icon);
                        builder.transform(new CircleCropTransform(ScratchCardActivity.this));
                        builder.into(imageIcon);
                        RxUtils.appendAndSetText(new StringBuilder().append("用户").append(notice.name).append("刮中"), notice.money, "元现金", txtInfo);
                        viewFlipperNotice.addView(view);
                    }

                    // Flipping restarts only after every notice view has been added.
                    viewFlipperNotice.startFlipping();
                } else {
                    // A null or empty notice list clears the flipper and removes it from the
                    // layout.
                    viewFlipperNotice.removeAllViews();
                    viewFlipperNotice.setVisibility(View.GONE);
                }
                adapter.setPages(scratchcardInfo.page_content);
                adapter.setInfo(scratchcardInfo);
                // Pages and info are pushed into the adapter before it is set, so the list is
                // drawn from the new data on every load.
                recyclerView.setAdapter(adapter);
            }
        });
    }

    //播放视屏
    public final void playRewardVideo() {
        // The toast appears even when no video follows, because the checks come after it.
        Toast.makeText(ScratchCardActivity.this, "视频结束后即可继续刮奖", Toast.LENGTH_SHORT).show();
        if (scratchcardInfo.ad_list == null) {
            return;
        }
        // If no reward ad is picked, or the picked ad has an empty code, no video is launched.
        Ad ad = AdPicker.pickRewardAd(scratchcardInfo.ad_list);
        if (ad == null || TextUtils.isEmpty(ad.code)) {
            return;
        }
        // The scene id goes out as text; for example, sceneId 37 becomes "37".
        RewardVideoActivity.launch(this, ad.code, "" + sceneId);
    }
}
