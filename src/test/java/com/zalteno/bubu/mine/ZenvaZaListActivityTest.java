/*
 * Checks the cash-out record list. The first test makes two withdrawals through the Me tab, then
 * opens the list from that tab; the second starts the list directly when there are no records.
 * Amounts appear in yuan, a missing payment number shows as 暂无, and the warning message stands in
 * for the list when it is empty.
 */
package com.zalteno.bubu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.fragment.me.MyFragment;
import com.zalteno.bubu.fragment.me.MyFragmentTest;
import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZenvaZaListActivityTest {

    @Test
    public void listsTheCashOutsInYuanWithNoneForAMissingPaymentNumber() throws Exception {
        BackendStandIn backend = TestHost.backend();
        // Starting balance for both withdrawals; after them 7000 coins remain.
        backend.coins = 20000;
        backend.signDays = 3;
        MyFragment me = MyFragmentTest.openMeTab();
        MyFragmentTest.bindWeixin(me, "c4");
        TestHost.tap(me.tab2);
        // The first withdrawal, through tab2, ends with a dialog that is dismissed here before
        // tab1 is tapped.
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        TestHost.dialog().dismiss();
        TestHost.tap(me.tab1);
        // Waiting on the balance makes sure the second withdrawal went through before the list is
        // opened: 13000 coins spent in all.
        assertTrue(TestHost.waitFor(() -> backend.coins == 7000));

        TestHost.tap(me.withdrawalRecord);
        ZenvaZaListActivity records = (ZenvaZaListActivity) TestHost.next(me.getActivity());
        // Newest first: child 0 is the later withdrawal at 0.3 with no payment number, child 1 the
        // earlier at 1, for 1.3 yuan against the 13000 coins.
        assertTrue(TestHost.waitFor(() -> records.listView.getChildCount() == 2));
        View latest = records.listView.getChildAt(0);
        assertEquals("0.3", ((TextView) latest.findViewById(R.id.cash_number_tv)).getText().toString());
        assertEquals("流水号：暂无", ((TextView) latest.findViewById(R.id.cash_take_payment_no)).getText().toString());
        assertEquals("1", ((TextView) records.listView.getChildAt(1).findViewById(R.id.cash_number_tv)).getText().toString());
        assertEquals(View.GONE, records.warnMessage.getVisibility());
    }

    @Test
    public void noCashOutsShowTheMessage() throws Exception {
        TestHost.backend();
        ZenvaZaListActivity records = (ZenvaZaListActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ZenvaZaListActivity.class));

        // With the default backend there are no records, so the warning shows and the list itself
        // is hidden.
        assertTrue(TestHost.waitFor(() -> records.warnMessage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, records.listView.getVisibility());
    }
}
