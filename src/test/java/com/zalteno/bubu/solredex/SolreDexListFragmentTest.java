package com.zalteno.bubu.solredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.bubu.view.listview.SwipeItemLayout;
import com.zalteno.jidianzhang.R;

import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SolreDexListFragmentTest {

    /** An entry the user kept earlier, as the server has it. */
    static void kept(BackendStandIn backend, int chargeType, int typeId, String money, String date) throws Exception {
        // The response is closed at once because only its effect on the server's state matters.
        // Values go into the query as they are, which suits the digits, dots and dashes the tests
        // pass.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "api/activity/activity/run?activity_id=5014"
                + "&charge_type=" + chargeType + "&type_id=" + typeId + "&money=" + money + "&charge_date=" + date + "&remark=r")
                .build()).execute().close();
    }

    static String thisMonth(int day) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: month index 2 with day 2 gives "-03-02".
        return String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, day);
    }

    static ExpandableListAdapter days(SolreDexListFragment list) {
        // The tests poll this until it is non-null and treat that as the point at which the list
        // has loaded.
        return list.expandableListView.getExpandableListAdapter();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMonthsDaysAndTotalsAndThePickedMonth() throws Exception {
        BackendStandIn backend = TestHost.backend();
        kept(backend, 0, 1, "12.5", thisMonth(1));
        kept(backend, 1, 1, "100", thisMonth(2));
        kept(backend, 0, 3, "2", thisMonth(2));
        // This entry lies outside the current month, so the first totals leave it out until the
        // picker switches to March 2025.
        kept(backend, 0, 14, "800", "2025-03-15");
        SolreDexListFragment list = SolreDexFragmentTest.openTab(0, SolreDexListFragment.class);

        assertTrue(TestHost.waitFor(() -> days(list) != null));
        // Cash out is 12.5 + 2 = 14.50, and cash in is the single 100 income.
        assertEquals("14.50", list.tvCashOutDetail.getText().toString());
        assertEquals("100.00", list.tvCashInDetail.getText().toString());
        assertEquals(2, days(list).getGroupCount());
        assertTrue(list.expandableListView.isGroupExpanded(0));
        assertFalse(list.expandableListView.isGroupExpanded(1));
        // Child 0 is the header of the expanded group, which holds the day-2 entries: 2.00 out and
        // 100.00 in.
        View day = list.expandableListView.getChildAt(0);
        assertEquals("支出：2.00", text(day, R.id.cash_out_tv));
        assertEquals("收入100.00", text(day, R.id.cash_in_tv));
        // Children 1 and 2 are the two entries under that header. The collapsed day-1 group
        // contributes no child views.
        assertEquals("交通", text(list.expandableListView.getChildAt(1), R.id.book_type_content_tv));
        assertEquals("工资", text(list.expandableListView.getChildAt(2), R.id.book_type_content_tv));

        TestHost.tap(list.changeDateRl);
        DatePickerDialog picker = (DatePickerDialog) TestHost.dialog();
        // The month argument 2 means March because DatePickerDialog months count from 0.
        picker.updateDate(2025, 2, 1);
        TestHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the switch, the list is rebuilt for March and has one day, the 15th.
        assertTrue(TestHost.waitFor(() -> days(list).getGroupCount() == 1));
        assertEquals("3月15日", text(list.expandableListView.getChildAt(0), R.id.date_tv));
        assertEquals("旅行", text(list.expandableListView.getChildAt(1), R.id.book_type_content_tv));
        assertEquals("800.00", list.tvCashOutDetail.getText().toString());
    }

    @Test
    public void aSwipeOpensAnEntrysDeleteWhichRemovesIt() throws Exception {
        BackendStandIn backend = TestHost.backend();
        kept(backend, 0, 1, "5", thisMonth(1));
        kept(backend, 0, 2, "6", thisMonth(1));
        SolreDexListFragment list = SolreDexFragmentTest.openTab(0, SolreDexListFragment.class);
        assertTrue(TestHost.waitFor(() -> days(list) != null));
        // Child 0 is the day-1 header and child 1 is its first entry row, which this test expects
        // to be a SwipeItemLayout.
        SwipeItemLayout entry = (SwipeItemLayout) list.expandableListView.getChildAt(1);
        assertEquals("购物", text(entry, R.id.book_type_content_tv));

        swipeLeft(list.expandableListView, entry);
        assertTrue(entry.isOpen());
        TestHost.tap(entry.findViewById(R.id.delete));

        // The test waits until the day group drops from two entries to one, then checks that the 6
        // was removed and the total is back to 5.00.
        assertTrue(TestHost.waitFor(() -> days(list).getChildrenCount(0) == 1));
        assertEquals("餐饮", text(list.expandableListView.getChildAt(1), R.id.book_type_content_tv));
        assertEquals("5.00", list.tvCashOutDetail.getText().toString());
    }

    static void swipeLeft(View listView, View row) throws Exception {
        // The coordinates are relative to the list because row.getTop() is the row's offset inside
        // it. The gesture starts at 80% of the row's width, halfway down the row.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() * 0.8f;
        long down = SystemClock.uptimeMillis();
        // The events go to the list rather than to the row, so they travel through the list's
        // touch dispatch to the row, as a real finger's would.
        listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 40 px and 10 ms apart, slide the finger 400 px to the left before the up
        // event at 120 ms.
        for (int step = 1; step <= 10; step++) {
            listView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        // This wait gives the row time to finish opening before the caller checks isOpen.
        TestHost.settle(500);
    }

    @Test
    public void anEntrySavedOnTheEntryTabIsListedForItsMonth() throws Exception {
        TestHost.backend();
        LoginEntry.getInstance().setShowAD(false);
        // Tab index 2 opens the entry fragment rather than the list.
        SolreDexFragment entry = SolreDexFragmentTest.openTab(2, SolreDexFragment.class);
        SolreDexFragmentTest.choose(entry.gridViewCashOut, 5);
        SolreDexFragmentTest.type(entry, "42");
        // The test relies on this tap to store the entry, since the list is later expected to show
        // it.
        TestHost.tap(entry.cancelOperateTv);
        // This closes the award dialog that appears after the save.
        SolreDexFragmentTest.closeAward(entry);

        HomeActivity home = (HomeActivity) entry.getActivity();
        // item1 switches the home screen back to the list tab.
        TestHost.tap(home.findViewById(R.id.item1));
        SolreDexListFragment list = null;
        // The last SolreDexListFragment found is kept. If none is found, list stays null and the
        // wait below fails when it reads from it.
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SolreDexListFragment) {
                list = (SolreDexListFragment) fragment;
            }
        }
        // The result is copied into an effectively final variable so the lambda can capture it.
        SolreDexListFragment shown = list;
        assertTrue(TestHost.waitFor(() -> days(shown) != null));
        assertEquals("水电", text(shown.expandableListView.getChildAt(1), R.id.book_type_content_tv));
        // The list shows the typed 42 with two decimals.
        assertEquals("42.00", text(shown.expandableListView.getChildAt(1), R.id.money_tv));
    }
}
