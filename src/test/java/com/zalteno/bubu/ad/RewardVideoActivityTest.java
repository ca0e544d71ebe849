/*
 * Launches RewardVideoActivity from a plain host activity with ad code 945001 and activity id
 * 5007. With ads on, the video plays, its show is logged to the backend, and its close posts one
 * VideoCompleteEvent and finishes the activity. With ads off, the activity finishes at once, loads
 * no ad, and neither posts nor logs anything.
 */
package com.zalteno.bubu.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.ShellEndpoints;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.utils.LoginEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    private VideoCompleteEvents events;

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        events = new VideoCompleteEvents();
    }

    /**
     * Returns the activity that launch started from the host, as TestHost.next hands it back.
     */
    private static Activity launch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoActivity.launch(host, "945001", "5007");
        return TestHost.next(host);
    }

    @Test
    public void launchPlaysTheVideoReportsItsShowAndItsClosePostsVideoComplete() throws Exception {
        LoginEntry.getInstance().setShowAD(true);
        Activity video = launch();

        // The log entry starts with the activity id, followed by the ad code.
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("5007,945001,1,3")));
        assertEquals(1, events.heard.size());
        assertTrue(video.isFinishing());
    }

    @Test
    public void adsOffClosesWithoutLoading() throws Exception {
        LoginEntry.getInstance().setShowAD(false);
        RewardVideoActivity video = (RewardVideoActivity) launch();

        assertTrue(video.isFinishing());
        // Gives any late load 300 ms to happen before the checks that none did.
        TestHost.settle(300);
        assertEquals(null, video.rewardVideoAd);
        assertTrue(events.heard.isEmpty());
        assertTrue(ShellEndpoints.adLogs.isEmpty());
    }
}
