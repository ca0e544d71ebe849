/*
 * Covers what tapping a cash-out tier on the "me" tab does for different coin balances, check-in
 * streaks and WeChat binding states. Each test sets coins and signDays on the backend before
 * MyFragmentTest.openMeTab reads them, taps a tier, and then checks the dialog, toast or started
 * activity along with the backend's remaining balance. The balances traced below show tier 1
 * costing 3000 coins and tier 2 costing 10000 coins with a streak of at least two days.
 */
package com.zalteno.bubu.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.activity.SignTerminalActivity;
import com.zalteno.jidianzhang.R;
import com.zalteno.jidianzhang.wxapi.WXEntryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTierTapTest {

    /**
     * Reads the first message line of the app's result dialog; it is used for both the
     * balance-too-low and the success dialogs.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content_message1)).getText().toString();
    }

    @Test
    public void tooFewCoinsOpensBalanceTooLowWhoseButtonGoesToTheCoinsTab() throws Exception {
        BackendStandIn backend = TestHost.backend();
        // 2999 is one coin short of the first tier's 3000.
        backend.coins = 2999;
        backend.signDays = 5;
        MyFragment me = MyFragmentTest.openMeTab();

        TestHost.tap(me.tab1);
        Dialog dialog = TestHost.dialog();
        assertEquals("余额不足", message(dialog));
        TestHost.tap(dialog.findViewById(R.id.positive_button));
        // The dialog's button moves HomeActivity's pager to item 3.
        assertEquals(3, ((HomeActivity) me.getActivity()).viewPager.getCurrentItem());
    }

    @Test
    public void tooShortAStreakOpensTheTipWhoseButtonOpensTheCheckIn() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.coins = 20000;
        // A one-day streak is below the two days tier 2 needs. The app shows a toast and also
        // opens a DialogActivity tip that states the current streak.
        backend.signDays = 1;
        MyFragment me = MyFragmentTest.openMeTab();

        TestHost.tap(me.tab2);
        assertEquals("签到数小于2天,不能提现", ShadowToast.getTextOfLatestToast());
        Activity tip = TestHost.next(me.getActivity());
        assertTrue(tip instanceof DialogActivity);
        assertEquals("你已经连续签到1天", ((TextView) tip.findViewById(R.id.tv_description)).getText().toString());
        TestHost.tap(tip.findViewById(R.id.tv_positive));
        // The tip's button opens SignTerminalActivity and finishes the tip itself.
        assertTrue(TestHost.next(tip) instanceof SignTerminalActivity);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aStreakOfExactlyTheTiersDaysCashesOut() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.coins = 20000;
        // A streak of exactly two days meets the limit, so the bound account cashes out tier 2 and
        // 20000 − 10000 = 10000 coins remain.
        backend.signDays = 2;
        MyFragment me = MyFragmentTest.openMeTab();
        MyFragmentTest.bindWeixin(me, "c4");

        TestHost.tap(me.tab2);
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        assertEquals("恭喜提现成功", message(TestHost.dialog()));
        assertEquals(10000, backend.coins);
    }

    @Test
    public void withoutWeixinItAsksWeixinToLogInAndAfterTheBindingCashesOut() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.coins = 20000;
        backend.signDays = 3;
        Application app = ApplicationProvider.getApplicationContext();
        // Registering a package named com.tencent.mm with the shadow package manager lets the
        // WeChat SDK find it installed, so the tap can start its login.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weixin);
        MyFragment me = MyFragmentTest.openMeTab();

        TestHost.tap(me.tab2);
        // With no binding, the tap registers the app with the SDK by broadcast and starts the
        // WeChat login activity with the snsapi_userinfo scope, and no coins are taken yet.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> ConstantsAPI.ACTION_HANDLE_APP_REGISTER.equals(i.getAction())));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", login.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", login.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals(20000, backend.coins);

        // After the binding, the same tap cashes out and leaves 10000 coins.
        MyFragmentTest.bindWeixin(me, "c2");
        TestHost.tap(me.tab2);
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        assertEquals("恭喜提现成功", message(TestHost.dialog()));
        assertEquals(10000, backend.coins);
    }

    @Test
    public void aCashOutTheServerRefusesShowsItsMessage() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.coins = 20000;
        // Tier 1 is allowed with a one-day streak, so the first tap succeeds and leaves 20000 −
        // 3000 = 17000.
        backend.signDays = 1;
        MyFragment me = MyFragmentTest.openMeTab();
        MyFragmentTest.bindWeixin(me, "c3");
        TestHost.tap(me.tab1);
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        TestHost.dialog().dismiss();

        // The second tap reaches the server, which refuses it. The app shows the server's own
        // message as a toast, and the balance stays at 17000.
        TestHost.tap(me.tab1);
        assertTrue(TestHost.waitFor(() -> "新人专享提现只能一次".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(17000, backend.coins);
    }
}
