package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.turntable.TurntableWinningNoticeDialog;
import com.zalteno.jidianzhang.R;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The draw button shows the draws left, or with none left the countdown to the next ones. */
@RunWith(RobolectricTestRunner.class)
public class TurntableRestTimesTest {

    /**
     * Counts the activity-data requests the backend has seen, so a reload shows up as this number
     * going up by one.
     */
    private static long loads(BackendStandIn backend) {
        return backend.requests().stream().filter(r -> r.startsWith("/api/activity/activity/get")).count();
    }

    @Test
    public void theLastDrawTurnsTheCountOfDrawsLeftIntoTheCountdown() throws Exception {
        // Every draw in this test lands on ring index 0.
        TestHost.backend().random = TurntableActivityTest.landingOn(0);
        TurntableActivityTest.drawTimes(5);
        final TurntableActivity activity = TurntableActivityTest.open();
        assertEquals(View.VISIBLE, activity.turntable_rest_times.getVisibility());
        assertEquals("剩余1次", activity.turntable_rest_times.getText().toString());
        assertEquals(View.GONE, activity.turntable_countdown_layout.getVisibility());

        TestHost.tap(activity.findViewById(R.id.turntable_rest_layout));
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() instanceof TurntableWinningNoticeDialog));
        TestHost.tap(TestHost.dialog().findViewById(R.id.winning_ok));
        assertTrue(TestHost.waitFor(() -> activity.turntable_countdown_layout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.turntable_rest_times.getVisibility());
        assertEquals("送6次", activity.turntable_count_down_times.getText().toString());
        // Hours of 01 or 02, then minutes and seconds, each from 00 to 59.
        assertTrue(activity.turntable_count_down.getText().toString().matches("0[12]:[0-5]\\d:[0-5]\\d"));
    }

    @Test
    public void theCountdownReloadsAtZero() throws Exception {
        final BackendStandIn backend = TestHost.backend();
        TurntableActivityTest.drawTimes(6);
        final TurntableActivity activity = TurntableActivityTest.open();
        assertEquals(View.VISIBLE, activity.turntable_countdown_layout.getVisibility());

        final long before = loads(backend);
        // end_date is in whole seconds; setting it to the current second lets the running
        // countdown reach zero.
        activity.turntable.extra_award.end_date = (int) (System.currentTimeMillis() / 1000);
        assertTrue(TestHost.waitFor(() -> loads(backend) == before + 1));
    }
}
