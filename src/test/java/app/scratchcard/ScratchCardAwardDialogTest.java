/*
 * Walks the scratch card award dialog through three states against BackendStandIn. With nine cards
 * claimed it shows 9/10 and a continue button that just closes it. After the tenth card it shows a
 * claim button that toasts and adds 2000 coins. After the claim it shows a button that starts
 * PhraseTerminalActivity and finishes the card screen. The helper open taps the award image and
 * waits until the wanted view is in the shown dialog.
 */
package app.scratchcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.PhraseTerminalActivity;
import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.ScratchCardActivityTest;
import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardAwardDialogTest {

    /**
     * activity.awardDialog is the same object on every opening, so each state must replace its
     * content. The one-child check catches a layout stacked on top of the previous one.
     */
    private static ScratchCardAwardDialog open(ScratchCardActivity activity, int shownViewId) throws Exception {
        TestHost.tap(activity.imageAward);
        ScratchCardAwardDialog dialog = activity.awardDialog;
        assertTrue(TestHost.waitFor(() -> dialog.isShowing() && dialog.findViewById(shownViewId) != null));
        assertEquals(1, dialog.contentLayout.getChildCount());
        return dialog;
    }

    @Test
    public void myCashAwardIsInProgressThenReachedAndClaimedThenWon() throws Exception {
        BackendStandIn backend = TestHost.backend();
        TestHost.loadActivityMap();
        ScratchCardActivity activity = (ScratchCardActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardActivity.class));
        // The award image is tapped only after scratchcardInfo has arrived.
        assertTrue(TestHost.waitFor(() -> activity.scratchcardInfo != null));

        // claimCards blocks on each request, so the nine claims are recorded before the dialog
        // opens.
        ScratchCardActivityTest.claimCards(9);
        ScratchCardAwardDialog dialog = open(activity, R.id.tv_scratchcard_award_start_progress);
        assertEquals("9/10", ((TextView) dialog.findViewById(R.id.tv_scratchcard_award_start_progress)).getText().toString());
        TestHost.tap(dialog.findViewById(R.id.tv_scratchcard_award_start_continue));
        // No wait is needed here, because TestHost.tap idles the main looper after the click.
        assertFalse(dialog.isShowing());

        ScratchCardActivityTest.claimCards(1);
        open(activity, R.id.tv_scratchcard_award_notice_continue);
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_scratchcard_award_notice_num)).getText().toString());
        // The balance is read just before the claim, so the check below is a difference: 2000
        // added to whatever the balance was.
        long coins = backend.coins;
        TestHost.tap(dialog.findViewById(R.id.tv_scratchcard_award_notice_continue));
        assertTrue(TestHost.waitFor(() -> !dialog.isShowing()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // For example, a starting balance of 1000 must read 3000 after the claim.
        assertEquals(coins + 2000, backend.coins);

        // The same dialog, opened a third time after the claim, must now show the end view.
        open(activity, R.id.tv_scratchcard_award_end_more);
        TestHost.tap(dialog.findViewById(R.id.tv_scratchcard_award_end_more));
        assertEquals(PhraseTerminalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
