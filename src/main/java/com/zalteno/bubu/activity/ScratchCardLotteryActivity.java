/*
 * Shows the one scratch card chosen in the lobby. onCreate reads the position from the "id" extra
 * and, when it is above 0, requests that card's details for ScratchCardLotteryCallback. Further
 * steps arrive as ScratchCompleteEvent posts on the EventBus. A finished scratch sends the run
 * request with the card's random_str, and the other events open the gift dialog, show a
 * full-screen ad list and finish, or just finish. The back icon and the back key both only show a
 * reminder toast.
 */
package com.zalteno.bubu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.start.ui.ScratchCardLotteryCallback;
import app.start.ui.ScratchCardRunCallback;
import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.rpc.request.RpcResultPublisher;
import app.rpc.request.PrizeErrorLogger;
import app.rpc.request.ScratchcardRepository;
import app.util.RxUtils;
import common.util.AdPicker;
import com.zalteno.bubu.fragment.home.LimitDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardLotteryInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRunInfo;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.bubu.scratchcard.lottery.LotteryAreaView;
import com.zalteno.bubu.scratchcard.lottery.LotteryAwardDialog;
import com.zalteno.bubu.scratchcard.lottery.LotteryGiftDialog;
import com.zalteno.bubu.scratchcard.lottery.TargetLotteryView;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScratchCardLotteryActivity extends BaseActivity {

    /**
     * This and the other view fields down to lotteryAreaView are set by the binding when onCreate
     * calls ButterKnife.bind.
     */
    public ImageView imageBack;

    public TextView txtMyIcon;

    public TextView txtNum;

    public ImageView imageBigIcon;

    public TextView txtMaxCash;

    public TargetLotteryView lotteryView;

    public LotteryAreaView lotteryAreaView;

    /**
     * The position sent by the lobby, or -1 when the extra is missing.
     */
    public int posId;
    public LotteryAwardDialog awardDialog;

    /**
     * Must be set before a SCRATCHCOMPLETE or OPEN_FULL_AD event arrives, since both handlers read
     * from it.
     */
    public ScratchcardLotteryInfo lotteryInfo;
    public LotteryGiftDialog giftDialog;
    public ScratchcardRunInfo runInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);        //透明导航栏
        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_scratch_card_lottery);
        posId = getIntent().getIntExtra("id", -1);
        DeviceInfo.updateScreenSize(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ButterKnife.bind(this);
        // A position of 0 or the -1 default skips the request entirely.
        if (posId > 0) {
            int id = ActivityRouter.findActivityId(11);
            ScratchcardRepository repository = ScratchcardRepository.instance;
            String activityIdText = RxUtils.concat(id, "");
            String posIdText = RxUtils.concat(new StringBuilder(), posId, "");
            ScratchCardLotteryCallback callback = new ScratchCardLotteryCallback(this);
            // Success passes through RpcResultPublisher to the callback, and errors go to
            // PrizeErrorLogger; both wrap the same repository.
            RxUtils.applySchedulers(repository.api.getScratchItem(activityIdText, posIdText))
                    .subscribe(new RpcResultPublisher(repository, callback), new PrizeErrorLogger(repository));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lotteryAreaView.reset();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the back icon; it shows a toast and leaves the activity open.
     */
    public void back() {
        Toast.makeText(this, "刮完这张卡嘛，现金奖励等着你~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key gets the toast, but every key returns false, and super is never
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(this, "刮完这张卡嘛，现金奖励等着你~", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScratchCompleteEvent event) {
        // The activity id and posId sent here match the detail request, and random_str from that
        // answer is added, so the run names the same card.
        if (event.getType() == ScratchCompleteEvent.ScratchEventType.SCRATCHCOMPLETE) {
            int id = ActivityRouter.findActivityId(11);
            ScratchcardRepository repository = ScratchcardRepository.instance;
            String activityIdText = RxUtils.concat(id, "");
            String posIdText = RxUtils.concat(new StringBuilder(), posId, "");
            String randomStr = lotteryInfo.random_str;
            ScratchCardRunCallback callback = new ScratchCardRunCallback(this);
            RxUtils.applySchedulers(repository.api.runScratchcard(activityIdText, posIdText, randomStr))
                    .subscribe(new RpcResultPublisher(repository, callback), new PrizeErrorLogger(repository));

        } else if (event.getType() == ScratchCompleteEvent.ScratchEventType.OPEN_GIFT_DIALOG) {
            // The gift dialog is built on first request and reused after that.
            if (giftDialog == null) {
                giftDialog = new LotteryGiftDialog(this);

            }
            giftDialog.show();
        } else if (event.getType() == ScratchCompleteEvent.ScratchEventType.OPEN_FULL_AD) {
            ArrayList<Ad> ads = lotteryInfo.ad_list;
            // Without an ad list no ad is shown, but the screen still finishes below.
            if (ads != null) {
                LimitDialogFragment.show(this, ads);
            }
            finish();
        } else if (event.getType() == ScratchCompleteEvent.ScratchEventType.CLOSE_LOTTERY_ACTIVITY) {
            finish();
        }
    }
}
