/*
 * Feeds a client id and a pass-through message through PushManager's delivery entry points and
 * checks what the app's push service does with them: lines logged under the GetuiSdkDemo tag and
 * exactly one feedback recorded for the message. A second test only checks that the activity class
 * registered with PushManager can be built and set up.
 */
package com.zalteno.bubu.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BuBuYouMiIntentServiceTest {

    /**
     * Joins every message logged under the tag, one per line, so a single contains() can search
     * them all and a failed assertion prints the whole log.
     */
    private static String logged() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GetuiSdkDemo")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void clientIdAndAPassThroughMessageAreLoggedAndTheMessageIsAcknowledged() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The log and the feedback list are reached statically or through getInstance(), so both
        // are cleared first; the size check below expects exactly one entry.
        ShadowLog.clear();
        PushManager.getInstance().feedbacks.clear();

        assertTrue(PushManager.deliverClientId(app, "cid-77"));
        GTTransmitMessage msg = new GTTransmitMessage("app-1", app.getPackageName(), "cid-77", "task-1", "msg-1",
                "{\"open\":\"coins\"}".getBytes(StandardCharsets.UTF_8));
        assertTrue(PushManager.deliverMessage(app, msg));

        String log = logged();
        assertTrue(log, log.contains("clientid = cid-77"));
        assertTrue(log, log.contains("receiver payload = {\"open\":\"coins\"}"));
        assertEquals(1, PushManager.getInstance().feedbacks.size());
        PushManager.Feedback feedback = PushManager.getInstance().feedbacks.get(0);
        // The feedback carries the task and message ids that were given to the GTTransmitMessage
        // above.
        assertEquals("task-1", feedback.taskid);
        assertEquals("msg-1", feedback.messageid);
        assertEquals(90001, feedback.actionid);
    }

    @Test
    public void theRegisteredPushActivityStarts() {
        assertNotNull(Robolectric.buildActivity(PushManager.getInstance().pushActivityClass).setup().get());
    }
}
