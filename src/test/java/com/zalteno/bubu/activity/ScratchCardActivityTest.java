/*
 * Tests ScratchCardActivity and ScratchCardLotteryActivity against BackendStandIn, with the
 * activity map loaded and ads on before each test. It checks the notice flipper, the header and
 * five cards, and a sign request on each resume. It also checks which card opens the lottery
 * screen directly and which a reward video, a card with none left, two overlapping loads each
 * closing its loading dialog, and a failed load after which rule and award taps open no dialog.
 * The award dialog test reuses claimCards to raise the claimed count.
 */
package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.network.api.ScratchcardApi;
import app.rpc.request.ScratchcardRepository;
import app.scratchcard.ScratchCardAdapter;
import app.scratchcard.ScratchProgressDialog;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardLotteryInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRunInfo;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardActivityTest {
    /**
     * Assigned in setUp, then changed by tests (coins, endpoints) before they start an activity.
     */
    private BackendStandIn backend;

    /** The user scratches and claims cards, as the card screen does. */
    public static void claimCards(int count) {
        // For each card it fetches an item, runs it with the returned random_str, and awards the
        // run's award_id and coin amount. Each call blocks until its response arrives, so all
        // claims are recorded by the time the method returns.
        ScratchcardApi api = ScratchcardRepository.instance.api;
        for (int i = 0; i < count; i++) {
            ScratchcardLotteryInfo card = api.getScratchItem("5011", "1").blockingFirst().data;
            ScratchcardRunInfo run = api.runScratchcard("5011", "1", card.random_str).blockingFirst().data;
            // award_coin is turned into a string by concatenation with "".
            api.awardScratchcard("5011", run.award_id, "normal", run.award_coin + "", "").blockingFirst();
        }
    }

    @Before
    public void setUp() throws Exception {
        // The reset must come first because it empties ActivityRouter.activities. loadActivityMap
        // then fills the map again through the app's own load.
        backend = TestHost.backend();
        TestHost.loadActivityMap();
        LoginEntry.getInstance().setShowAD(true);
    }

    private static ScratchCardAdapter.ViewHolder card(ScratchCardActivity activity, int position) {
        // Lays the RecyclerView out by hand at 1080 x 20000 px so that holders exist for every
        // card. findViewHolderForAdapterPosition returns null for positions that were not laid
        // out.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 20000);
        return (ScratchCardAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theListShowsNoticesHeaderAndCardsAndSignsInOnEachReturn() throws Exception {
        backend.coins = 1234;
        ActivityController<ScratchCardActivity> controller = Robolectric.buildActivity(ScratchCardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardActivity.class)).setup();
        ScratchCardActivity activity = controller.get();
        assertTrue(TestHost.waitFor(() -> activity.recyclerView.getAdapter() != null));

        // Six notices, the first one with the text below, and the flipper must be running.
        assertEquals(6, activity.viewFlipperNotice.getChildCount());
        TextView notice = activity.viewFlipperNotice.getChildAt(0).findViewById(R.id.tv_scratch_card_award_info);
        assertEquals("用户小鹿刮中52元现金", notice.getText().toString());
        assertTrue(activity.viewFlipperNotice.isFlipping());
        assertEquals("0/10", activity.headerView.txtNum.getText().toString());
        // The timer text is filled after start, so the test polls until it has the form hh:mm:ss.
        assertTrue(TestHost.waitFor(() -> activity.headerView.txtTime.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d")));
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals("刮刮卡", card(activity, 0).titleText.getText().toString());
        assertEquals("5", card(activity, 0).moneyText.getText().toString());
        assertEquals("每日限领3/3", card(activity, 3).titleText.getText().toString());

        // A pause and resume signs in again. From 1234 coins the earn text must reach 1244, a gain
        // of 10. The sign request for activity 5011 is recorded twice: once for the first resume
        // and once for this one.
        controller.pause().resume();
        assertTrue(TestHost.waitFor(() -> "1244".contentEquals(activity.headerView.txtEarn.getText())));
        assertEquals(2, backend.requests().stream().filter(r -> r.startsWith("/api/activity/activity/sign?activity_id=5011&")).count());
    }

    @Test
    public void openingACardStartsItsScratchScreenWithAVideoForADailyCard() throws Exception {
        ScratchCardActivity activity = (ScratchCardActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardActivity.class));
        assertTrue(TestHost.waitFor(() -> activity.recyclerView.getAdapter() != null));

        // Card 0 starts ScratchCardLotteryActivity with id 1. The null from the next call proves
        // nothing else was started.
        TestHost.tap(card(activity, 0).itemView);
        Intent lottery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScratchCardLotteryActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals(1, lottery.getIntExtra("id", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Card 3 starts two activities: RewardVideoActivity first, then one carrying id 4. The ids
        // are position plus one, as card 0's id 1 also shows.
        TestHost.tap(card(activity, 3).itemView);
        assertEquals(RewardVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));

        // With num set to 0 on page 4, the tap must start nothing and show the daily-limit toast
        // instead.
        activity.adapter.pages.get(4).num = 0;
        TestHost.tap(card(activity, 4).itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("今日刮卡数量已领取完 请明日再来", ShadowToast.getTextOfLatestToast());

        // The intent captured from card 0 is started by hand, to check the lottery screen it would
        // open.
        ActivityController<ScratchCardLotteryActivity> opened = Robolectric.buildActivity(ScratchCardLotteryActivity.class, lottery).setup();
        ScratchCardLotteryActivity card = opened.get();
        assertTrue(TestHost.waitFor(() -> card.lotteryInfo != null));
        assertEquals(View.VISIBLE, card.lotteryView.getVisibility());
        assertEquals("x1", card.lotteryView.lotteryItem2.numValue.getText().toString());
        assertEquals("+10", card.lotteryView.lotteryItem2.awardValue.getText().toString());
        assertEquals("x6", card.lotteryView.lotteryItem7.numValue.getText().toString());
        assertEquals("￥5", card.lotteryView.lotteryItem7.awardValue.getText().toString());
        // txtNum and txtMaxCash repeat the seventh item's count and award.
        assertEquals("6", card.txtNum.getText().toString());
        assertEquals("￥5", card.txtMaxCash.getText().toString());
        assertEquals(6, card.lotteryAreaView.imageUrls.size());
        assertEquals(View.VISIBLE, card.lotteryAreaView.scratchcardView.getVisibility());
        // The lottery activity is destroyed once its checks are done.
        opened.destroy();
    }

    @Test
    public void twoLoadsAtOnceCloseBothTheirDialogs() throws Exception {
        // Only created and started, not resumed. The UPDATE event is posted before resume, so its
        // load and the load from resume overlap.
        ActivityController<ScratchCardActivity> controller = Robolectric.buildActivity(ScratchCardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardActivity.class)).create().start();
        ScratchCardActivity activity = controller.get();
        EventBus.getDefault().post(new ScratchCompleteEvent(ScratchCompleteEvent.ScratchEventType.UPDATE));
        // The first dialog is kept in a local variable because loadingDialog may point to the
        // second load's dialog afterwards. Both dialogs must close.
        ScratchProgressDialog first = activity.loadingDialog;
        controller.resume().visible();
        assertTrue(TestHost.waitFor(() -> !first.isShowing() && !activity.loadingDialog.isShowing()));
    }

    @Test
    public void aFailedLoadSaysSoAndTheRuleAndAwardWaitForData() throws Exception {
        // Registers null for the activity-get endpoint before start, and the test expects the load
        // to fail with a toast.
        backend.endpoint("/api/activity/activity/get", null);
        ScratchCardActivity activity = (ScratchCardActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardActivity.class));
        ScratchProgressDialog loading = activity.loadingDialog;
        assertTrue(TestHost.waitFor(() -> !loading.isShowing()));
        assertEquals("加载失败，请重试。", ShadowToast.getTextOfLatestToast());

        // With no data loaded, neither the rule tap nor the award tap may leave a dialog showing.
        TestHost.tap(activity.relativeRule);
        TestHost.tap(activity.imageAward);
        assertNull(TestHost.dialog());
    }
}
