package com.zalteno.bubu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.SignTerminalActivity;
import com.zalteno.bubu.activity.TransparencyActivity;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.fragment.home.LimitDialogFragment;
import com.zalteno.bubu.fragment.me.NewSignDialogFragment;
import com.zalteno.bubu.rpc.data.SignInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignFragmentTest {
    /**
     * Set in setUp; tests read coins and signDays from it after a claim to see what the backend
     * recorded.
     */
    private BackendStandIn backend;
    /**
     * Set by every open call, so the helpers always work on the page opened last.
     */
    private SignTerminalActivity host;
    private SignFragment page;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.backend();
        // Ads stay on unless a test turns them off.
        LoginEntry.getInstance().setShowAD(true);
    }

    @Test
    public void showsTheTitleStreakStripAndAdSlotsAndItsWelfareImageOpensTheScratchCards() throws Exception {
        backend.signDays = 3;
        // Already checked in today, so no dialog appears and the assertNull below holds.
        backend.signedToday = true;
        open();

        assertEquals("每日签到", host.titleView.getText().toString());
        assertEquals("连续签到7天领200金币红包", page.title.getText().toString());
        assertEquals("3", page.tv_sustaintime.getText().toString());
        assertEquals(7, page.signContainer.getChildCount());
        // With a streak of 3, the cells at index 0 to 2 are red and index 3 is not.
        assertEquals(Color.RED, day(page, 2).getCurrentTextColor());
        assertFalse(Color.RED == day(page, 3).getCurrentTextColor());
        assertEquals(View.VISIBLE, page.adContainer1.getVisibility());
        assertEquals(View.VISIBLE, page.adContainer2.getVisibility());
        // The two slots load separately, and each ends up holding its own ad view.
        assertTrue(TestHost.waitFor(() -> page.adContainer1.getChildCount() == 1 && page.adContainer2.getChildCount() == 1));
        assertNotSame(page.adContainer1.getChildAt(0), page.adContainer2.getChildAt(0));
        assertNull(dialog());

        TestHost.tap(page.getView().findViewById(R.id.welfare_activity_iv));
        assertEquals(ScratchCardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueClaimsTheNormalAwardAndOpensThePopUpAdPage() throws Exception {
        open();
        NewSignDialogFragment dialog = dialog();
        // The normal award is 10 coins.
        assertEquals("今日签到可领10金币", dialog.tv_money.getText().toString());

        TestHost.tap(dialog.continueView);
        Intent popUp = shadowOf(host).getNextStartedActivity();
        assertEquals(TransparencyActivity.class.getName(), popUp.getComponent().getClassName());
        // The pop-up page is a TransparencyActivity, told which fragment to show through the page
        // extra.
        assertEquals(LimitDialogFragment.class, popUp.getSerializableExtra("page"));
        assertTrue(TestHost.waitFor(() -> dialog() == null));
        // One check-in gives 10 coins and a streak of 1.
        assertEquals(10, backend.coins);
        assertEquals(1, backend.signDays);

        TransparencyActivity adPage = (TransparencyActivity) TestHost.start(popUp);
        LimitDialogFragment limit = (LimitDialogFragment) adPage.currentFragment;
        assertFalse(limit.close.getVisibility() == View.VISIBLE);
        // The close button shows only after a delay; moving the main looper's clock on by 4
        // seconds is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, limit.close.getVisibility());
        TestHost.tap(limit.close);
        assertTrue(adPage.isFinishing());
    }

    @Test
    public void doublePlaysAVideoThenClaimsTheDoubleAwardAndShowsIt() throws Exception {
        open();
        TestHost.tap(dialog().positiveView);
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), video.getComponent().getClassName());
        // No coins yet, because the double award waits for the video.
        assertEquals(0, backend.coins);

        TestHost.start(video);
        assertTrue(TestHost.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("AwardResultShowDialogFragment") != null));
        TextView result = TestHost.dialog().findViewById(R.id.tv_money);
        assertEquals("恭喜获得20金币", result.getText().toString());
        // Double is 2 × 10 = 20 coins, claimed once the video closes.
        assertEquals(20, backend.coins);
        assertTrue(TestHost.waitFor(() -> dialog() == null));
    }

    @Test
    public void withAdsOffDoubleClaimsAtOnceWithoutAVideo() throws Exception {
        LoginEntry.getInstance().setShowAD(false);
        open();
        TestHost.tap(dialog().positiveView);
        // Even with no video, the coins still reach 20.
        assertTrue(TestHost.waitFor(() -> backend.coins == 20));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(1, backend.signDays);
    }

    @Test
    public void aSignInfoWithoutPopUpOrBannerAdsStillOpensAndChecksIn() throws Exception {
        backend.signedToday = true;
        open();
        // A null SignInfo must not stop the dialog from opening.
        NewSignDialogFragment.show(page, null);
        TestHost.settle(100);
        assertNotNull(dialog());
        dialog().dismiss();
        TestHost.settle(100);

        SignInfo info = new SignInfo();
        // Multiplier 2 with an empty ad list, so there is no pop-up or banner ad to show.
        info.multiple = 2;
        info.ad = new ArrayList<>();
        NewSignDialogFragment.show(page, info);
        TestHost.settle(100);
        TestHost.tap(dialog().positiveView);
        // With no ads in the info, double starts no video.
        assertNull(shadowOf(host).getNextStartedActivity());
        // Cleared only now, so the backend accepts the check-in that continue asks for.
        backend.signedToday = false;
        TestHost.tap(dialog().continueView);
        assertTrue(TestHost.waitFor(() -> dialog() == null));
        assertEquals(10, backend.coins);
    }

    @Test
    public void redCashDayHidesContinue() throws Exception {
        // Six days done makes today the seventh day, the red cash day.
        backend.signDays = 6;
        open();
        assertEquals(View.GONE, dialog().continueView.getVisibility());
        assertEquals(View.VISIBLE, dialog().positiveView.getVisibility());
    }

    @Test
    public void afterACheckInTheNextLoadsShowTheNewStreak() throws Exception {
        backend.signDays = 2;
        open();
        TestHost.tap(dialog().continueView);
        // Checking in turns the streak of 2 into 3.
        assertTrue(TestHost.waitFor(() -> dialog() == null));

        SignFragment again = open();
        assertEquals("3", again.tv_sustaintime.getText().toString());
        assertEquals(Color.RED, day(again, 2).getCurrentTextColor());
        TestHost.settle(300);
        // Already checked in by now, so the reopened page shows no dialog.
        assertNull(dialog());

        HomeActivity home = (HomeActivity) TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        HomeFragment coins = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                coins = (HomeFragment) fragment;
            }
        }
        TextView streak = coins.tvSustainTime;
        // The home coins page reads the same streak from the backend.
        assertTrue(TestHost.waitFor(() -> "3".contentEquals(streak.getText())));
    }

    /** Opens the check-in page and waits for its load. */
    private SignFragment open() throws Exception {
        Activity activity = TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), SignTerminalActivity.class)
                .putExtra("page", SignFragment.class));
        host = (SignTerminalActivity) activity;
        page = (SignFragment) host.currentFragment;
        // Seven day cells mean the check-in data has loaded; the short settle that follows lets
        // the dialog be added if one is going to open.
        assertTrue(TestHost.waitFor(() -> page.signContainer.getChildCount() == 7));
        TestHost.settle(100);
        return page;
    }

    /**
     * Returns the check-in dialog only while it is added, so a dismissed dialog reads as null.
     */
    private NewSignDialogFragment dialog() {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("newSignDialogFragment");
        return fragment != null && fragment.isAdded() ? (NewSignDialogFragment) fragment : null;
    }

    /**
     * Returns the day label of the cell at index in the page's seven-day strip.
     */
    private static TextView day(SignFragment page, int index) {
        return (TextView) page.signContainer.getChildAt(index).findViewById(R.id.tv_day);
    }
}
