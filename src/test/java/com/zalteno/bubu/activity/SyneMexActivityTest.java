package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.synemex.SyneMexView;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Card flip: the stand-in gives 5 draws a day. */
@RunWith(RobolectricTestRunner.class)
public class SyneMexActivityTest {
    private BackendStandIn backend;
    private SyneMexActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.backend();
        TestHost.loadActivityMap();
        LoginEntry.getInstance().setShowAD(true);
    }

    private void open() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        activity = (SyneMexActivity) TestHost.start(new Intent(app, SyneMexActivity.class));
        assertTrue(TestHost.waitFor(() -> activity.mTxtCount.getText().length() > 0));
    }

    private SyneMexView cards() {
        return (SyneMexView) activity.relativeSyneMex.getChildAt(0);
    }

    private static boolean faceDown(View card) {
        return card.findViewById(R.id.relative_roll_card_item_bg).getVisibility() == View.VISIBLE;
    }

    /** Picks the fourth card: it flips to its coins, then the award dialog opens; gives the coins. */
    private int pick() throws Exception {
        View card = cards().getChildAt(3);
        TestHost.tap(card);
        assertTrue(TestHost.waitFor(() -> !faceDown(cards().getChildAt(3))));
        String coins = ((TextView) card.findViewById(R.id.tv_roll_card_item_award_num)).getText().toString();
        assertTrue(coins, coins.matches("\\+[1-9][0-9]*"));
        assertTrue(faceDown(cards().getChildAt(0)));
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        assertEquals("恭喜获得" + coins.substring(1) + "现金豆",
                ((TextView) TestHost.dialog().findViewById(R.id.tv_money)).getText().toString());
        return Integer.parseInt(coins.substring(1));
    }

    @Test
    public void loadShowsTheDrawsLeftAndTheCardsFaceDown() throws Exception {
        open();
        assertEquals("今天剩余5次", activity.mTxtCount.getText().toString());
        assertTrue(TestHost.waitFor(() -> cards().getChildCount() == 9));
        for (int i = 0; i < 9; i++) {
            assertTrue(faceDown(cards().getChildAt(i)));
        }
    }

    @Test
    public void aPickedCardFlipsAndTheNormalAwardClaimsItAndDealsAgain() throws Exception {
        open();
        assertTrue(TestHost.waitFor(() -> cards().getChildCount() == 9));
        int coins = pick();
        TestHost.tap(TestHost.dialog().findViewById(R.id.tv_continue));
        assertTrue(TestHost.waitFor(() -> "今天剩余4次".contentEquals(activity.mTxtCount.getText())));
        assertEquals(coins, backend.coins);
        assertTrue(TestHost.waitFor(() -> cards().getChildCount() == 9 && faceDown(cards().getChildAt(3))));
    }

    @Test
    public void theVideoClaimsDoubleAndShowsTheResult() throws Exception {
        open();
        assertTrue(TestHost.waitFor(() -> cards().getChildCount() == 9));
        int coins = pick();
        Dialog award = TestHost.dialog();
        TestHost.tap(award.findViewById(R.id.award_root_layout));
        assertTrue(TestHost.next(activity) instanceof RewardVideoActivity);
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null && TestHost.dialog() != award));
        assertEquals(2 * coins, backend.coins);
        assertEquals("继续翻牌", ((TextView) TestHost.dialog().findViewById(R.id.tv_positive)).getText().toString());
    }

    @Test
    public void theRulesDialogShowsTheHelpText() throws Exception {
        open();
        TestHost.tap(activity.findViewById(R.id.tv_roll_card_rule));
        TextView content = TestHost.dialog().findViewById(R.id.tv_synemex_rule_content);
        assertTrue(content.getText().toString().startsWith("每天可翻牌5次"));
    }

    @Test
    public void withNoDrawsLeftTheAlertClosesTheScreen() throws Exception {
        for (int i = 0; i < 5; i++) {
            new URL(backend.baseUrl() + "api/activity/activity/run?activity_id=5008").openStream().close();
        }
        open();
        assertEquals("今天剩余0次", activity.mTxtCount.getText().toString());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("今日翻牌次数已用完，请明天再来", shadowOf(alert).getMessage().toString());
        TestHost.tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRulesOpenEmptyBeforeTheCardsHaveLoaded() throws Exception {
        backend.endpoint("/api/activity/activity/get", q -> {
            throw new BackendStandIn.Refusal(1, "网络繁忙");
        });
        Application app = ApplicationProvider.getApplicationContext();
        activity = (SyneMexActivity) TestHost.start(new Intent(app, SyneMexActivity.class));
        TestHost.settle(300);
        TestHost.tap(activity.findViewById(R.id.tv_roll_card_rule));
        TextView content = TestHost.dialog().findViewById(R.id.tv_synemex_rule_content);
        assertEquals("", content.getText().toString());
    }
}
