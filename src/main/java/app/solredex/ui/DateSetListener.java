package app.solredex.ui;

import android.view.View;

import com.zalteno.bubu.solredex.SolreDexFragment;

import java.util.Date;

import g.c.a.h.e_2;

public class DateSetListener implements e_2 {
    public final SolreDexFragment fragment;
    public DateSetListener(SolreDexFragment fragment) { this.fragment = fragment;
    }
    @Override
    public void a(Date date, View v) {
        // The stored date and the text shown in the time field use the same formatted form.
        fragment.selectedDate = SolreDexFragment.formatChosenDate(fragment, date);
        fragment.cashTimeTv.setText(SolreDexFragment.formatChosenDate(fragment, date));
    }
}
