/*
 * Stores the picked date, formatted by the fragment, as its selected date and shows the same
 * formatting in cashTimeTv. The formatter is called once for each use.
 */
package app.solredex.ui;

import android.view.View;

import com.zalteno.bubu.solredex.SolreDexFragment;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class DateSetListener implements OnTimeSelectListener {
    public final SolreDexFragment fragment;
    public DateSetListener(SolreDexFragment fragment) { this.fragment = fragment;
    }
    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.selectedDate = SolreDexFragment.formatChosenDate(fragment, date);
        fragment.cashTimeTv.setText(SolreDexFragment.formatChosenDate(fragment, date));
    }
}
