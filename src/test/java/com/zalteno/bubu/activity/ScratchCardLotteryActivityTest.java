package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import app.device.DeviceInfo;
import app.start.ui.ScratchCardRunCallback;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.event.VideoCompleteEvent;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRunInfo;
import com.zalteno.bubu.scratchcard.lottery.ScratchcardView;
import com.zalteno.bubu.utils.LoginEntry;


import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardLotteryActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.backend();
        TestHost.loadActivityMap();
        LoginEntry.getInstance().setShowAD(true);
        // as the card list sets it before a card opens
        DeviceInfo.screenWidth = ApplicationProvider.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    private static ActivityController<ScratchCardLotteryActivity> card(int pos) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ScratchCardLotteryActivity.class);
        ActivityController<ScratchCardLotteryActivity> controller = Robolectric.buildActivity(ScratchCardLotteryActivity.class,
                intent.putExtra("id", pos)).setup();
        assertTrue(TestHost.waitFor(() -> controller.get().lotteryInfo != null));
        return controller;
    }

    /** A finger across the whole cover, drawn as the screen would, then lifted. */
    private static void scratch(ScratchcardView cover) {
        long t = SystemClock.uptimeMillis();
        int middle = DeviceInfo.screenWidth / 2;
        cover.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, middle, 0));
        cover.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, DeviceInfo.screenWidth, middle, 0));
        cover.draw(new Canvas(Bitmap.createBitmap(cover.width, cover.height, Bitmap.Config.ARGB_8888)));
        cover.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, DeviceInfo.screenWidth, middle, 0));
    }

    @Test
    public void aScratchedCardShowsItsAwardAndContinueOrTheVideoClaimsIt() throws Exception {
        backend.coins = 100;
        ActivityController<ScratchCardLotteryActivity> controller = card(1);
        ScratchCardLotteryActivity activity = controller.get();
        long wins = activity.lotteryAreaView.imageUrls.stream().filter("scratch/win.png"::equals).count();

        scratch(activity.lotteryAreaView.scratchcardView);
        assertTrue(TestHost.waitFor(() -> activity.awardDialog != null && activity.awardDialog.isShowing()));
        int coins = activity.runInfo.award_coin;
        assertEquals("+" + coins + "现金豆", activity.awardDialog.txtAwardCoin.getText().toString());
        assertEquals("恭喜你获得" + wins + "个相同图案", activity.awardDialog.txtAwardPicNum.getText().toString());
        assertEquals("x3", activity.awardDialog.txtMul.getText().toString());
        TestHost.tap(activity.awardDialog.txtContinue);
        assertTrue(TestHost.waitFor(activity::isFinishing));
        assertEquals(100 + coins, backend.coins);
        controller.destroy();

        ActivityController<ScratchCardLotteryActivity> second = card(2);
        ScratchCardLotteryActivity again = second.get();
        scratch(again.lotteryAreaView.scratchcardView);
        assertTrue(TestHost.waitFor(() -> again.awardDialog != null && again.awardDialog.isShowing()));
        TestHost.tap(again.awardDialog.linearMul);
        assertEquals(RewardVideoActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new VideoCompleteEvent(""));
        int doubled = again.runInfo.award_coin * 3;
        assertTrue(TestHost.waitFor(() -> ("+" + doubled + "现金豆").contentEquals(again.awardDialog.txtAwardCoin.getText())));
        assertEquals(100 + coins + doubled, backend.coins);
        second.destroy();
    }

    @Test
    public void aFailedClaimSaysSoAndClosesTheCard() throws Exception {
        ActivityController<ScratchCardLotteryActivity> controller = card(1);
        ScratchCardLotteryActivity activity = controller.get();
        scratch(activity.lotteryAreaView.scratchcardView);
        assertTrue(TestHost.waitFor(() -> activity.awardDialog != null && activity.awardDialog.isShowing()));
        backend.endpoint("/api/activity/activity/award", null);
        TestHost.tap(activity.awardDialog.txtContinue);
        assertTrue(TestHost.waitFor(activity::isFinishing));
        assertFalse(activity.awardDialog.isShowing());
        assertEquals("领取失败，请重试。", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    private static void closeAwardOf(ScratchCardLotteryActivity activity, int cardsRun) {
        RpcResult<ScratchcardRunInfo> result = new RpcResult<>();
        result.data = new ScratchcardRunInfo();
        result.data.total_num = cardsRun;
        new ScratchCardRunCallback(activity).onResult(result);
        TestHost.tap(activity.awardDialog.txtComplete);
    }

    @Test
    public void everyFourthCardShowsTheGiftAndThenTheAdPage() throws Exception {
        ActivityController<ScratchCardLotteryActivity> third = card(1);
        closeAwardOf(third.get(), 3);
        assertTrue(third.get().isFinishing());
        assertNull(third.get().giftDialog);
        assertNull(shadowOf(third.get()).getNextStartedActivity());
        third.destroy();

        ActivityController<ScratchCardLotteryActivity> fourth = card(1);
        ScratchCardLotteryActivity activity = fourth.get();
        closeAwardOf(activity, 4);
        assertTrue(TestHost.waitFor(activity::isFinishing));
        assertSame(activity.giftDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.giftDialog.isShowing());
        assertEquals(TransparencyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fourth.destroy();
    }
}
