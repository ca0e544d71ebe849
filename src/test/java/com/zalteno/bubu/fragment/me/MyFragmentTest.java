/*
 * Tests the "me" tab of HomeActivity: coin totals, cash-out tiers, and the rule, record and
 * settings entries. MyFragmentTierTapTest also uses the static helpers openMeTab, reread and
 * bindWeixin. They expect TestHost.backend() to have been called first, and each one waits on the
 * fragment's myInfo field, which gets a new object every time the tab finishes reading the user's
 * info. Tests set backend fields such as coins and signDays before opening the tab, because the
 * tab reads them when it opens.
 */
package com.zalteno.bubu.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.bubu.mine.ZenvaZaListActivity;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;
import com.zalteno.jidianzhang.wxapi.WXEntryActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** The home screen on its "me" tab, once the tab has read the user's info. */
    public static MyFragment openMeTab() throws Exception {
        // Ads are turned off so no pop-up activity covers the home screen.
        LoginEntry.getInstance().setShowAD(false);
        BackendStandIn.shared().signedToday = true; // no check-in dialog over the tab
        HomeActivity home = (HomeActivity) TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        // Page index 4 selects the tab that holds MyFragment, and the loop keeps the last
        // MyFragment found among the fragment manager's fragments.
        home.setPage(4);
        MyFragment me = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                me = (MyFragment) fragment;
            }
        }
        // Copied to a final local so the wait lambda can read it.
        final MyFragment tab = me;
        assertTrue(TestHost.waitFor(() -> tab.myInfo != null));
        return tab;
    }

    /** The tab read again, as when the user comes back to it. */
    public static void reread(MyFragment me) throws Exception {
        // The wait compares by identity, so it ends only when onResume's read has stored a new
        // info object, even if the values are equal.
        Object before = me.myInfo;
        me.onResume();
        assertTrue(TestHost.waitFor(() -> me.myInfo != before));
    }

    /** The user's WeChat account bound as WeChat's answer to the login request binds it, and the tab read again. */
    public static void bindWeixin(MyFragment me, String code) throws Exception {
        Activity entry = WXEntryActivityTest.answerLogin(BaseResp.ErrCode.ERR_OK, code);
        // The entry activity finishes once it has handled the answer, and only then is the binding
        // worth rereading.
        assertTrue(TestHost.waitFor(entry::isFinishing));
        reread(me);
    }

    @Test
    public void showsTodaysCoinsTheTotalAndTheTiers() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.coins = 5000;
        MyFragment me = openMeTab();
        assertEquals("5000", me.totalMoney.getText().toString());
        // On the first read today's gain shows "+0". After 120 coins are added and the tab is
        // reread, today shows "+120" and the total shows 5000 + 120 = 5120.
        assertEquals("+0", me.todayMoney.getText().toString());
        backend.coins += 120;
        reread(me);

        assertEquals("+120", me.todayMoney.getText().toString());
        assertEquals("5120", me.totalMoney.getText().toString());
        // The first tier pays 0.3 for 3000 coins and has the "new" icon; the sixth tier, 50, is
        // visible; the second tier has no "new" icon.
        assertEquals("0.3", me.tab1Money.getText().toString());
        assertEquals("3000现金豆", me.tab1MoneyDescription.getText().toString());
        assertEquals(View.VISIBLE, me.tab1CashOutNewLeftIcon.getVisibility());
        assertEquals("50", me.tab6Money.getText().toString());
        assertEquals(View.VISIBLE, me.tab6.getVisibility());
        assertEquals(View.GONE, me.tab2CashOutNewLeftIcon.getVisibility());
    }

    @Test
    public void aRefreshWithFewerTiersLeavesNoOldTierAndNoNewLook() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.coins = 5000;
        backend.signDays = 3;
        MyFragment me = openMeTab();
        // Cash-out goes through a bound WeChat account, so binding comes before the tier tap.
        bindWeixin(me, "c1");
        TestHost.tap(me.tab1);
        // Cashing out the first tier takes 3000 coins, leaving 5000 − 3000 = 2000.
        assertTrue(TestHost.waitFor(() -> backend.coins == 2000));
        reread(me);

        // After the first tier is used, the refreshed list starts at 1 with no "new" icon and ends
        // at tab5. This checks that tab6, which the earlier read filled, is no longer visible.
        assertEquals("1", me.tab1Money.getText().toString());
        assertEquals(View.GONE, me.tab1CashOutNewLeftIcon.getVisibility());
        assertEquals(View.VISIBLE, me.tab5.getVisibility());
        assertNotEquals(View.VISIBLE, me.tab6.getVisibility());
    }

    @Test
    public void theRulesRecordsAndSettingsOpen() throws Exception {
        TestHost.backend();
        MyFragment me = openMeTab();
        Activity home = me.getActivity();

        TestHost.tap(me.cashOutRule);
        // TestHost.dialog gives the dialog now showing, or null once it has been dismissed.
        Dialog rules = TestHost.dialog();
        assertEquals("提现规则", ((TextView) rules.findViewById(R.id.dialog_title)).getText().toString());
        TestHost.tap(rules.findViewById(R.id.positive_button));
        assertTrue(TestHost.dialog() == null);

        TestHost.tap(me.withdrawalRecord);
        assertTrue(TestHost.next(home) instanceof ZenvaZaListActivity);

        TestHost.tap(me.setting);
        // The settings launch is read straight from the shadow rather than started. The test
        // checks the target TerminalActivity and the "page" extra that names SettingFragment.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(TerminalActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(SettingFragment.class, settings.getSerializableExtra("page"));
    }
}
