/*
 * Covers the bookkeeping entry tab of the home screen in a fixed 360×640 dp xhdpi configuration.
 * openTab starts HomeActivity with today's check-in already marked and returns the fragment on the
 * given page; type() presses the on-screen number keys and returns the shown amount; choose()
 * clicks a category cell; closeAward() dismisses the award dialog. Tests check the typing rules,
 * the query string of the run request for an expense and for an income, the single and the
 * video-doubled award, and the switch to page 0 when an entry brings no award. The helpers are
 * public or package-visible, and the last test calls SolreDexListFragmentTest's helpers.
 */
package com.zalteno.bubu.solredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.fragment.common.CommonAwardFragment;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SolreDexFragmentTest {

    /** The home screen on the given tab, and that tab's fragment; checked in today, so no check-in dialog opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(int page, Class<T> type) throws Exception {
        BackendStandIn.shared().signedToday = true;
        HomeActivity home = (HomeActivity) TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        home.setPage(page);
        // 100 ms of looper time after setPage, before the fragments are searched.
        TestHost.settle(100);
        // Returns the first fragment of the requested class; if there is none the test fails with
        // an AssertionError.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Keys typed on the fragment's number keyboard; "<" is delete. */
    public static String type(SolreDexFragment entry, String keys) {
        // Each character is a key label, except '<', which maps to the button labelled 删除.
        for (char key : keys.toCharArray()) {
            TestHost.tap(findKey(entry.keyboardView, key == '<' ? "删除" : String.valueOf(key)));
        }
        // Returns the amount text after all keys, so a whole sequence can be checked at once.
        return entry.curInputMoneyTv.getText().toString();
    }

    /**
     * Pre-order depth-first search for a Button whose text equals the label: each child is checked
     * before its own descendants, and null means no key has that text.
     */
    static View findKey(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findKey((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void choose(GridView grid, int position) {
        // Uses the position as the id as well; getChildAt(position) only matches the item at that
        // position while the grid's first visible item is item 0.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The award dialog that a saved entry opens, closed with "continue bookkeeping". */
    public static void closeAward(SolreDexFragment entry) throws Exception {
        assertTrue(TestHost.waitFor(() -> entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment") != null));
        CommonAwardFragment award = (CommonAwardFragment) entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment");
        TestHost.tap(award.continueView);
        // The award counts as closed once getDialog() returns null.
        assertTrue(TestHost.waitFor(() -> award.getDialog() == null));
    }

    /** The run request the entry sent. */
    static String runRequest(BackendStandIn backend) {
        // The first request to the run endpoint, or "" when there is none, which lets callers wait
        // on isEmpty().
        return backend.requests().stream().filter(r -> r.startsWith("/api/activity/activity/run?")).findFirst().orElse("");
    }

    @Test
    public void theKeyboardTypesTheAmount() throws Exception {
        TestHost.backend();
        SolreDexFragment entry = openTab(2, SolreDexFragment.class);
        assertEquals("0.00", entry.curInputMoneyTv.getText().toString());
        assertFalse(entry.cancelOperateTv.isEnabled());

        // A leading zero is not repeated, and while the amount is zero cancelOperateTv stays
        // disabled; it enables once the amount is non-zero.
        assertEquals("0", type(entry, "0"));
        assertEquals("0", type(entry, "0"));
        assertFalse(entry.cancelOperateTv.isEnabled());
        assertEquals("7", type(entry, "7"));
        assertTrue(entry.cancelOperateTv.isEnabled());
        // A second '.' is ignored: "..5" after 7 gives 7.5.
        assertEquals("7.5", type(entry, "..5"));
        // Only two decimals are kept: from 7.5, "69." takes the 6 and drops both the 9 and the
        // '.'.
        assertEquals("7.56", type(entry, "69."));
        // Four deletes remove 7, '.', 5 and 6, and the 0.00 placeholder returns.
        assertEquals("0.00", type(entry, "<<<<"));
        assertFalse(entry.cancelOperateTv.isEnabled());
        // ".00" shows 0.0, and the 5 after it gives 0.05, which enables cancelOperateTv again.
        assertEquals("0.0", type(entry, ".00"));
        assertEquals("0.05", type(entry, "5"));
        assertTrue(entry.cancelOperateTv.isEnabled());
    }

    @Test
    public void anExpenseIsSentWithItsCategoryAmountDateAndNoteAndItsAwardClaimed() throws Exception {
        BackendStandIn backend = TestHost.backend();
        LoginEntry.getInstance().setShowAD(false);
        SolreDexFragment entry = openTab(2, SolreDexFragment.class);

        // Cell 2 of the expense grid is 交通 and is sent as type_id 3; in both tests type_id is the
        // cell position plus one.
        choose(entry.gridViewCashOut, 2);
        assertTrue(entry.gridViewCashOut.getChildAt(2).findViewById(R.id.image).isSelected());
        assertEquals("交通", entry.curSelectedTv.getText().toString());
        type(entry, "12.5");
        TestHost.tap(entry.cashTimeTv);
        DatePickerDialog picker = (DatePickerDialog) TestHost.dialog();
        // DatePicker months are zero-based, so month 10 appears as 11 in the yyyy-MM-dd text.
        picker.updateDate(2026, 10, 3);
        TestHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-11-03", entry.cashTimeTv.getText().toString());
        // The note is set directly on cashHintTv rather than typed, and it is sent as remark.
        entry.cashHintTv.setText("bus");
        TestHost.tap(entry.cancelOperateTv);

        assertTrue(TestHost.waitFor(() -> entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment") != null));
        // charge_type 0 for this expense, where the income test sends 1; money goes out as typed,
        // 12.5.
        assertTrue(runRequest(backend).contains("charge_type=0&type_id=3&money=12.5&charge_date=2026-11-03&remark=bus"));
        // The amount resets to 0.00 once the entry has been sent.
        assertEquals("0.00", entry.curInputMoneyTv.getText().toString());
        CommonAwardFragment award = (CommonAwardFragment) entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment");
        assertEquals("继续记账", award.continueView.getText().toString());
        TestHost.tap(award.continueView);
        assertTrue(TestHost.waitFor(() -> award.getDialog() == null));
        // Continue, labelled 继续记账, claims the single 20.
        assertEquals(20, backend.coins);
    }

    @Test
    public void anIncomeIsSentWithItsTypeAndClearsTheExpenseMark() throws Exception {
        BackendStandIn backend = TestHost.backend();
        LoginEntry.getInstance().setShowAD(false);
        SolreDexFragment entry = openTab(2, SolreDexFragment.class);
        choose(entry.gridViewCashOut, 4);

        TestHost.tap(entry.cashInRl);
        TestHost.settle(100);
        // Switching to income clears the expense cell picked above.
        assertFalse(entry.gridViewCashOut.getChildAt(4).findViewById(R.id.image).isSelected());
        choose(entry.gridViewCashIn, 0);
        assertEquals("工资", entry.curSelectedTv.getText().toString());
        type(entry, "3000");
        TestHost.tap(entry.cancelOperateTv);

        assertTrue(TestHost.waitFor(() -> !runRequest(backend).isEmpty()));
        // Cell 0, 工资, is sent as type_id 1, and 3000 goes out as 3000.0.
        assertTrue(runRequest(backend).contains("charge_type=1&type_id=1&money=3000.0&"));
        closeAward(entry);
    }

    @Test
    public void theAwardsOtherButtonPlaysAVideoAndClaimsTheDoubleAward() throws Exception {
        BackendStandIn backend = TestHost.backend();
        LoginEntry.getInstance().setShowAD(true);
        SolreDexFragment entry = openTab(2, SolreDexFragment.class);
        choose(entry.gridViewCashOut, 0);
        type(entry, "8");
        TestHost.tap(entry.cancelOperateTv);
        assertTrue(TestHost.waitFor(() -> entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment") != null));
        CommonAwardFragment award = (CommonAwardFragment) entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment");

        // The award dialog's positiveView starts the video.
        TestHost.tap(award.positiveView);
        Activity video = TestHost.next(entry.getActivity());
        assertTrue(TestHost.waitFor(() -> entry.getFragmentManager().findFragmentByTag("AwardResultShowDialogFragment") != null));
        // By the time the result dialog shows, the video activity is finishing and the doubled 40
        // has been paid.
        assertTrue(video.isFinishing());
        assertEquals(40, backend.coins);
        DialogFragment result = (DialogFragment) entry.getFragmentManager().findFragmentByTag("AwardResultShowDialogFragment");
        assertEquals("恭喜获得40金币", ((android.widget.TextView) result.getDialog().findViewById(R.id.tv_money)).getText().toString());
        // LoginEntry is reached through getInstance(), so ads are switched off again rather than
        // left on after this test.
        LoginEntry.getInstance().setShowAD(false);
    }

    @Test
    public void anEntryWithoutAnAwardGoesToTheList() throws Exception {
        BackendStandIn backend = TestHost.backend();
        // Five records are stored first through SolreDexListFragmentTest.kept; with them in place
        // the new entry brings no award.
        for (int i = 0; i < 5; i++) {
            SolreDexListFragmentTest.kept(backend, 0, 1, "1", SolreDexListFragmentTest.thisMonth(1));
        }
        SolreDexFragment entry = openTab(2, SolreDexFragment.class);
        choose(entry.gridViewCashOut, 0);
        type(entry, "3");
        TestHost.tap(entry.cancelOperateTv);

        // Without an award the home pager moves to page 0, no award dialog is added, and the
        // amount is still reset to 0.00.
        assertTrue(TestHost.waitFor(() -> ((HomeActivity) entry.getActivity()).viewPager.getCurrentItem() == 0));
        assertEquals(null, entry.getFragmentManager().findFragmentByTag("phraseAnswerFragment"));
        assertEquals("0.00", entry.curInputMoneyTv.getText().toString());
    }
}
