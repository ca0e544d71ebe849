/*
 * Turns a picked date into the list fragment's year and month, shows both, and reloads the list
 * for that month.
 */
package app.solredex.ui;

import android.view.View;

import com.zalteno.bubu.solredex.SolreDexListFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class ListDateSelectListener implements OnTimeSelectListener {
    public final SolreDexListFragment fragment;
    public ListDateSelectListener(SolreDexListFragment fragment) { this.fragment = fragment;
    }
    @Override
    public void onTimeSelect(Date date, View v) {
        GregorianCalendar monthCalendar = (GregorianCalendar) Calendar.getInstance();
        monthCalendar.setTime(date);
        // Calendar.MONTH counts from 0, so a date in March gives 2, which is stored as curMonth 3.
        fragment.curMonth = monthCalendar.get(Calendar.MONTH) + 1;
        GregorianCalendar yearCalendar = (GregorianCalendar) Calendar.getInstance();
        yearCalendar.setTime(date);
        fragment.curYear = yearCalendar.get(Calendar.YEAR);
        fragment.tvTimeYear.setText(fragment.curYear + "");
        fragment.tvTimeMonth.setText(fragment.curMonth + "");
        // The fetch runs only after curYear and curMonth are set, so the reload and the labels use
        // the same month.
        fragment.fetchSolreDexList(fragment.curYear, fragment.curMonth);
    }
}
