/*
 * Drives the lucky-draw wheel screen under Robolectric against the test backend. open() starts the
 * wheel from a plain activity with activity id 5020, waits until the hosting
 * TurnTableTerminalActivity's fragment has filled choujiang, and returns that fragment.
 * landingOn() fixes which slot every draw stops on, and answer() finds the result dialog only
 * while it is attached. Each test configures the backend through TestHost.backend() before calling
 * open(), then taps views and polls with TestHost.waitFor until coins, dialogs or counters reach
 * the expected state.
 */
package com.zalteno.bubu.fragment.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.network.request.RpcRequest;
import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.TurnTableTerminalActivity;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.utils.LoginEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TurntableFragmentTest {

    /** The stand-in's wheel stops on this slot (0 to 7). */
    static Random landingOn(final int pos) {
        // An anonymous Random whose nextInt ignores its bound and returns pos every time, so
        // landingOn(3) makes each draw the backend takes through nextInt(int) stop on slot 3;
        // other Random methods keep their usual behaviour.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return pos;
            }
        };
    }

    /** Opens the wheel as the coins page's lucky-draw image does, with the id the home info gives it. */
    static TurntableFragment open() throws Exception {
        // Ads are switched on before the screen opens; the first test relies on this when it
        // expects the ad slot to be visible with one child.
        LoginEntry.getInstance().setShowAD(true);
        Activity home = Robolectric.setupActivity(Activity.class);
        HomeInfo.ActivityInfo info = new HomeInfo.ActivityInfo();
        info.activity_id = 5020;
        // start() is given the bare activity as its context, and TestHost.next then takes the
        // activity it launched, which must be a TurnTableTerminalActivity for the cast to hold.
        TurntableFragment.start(home, info);
        final TurnTableTerminalActivity host = (TurnTableTerminalActivity) TestHost.next(home);
        final TurntableFragment fragment = (TurntableFragment) host.currentFragment;
        // Tests read the rules text, the draws left and the ad slot straight after open(), so this
        // waits until choujiang is non-null.
        assertTrue(TestHost.waitFor(() -> fragment.choujiang != null));
        return fragment;
    }

    /**
     * Looks the answer dialog up by tag and returns null both when no fragment has the tag and
     * when one has it but is no longer added, so waiting for null succeeds as soon as the dialog
     * is detached.
     */
    static TurnTableAnswerFragment answer(TurntableFragment fragment) {
        Fragment answer = fragment.getFragmentManager().findFragmentByTag("turnTableAnswerFragment");
        return answer != null && answer.isAdded() ? (TurnTableAnswerFragment) answer : null;
    }

    @Test
    public void loadShowsTheRulesTheDrawsLeftAndTheAdSlot() throws Exception {
        TestHost.backend();
        TurntableFragment fragment = open();
        // With the default backend data the rules text begins with 每天可抽10次, ten draws are left
        // and, with ads on, the ad container holds exactly one view.
        assertTrue(fragment.description.getText().toString().startsWith("每天可抽10次"));
        assertEquals("10", fragment.unFinishCount.getText().toString());
        assertEquals(View.VISIBLE, fragment.adContainer.getVisibility());
        assertEquals(1, fragment.adContainer.getChildCount());
    }

    @Test
    public void anOddSlotsCoinsAreClaimedByContinueOrDoubleByTheVideo() throws Exception {
        final BackendStandIn backend = TestHost.backend();
        // Slot 3 is odd, so the draw opens the answer dialog rather than an ad page, and that
        // dialog offers 50.
        backend.random = landingOn(3);
        final TurntableFragment fragment = open();

        TestHost.tap(fragment.go);
        assertTrue(TestHost.waitFor(() -> answer(fragment) != null));
        TurnTableAnswerFragment first = answer(fragment);
        assertEquals("恭喜获得50现金豆", first.money.getText().toString());
        // The counter drops from 10 to 9 as soon as the result shows, before anything is claimed.
        assertEquals("9", fragment.unFinishCount.getText().toString());
        TestHost.tap(first.continueView);
        // Continue claims the single award, so coins reach 50 and the dialog closes.
        assertTrue(TestHost.waitFor(() -> backend.coins == 50 && answer(fragment) == null));

        // A new answer dialog is awaited without tapping go again; its award area is then used for
        // the doubled claim.
        assertTrue(TestHost.waitFor(() -> answer(fragment) != null));
        TestHost.tap(answer(fragment).awardRootLayout);
        assertTrue(TestHost.next(fragment.getActivity()) instanceof RewardVideoActivity);
        // The video adds the doubled 100 to the earlier 50, giving 150, and the result dialog is
        // added under its own tag, by which time the answer dialog is gone.
        assertTrue(TestHost.waitFor(() -> backend.coins == 150 && fragment.getFragmentManager()
                .findFragmentByTag("AwardResultShowDialogFragment") != null));
        assertEquals(null, answer(fragment));
    }

    @Test
    public void autoModeDrawsAgainAfterEachRefreshUntilNoDrawsAreLeft() throws Exception {
        final BackendStandIn backend = TestHost.backend();
        // Slot 1 pays 10 a draw, so the two paid draws below bring coins to 10 and then 20.
        backend.random = landingOn(1);
        // Eight draws made directly through the RPC service use up eight of the ten daily draws,
        // so the screen opens with two left.
        for (int i = 0; i < 8; i++) {
            RpcRequest.INSTANCE.service.runZhuanPan("5020", "", "").blockingFirst();
        }
        final TurntableFragment fragment = open();
        ((TurnTableTerminalActivity) fragment.getActivity()).autoSwitch.setChecked(true);
        // Checking the host's auto switch is what sets isTurnTableOpen.
        assertTrue(fragment.isTurnTableOpen);

        TestHost.tap(fragment.go);
        assertTrue(TestHost.waitFor(() -> answer(fragment) != null));
        final TurnTableAnswerFragment first = answer(fragment);
        TestHost.tap(first.continueView);
        // In auto mode, continue triggers the next draw by itself: coins reach 10 and a different
        // answer dialog shows.
        assertTrue(TestHost.waitFor(() -> backend.coins == 10 && answer(fragment) != null && answer(fragment) != first));
        TestHost.tap(answer(fragment).continueView);
        TestHost.settle(3000);
        // The second continue uses the last draw; the next automatic attempt ends in the used-up
        // toast and coins stop at 20.
        assertTrue(TestHost.waitFor(() -> backend.coins == 20 && "今日抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", fragment.unFinishCount.getText().toString());
        TestHost.settle(1500);
        assertEquals(null, answer(fragment));
        // Eight direct calls plus three from the screen, although only two of those three paid
        // out.
        assertEquals(8 + 3, backend.requests().stream().filter(r -> r.startsWith("/api/activity/activity/run")).count());
    }

    @Test
    public void withNoBannerAmongTheAdsTheRulesAndDrawsLeftStillShow() throws Exception {
        // A hand-built get response whose ad_list holds only a rewardvideo entry and no banner.
        Map<String, Object> extra = new HashMap<>();
        extra.put("day_unfinish_num", 10);
        Map<String, Object> video = new HashMap<>();
        video.put("code", "945000102");
        video.put("adstyle", "rewardvideo");
        Map<String, Object> data = new HashMap<>();
        data.put("activity_id", "5020");
        data.put("help_message", "每天可抽10次");
        data.put("extra_award", extra);
        data.put("ad_list", Collections.singletonList(video));
        // Replaces the get endpoint for this test only, so the fragment loads this map: the rules
        // text shows exactly as given and the ad container stays empty.
        TestHost.backend().endpoint("/api/activity/activity/get", q -> data);
        TurntableFragment fragment = open();
        assertEquals("每天可抽10次", fragment.description.getText().toString());
        assertEquals("10", fragment.unFinishCount.getText().toString());
        assertEquals(0, fragment.adContainer.getChildCount());
    }
}
