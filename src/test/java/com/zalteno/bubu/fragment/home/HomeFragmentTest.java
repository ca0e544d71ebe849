package com.zalteno.bubu.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.activity.PhraseTerminalActivity;
import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.SyneMexActivity;
import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.bubu.activity.TurnTableTerminalActivity;
import com.zalteno.bubu.activity.TurntableActivity;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.agreement.UserAgreementActivity;
import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.bubu.joke.JokeTerminalActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.base.RunDialogFragment;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Activity id of the video task; both the started video's extra and the award request carry
     * it.
     */
    private static final String VIDEO_ACTIVITY_ID = "5007";

    private BackendStandIn backend;
    private HomeActivity home;
    private HomeFragment page;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.backend();
        // checked in today, so no check-in dialog opens over the page
        backend.signedToday = true;
        // Ads are on for every test here.
        LoginEntry.getInstance().setShowAD(true);
    }

    @Test
    public void showsTheCoinsCheckInTasksAndBannerAndPullReloads() throws Exception {
        backend.coins = 321;
        backend.signDays = 3;
        open();

        assertEquals("321", page.tvCoinNumber.getText().toString());
        assertEquals("连续签到7天领200金币红包", page.tvTitle.getText().toString());
        assertEquals("3", page.tvSustainTime.getText().toString());
        assertEquals(7, page.llSignContainer.getChildCount());
        // With a streak of 3, cells 0 to 2 are red and cell 3 is not.
        assertEquals(Color.RED, day(2).getCurrentTextColor());
        assertFalse(Color.RED == day(3).getCurrentTextColor());
        assertEquals(7, page.container1.getChildCount());
        // Row 0 is the video task; row 2 carries its button text in tv_phrase_content.
        assertEquals("看视频赚金币", text(page.container1.getChildAt(0), R.id.tv_title));
        assertEquals("去答题", text(page.container1.getChildAt(2), R.id.tv_phrase_content));
        // container2 holds only the time-limited welfare row.
        assertEquals(1, page.container2.getChildCount());
        assertEquals("限时福利", text(page.container2.getChildAt(0), R.id.tv_title));
        assertEquals(View.VISIBLE, page.ivBottom.getVisibility());

        backend.coins = 999;
        pull();
        // The pull reloads from the backend, so the new coin count appears.
        assertTrue(TestHost.waitFor(() -> "999".contentEquals(page.tvCoinNumber.getText())));
        // The refresh indicator has stopped once the load is done.
        assertFalse(page.mPullRefreshScrollView.isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageAndItsRetryLoadsAgain() throws Exception {
        open();
        // Setting the home info endpoint to null makes the next load fail.
        backend.endpoint("/api/index/index/getinfohassign", null);

        pull();
        assertTrue(TestHost.waitFor(() -> page.errorLayout != null && page.errorLayout.getVisibility() == View.VISIBLE));
        // The error layout is added to the window's decor view, covering the whole screen, not
        // placed inside the page.
        assertTrue(page.errorLayout.getParent() == home.getWindow().getDecorView());

        backend.reset();
        // Set again after the reset, so no check-in dialog opens over the retried page.
        backend.signedToday = true;
        backend.coins = 42;
        // Tapping the error page retries the load.
        TestHost.tap(page.errorLayout);
        assertTrue(TestHost.waitFor(() -> "42".contentEquals(page.tvCoinNumber.getText())));
        assertEquals(View.GONE, page.errorLayout.getVisibility());
    }

    @Test
    public void theVideoTaskPlaysAVideoAndClaimsItsCoins() throws Exception {
        open();
        TestHost.tap(page.container1.getChildAt(0));
        assertTrue(TestHost.waitFor(() -> dialog("videoDialogFragment") != null));
        VideoDialogFragment video = (VideoDialogFragment) dialog("videoDialogFragment");
        // The award shown comes from the video task's run data: 100 coins.
        assertEquals("恭喜你获得100金币", video.tv_money.getText().toString());

        TestHost.tap(video.positiveView);
        Intent played = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), played.getComponent().getClassName());
        // The video is started with the task's activity id.
        assertEquals(VIDEO_ACTIVITY_ID, played.getStringExtra("activity_id"));
        TestHost.start(played);

        assertTrue(TestHost.waitFor(() -> dialog("AwardResultShowDialogFragment") != null));
        Dialog result = TestHost.dialog();
        assertEquals("恭喜获得100金币", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(100, backend.coins);
        // The claim goes to the award endpoint with this activity id and the normal award type.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("/api/activity/activity/award?")
                && r.contains("activity_id=" + VIDEO_ACTIVITY_ID) && r.contains("award_type=normal")));
        // The video dialog is gone once the award shows.
        assertNull(dialog("videoDialogFragment"));
    }

    @Test
    public void theVideoAndLimitCoinDialogsOpenWithoutABannerAdOrWithoutRunInfo() throws Exception {
        open();
        Ad video = new Ad();
        // Only a reward video ad, so the run carries no banner ad.
        video.code = "945000002";
        video.adstyle = "rewardvideo";
        RunInfo run = new RunInfo();
        run.award_coin = 100;
        run.activity_id = VIDEO_ACTIVITY_ID;
        run.ad_list = new ArrayList<>(Collections.singletonList(video));
        String[] tags = {"video", "noRunInfo", "limitCoin"};
        RunDialogFragment[] dialogs = {new VideoDialogFragment(), new VideoDialogFragment(), new HomeLimitCoinDialogFragment()};
        // The second dialog gets no RunInfo at all, and every dialog must still end up added.
        RunInfo[] runs = {run, null, run};
        for (int i = 0; i < dialogs.length; i++) {
            Bundle args = new Bundle();
            args.putSerializable("data", runs[i]);
            dialogs[i].setArguments(args);
            dialogs[i].show(page.getFragmentManager(), tags[i]);
            TestHost.settle(100);
            assertNotNull(dialog(tags[i]));
        }
        // Both coin dialogs show award_coin from the run.
        assertEquals("恭喜你获得100金币", ((VideoDialogFragment) dialogs[0]).tv_money.getText().toString());
        assertEquals("恭喜你获得100金币", ((HomeLimitCoinDialogFragment) dialogs[2]).tv_money.getText().toString());
    }

    @Test
    public void theVideoRowIsClaimableThenCountsDownThenIsUsedUp() throws Exception {
        open();
        View row = page.container1.getChildAt(0);
        // On a fresh day the row is claimable, has five claims left and takes taps.
        assertEquals("立即领取", text(row, R.id.tv_count_down_time));
        assertEquals("5", text(row, R.id.tv_remaining_times));
        assertTrue(row.hasOnClickListeners());

        // Makes one claim through the backend, then pulls so the row reflects it.
        claimVideo();
        View counting = reload(1);
        // After one claim, the row shows a countdown of 04 or 05 minutes followed by seconds.
        assertTrue(text(counting, R.id.tv_count_down_time).matches("0[45]:\\d\\d"));
        assertEquals("4", text(counting, R.id.tv_remaining_times));
        // While the countdown runs, the row's button is disabled and the row takes no taps.
        assertFalse(counting.findViewById(R.id.ll_count_down_time).isEnabled());
        assertFalse(counting.hasOnClickListeners());

        for (int i = 0; i < 4; i++) {
            claimVideo();
        }
        // Five claims in all leave none, and the row stops taking taps.
        View usedUp = reload(5);
        assertEquals("明日再领", text(usedUp, R.id.tv_count_down_time));
        assertEquals("0", text(usedUp, R.id.tv_remaining_times));
        assertFalse(usedUp.hasOnClickListeners());
    }

    @Test
    public void everyOtherTaskRowAndTheHeaderOpenTheirScreens() throws Exception {
        open();
        // The screens that task rows 1 to 6 open, in row order.
        Class<?>[] screens = {TerminalActivity.class, PhraseTerminalActivity.class, SyneMexActivity.class,
                TurntableActivity.class, ScratchCardActivity.class, JokeTerminalActivity.class};
        for (int i = 0; i < screens.length; i++) {
            TestHost.tap(page.container1.getChildAt(i + 1));
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }

        // Header views, paired in order with the screens listed below.
        int[] header = {R.id.good_luck_lottery_draw_id, R.id.home_jisuipian_layout, R.id.home_guaguaka_layout,
                R.id.home_caichengyu_layout};
        Class<?>[] headerScreens = {TurnTableTerminalActivity.class, TurntableActivity.class, ScratchCardActivity.class,
                PhraseTerminalActivity.class};
        for (int i = 0; i < header.length; i++) {
            TestHost.settle(600);
            TestHost.tap(page.getView().findViewById(header[i]));
            assertEquals(headerScreens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void theBannerAndTimeLimitedRowsOpenTheirWebPageWhoseBackGoesBackFirst() throws Exception {
        open();
        TestHost.tap(page.container2.getChildAt(0));
        Intent limited = started();
        assertEquals("限时福利", limited.getStringExtra("title"));
        // The time-limited row opens a WebFragment page that carries the row's title.
        assertEquals(WebFragment.class, limited.getSerializableExtra("page"));

        TestHost.tap(page.ivBottom);
        Intent banner = started();
        assertEquals("福利中心", banner.getStringExtra("title"));
        Uri url = Uri.parse(banner.getStringExtra("url"));
        assertEquals("/h5/welfare", url.getPath());
        assertEquals("android", url.getQueryParameter("ostype"));
        // The banner link carries the platform, app version code 6 and a device id as query
        // parameters.
        assertEquals("6", url.getQueryParameter("versioncode"));
        assertNotNull(url.getQueryParameter("deviceid"));

        TerminalActivity web = (TerminalActivity) TestHost.start(banner);
        assertEquals("福利中心", web.titleView.getText().toString());
        WebFragment fragment = (WebFragment) web.currentFragment;
        assertEquals(banner.getStringExtra("url"), fragment.mWebView.getUrl());
        // Two pages in the web view's history let the first back press go back inside it.
        shadowOf(fragment.mWebView).pushEntryToHistory(banner.getStringExtra("url"));
        shadowOf(fragment.mWebView).pushEntryToHistory(backend.baseUrl() + "h5/welfare/detail");

        web.onBackPressed();
        assertFalse(web.isFinishing());
        // The first back press goes back in the web view and leaves the screen open.
        assertEquals(1, shadowOf(fragment.mWebView).getGoBackInvocations());
        web.onBackPressed();
        // With no page left to go back to, the second press closes the screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void theNewMemberGiftOpensItsLinksAndIsClaimedOnce() throws Exception {
        open();
        // Opening the page queues the new-member gift dialog as its first started activity.
        Intent gift = shadowOf(home).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), gift.getComponent().getClassName());
        DialogActivity dialog = (DialogActivity) TestHost.start(gift);
        NewMembeRewardDialogFragment reward = (NewMembeRewardDialogFragment) dialog.currentFragment;
        assertEquals("+4000", reward.tvRewardNumber.getText().toString());

        TestHost.tap(reward.tvUserAgreement);
        // key_from is 1 for the user agreement and 2 for the privacy link.
        assertEquals(1, agreement(dialog).getIntExtra("key_from", 0));
        TestHost.tap(reward.tvYinsiAgreement);
        assertEquals(2, agreement(dialog).getIntExtra("key_from", 0));

        TestHost.tap(reward.tvPositiveButton);
        assertTrue(TestHost.waitFor(dialog::isFinishing));
        // Claiming adds 4000 coins and closes the dialog.
        assertEquals(4000, backend.coins);

        // The same gift intent is started again; the backend refuses the second claim with a
        // toast, the dialog stays open and the coins stay at 4000.
        DialogActivity again = (DialogActivity) TestHost.start(gift);
        TestHost.tap(((NewMembeRewardDialogFragment) again.currentFragment).tvPositiveButton);
        assertTrue(TestHost.waitFor(() -> ShadowToast.showedToast("新人奖励已经领取过了")));
        assertFalse(again.isFinishing());
        assertEquals(4000, backend.coins);
    }

    /** Opens the home screen on the coins page and waits for its first load; the gift dialog's start stays queued. */
    private void open() throws Exception {
        home = (HomeActivity) TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                page = (HomeFragment) fragment;
            }
        }
        // Task rows appearing mark the end of the first load.
        assertTrue(TestHost.waitFor(() -> page.container1.getChildCount() > 0));
    }

    /** A user's pull down on the page, as far as it refreshes. */
    private void pull() {
        View view = page.mPullRefreshScrollView;
        // Every event in the gesture uses this same time stamp.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Thirty moves of 30 px take the touch from y 10 down to 900 before it lifts.
        for (int y = 30; y <= 900; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /** Pulls to refresh and returns the video row once it shows the claims made. */
    private View reload(int claims) throws Exception {
        pull();
        // Five claims a day, so reload(1) waits for "4" and reload(5) waits for "0".
        String remaining = String.valueOf(5 - claims);
        assertTrue(TestHost.waitFor(() -> remaining.equals(text(page.container1.getChildAt(0), R.id.tv_remaining_times))));
        return page.container1.getChildAt(0);
    }

    /** The next screen the coins page started, past the new-member gift's dialog. */
    private Intent started() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Skips the gift dialog's queued start, and any repeat of it, to reach the screen under
        // test.
        while (intent != null && DialogActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        return intent;
    }

    private static Intent agreement(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Each agreement link must start UserAgreementActivity.
        assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Fragment dialog(String tag) {
        // Null unless the tagged dialog is still added, so a dismissed dialog counts as gone.
        Fragment fragment = page.getFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() ? fragment : null;
    }

    private TextView day(int index) {
        return (TextView) page.llSignContainer.getChildAt(index).findViewById(R.id.tv_day);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A video claimed earlier today: the run and the award, as the app asks for them. */
    private void claimVideo() throws Exception {
        // The run's award_id links the award request that follows to this run.
        JsonObject run = get("api/activity/activity/run?activity_id=" + VIDEO_ACTIVITY_ID);
        int awardId = run.getAsJsonObject("data").get("award_id").getAsInt();
        get("api/activity/activity/award?activity_id=" + VIDEO_ACTIVITY_ID + "&award_type=normal&award_id=" + awardId
                + "&multiple=1");
    }

    private JsonObject get(String path) throws Exception {
        // Reads the backend's answer over HTTP as UTF-8; try-with-resources closes the stream once
        // it is parsed.
        try (InputStreamReader reader = new InputStreamReader(new URL(backend.baseUrl() + path).openStream(),
                StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
            // Requires errno 0, so a refused run or award fails the calling test at once.
            assertEquals(0, answer.get("errno").getAsInt());
            return answer;
        }
    }
}
