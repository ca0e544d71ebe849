/*
 * Checks the wheel's spin against the test backend: where it comes to rest for a chosen slot, what
 * an even or an odd slot opens, and how switching auto off or a draw with no data leaves the
 * fragment. spinOn fixes the slot, taps go and returns once runInfo is set and no request is
 * pending. Tests that spin twice set runInfo to null in between, so the second wait cannot pass on
 * the first result.
 */
package com.zalteno.bubu.fragment.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.TurnTableTerminalActivity;
import com.zalteno.bubu.fragment.home.LimitDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/** Where the wheel stops and what a slot opens. */
@RunWith(RobolectricTestRunner.class)
public class TurntableSpinTest {

    private static void spinOn(BackendStandIn backend, final TurntableFragment fragment, int pos) throws Exception {
        backend.random = TurntableFragmentTest.landingOn(pos);
        // Runs the main looper for 600 ms before tapping, so work queued by the previous step has
        // run first.
        TestHost.settle(600);
        TestHost.tap(fragment.go);
        assertTrue(TestHost.waitFor(() -> fragment.runInfo != null && !fragment.isRequesting));
    }

    @Test
    public void anEvenSlotOpensTheAdPageAndAnOddOneTheAnswerDialog() throws Exception {
        BackendStandIn backend = TestHost.backend();
        TurntableFragment fragment = TurntableFragmentTest.open();

        // Slot 2 is even: an activity is started whose page extra is LimitDialogFragment, and no
        // answer dialog appears.
        spinOn(backend, fragment, 2);
        Intent adPage = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LimitDialogFragment.class, adPage.getSerializableExtra("page"));
        assertEquals(null, TurntableFragmentTest.answer(fragment));

        fragment.runInfo = null;
        // Slot 5 is odd: the answer dialog offers 20 and no activity is started.
        spinOn(backend, fragment, 5);
        assertTrue(TestHost.waitFor(() -> TurntableFragmentTest.answer(fragment) != null));
        assertEquals(null, shadowOf(fragment.getActivity()).getNextStartedActivity());
        assertEquals("恭喜获得20现金豆", TurntableFragmentTest.answer(fragment).money.getText().toString());
    }

    @Test
    public void theWheelTurnsFourTimesRoundPlus45DegreesASlotFromRest() throws Exception {
        BackendStandIn backend = TestHost.backend();
        TurntableFragment fragment = TurntableFragmentTest.open();

        spinOn(backend, fragment, 4);
        // The rest angle is four full turns plus 45 degrees a slot: slot 4 gives 180 + 1440 = 1620
        // degrees.
        assertEquals(4 * 45 + 1440, fragment.rotate.getRotation(), 0.01f);

        fragment.runInfo = null;
        spinOn(backend, fragment, 6);
        // The second spin is checked as an absolute angle, 270 + 1440 = 1710, not as a turn added
        // to the first 1620.
        assertEquals(6 * 45 + 1440, fragment.rotate.getRotation(), 0.01f);
    }

    @Test
    public void turningAutoOffStopsTheSpin() throws Exception {
        TestHost.backend().random = TurntableFragmentTest.landingOn(3);
        final TurntableFragment fragment = TurntableFragmentTest.open();
        TestHost.settle(600);
        // frames now come only as the main looper's clock runs, so the 3 s spin is under way
        ShadowChoreographer.setPaused(true);
        TestHost.tap(fragment.go);
        assertTrue(TestHost.waitFor(() -> fragment.rotateAnimator != null && fragment.rotateAnimator.isRunning()));
        ((TurnTableTerminalActivity) fragment.getActivity()).autoSwitch.setChecked(false);
        // Unchecking auto while the animator runs stops it and clears isRequesting straight away,
        // with no looper run in between.
        assertFalse(fragment.rotateAnimator.isRunning());
        assertFalse(fragment.isRequesting);
    }

    @Test
    public void aDrawThatBringsNoDataLetsTheNextTapDraw() throws Exception {
        BackendStandIn backend = TestHost.backend();
        final TurntableFragment fragment = TurntableFragmentTest.open();
        // The run endpoint now answers with null data.
        backend.endpoint("/api/activity/activity/run", q -> null);
        TestHost.settle(600);
        TestHost.tap(fragment.go);
        assertTrue(TestHost.waitFor(() -> !fragment.isRequesting));
        TestHost.settle(600);
        TestHost.tap(fragment.go);
        // Even with no data the first draw clears isRequesting, so the second tap sends a second
        // run request, two in all.
        assertTrue(TestHost.waitFor(() -> backend.requests().stream().filter(r -> r.startsWith("/api/activity/activity/run")).count() == 2));
    }
}
