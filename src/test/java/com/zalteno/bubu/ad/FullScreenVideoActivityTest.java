/*
 * Starts FullScreenVideoActivity with ads on and counts the VideoCompleteEvent posts. The start
 * itself plays one video, whose close posts the first event and finishes the activity, and each of
 * the two load buttons then adds one more event.
 */
package com.zalteno.bubu.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActivityTest {
    private VideoCompleteEvents events;

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        events = new VideoCompleteEvents();
    }

    @Test
    public void startAndItsLoadButtonsShowAVideoWhoseClosePostsVideoComplete() throws Exception {
        LoginEntry.getInstance().setShowAD(true);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullScreenVideoActivity.class)
                .putExtra("code", "947001");
        FullScreenVideoActivity video = (FullScreenVideoActivity) TestHost.start(intent);
        assertTrue(TestHost.waitFor(() -> events.heard.size() == 1));
        assertTrue(video.isFinishing());

        TestHost.tap(video.findViewById(R.id.btn_reward_load_vertical));
        assertTrue(TestHost.waitFor(() -> events.heard.size() == 2));
        TestHost.tap(video.findViewById(R.id.btn_reward_load));
        assertTrue(TestHost.waitFor(() -> events.heard.size() == 3));
        // Checked again after the wait, so a fourth event that has arrived by then fails the test.
        assertEquals(3, events.heard.size());
    }
}
