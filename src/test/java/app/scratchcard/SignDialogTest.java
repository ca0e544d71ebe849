/*
 * Opens the sign dialog from a new user's scratch card screen. It checks the day items: the first
 * signed, the second not, and the seventh showing +100 with corner 7. It also checks a number of
 * 310 and the text for one signed day. Tapping confirm closes the dialog.
 */
package app.scratchcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.ScratchCardActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignDialogTest {

    @Test
    public void theSignListShowsSevenDaysTheirCoinsAndTheDaysSigned() throws Exception {
        TestHost.backend();
        TestHost.loadActivityMap();
        ScratchCardActivity activity = (ScratchCardActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardActivity.class));
        assertTrue(TestHost.waitFor(() -> activity.scratchcardInfo != null));
        // Runs the main looper and requests for another 300 ms after the info arrives, before the
        // sign image is tapped.
        TestHost.settle(300);

        TestHost.tap(activity.imageSign);
        SignDialog dialog = activity.signDialog;
        // The dialog fills its texts from a response, so the test polls until daysText reads one
        // signed day.
        assertTrue(TestHost.waitFor(() -> "已签到1天".contentEquals(dialog.daysText.getText())));
        assertEquals("310", dialog.signNumText.getText().toString());
        // Only the first item has status 1, in line with the single signed day in daysText.
        assertEquals(1, dialog.signItem1.status);
        assertEquals(0, dialog.signItem2.status);
        assertEquals("+100", dialog.signItem7.txtNum.getText().toString());
        assertEquals("7", dialog.signItem7.txtCorner.getText().toString());
        TestHost.tap(dialog.confirmButton);
        assertTrue(!dialog.isShowing());
    }
}
