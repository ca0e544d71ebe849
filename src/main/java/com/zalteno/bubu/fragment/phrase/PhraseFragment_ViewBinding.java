/*
 * Binds the phrase fragment's views. The constructor finds the two grids, the two counter texts
 * and the ad container in the inflated layout and assigns them to the fragment. It also wires the
 * award button to openExtraAwardFragment through a debouncing listener. unbind clears those fields
 * and the button's listener, and it can run only once per binding, since a second call throws.
 */
package com.zalteno.bubu.fragment.phrase;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class PhraseFragment_ViewBinding implements Unbinder {
    public PhraseFragment target;

    public View getAwardView;

    public PhraseFragment_ViewBinding(final PhraseFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, and the quoted description names the field in the error raised
        // when the view is missing.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_phrase, "field 'gridView'", GridView.class);
        target.tv_finish_number = Utils.findRequiredViewAsType(source, R.id.tv_finish_number, "field 'tv_finish_number'", TextView.class);
        target.tv_today_unfinish_number = Utils.findRequiredViewAsType(source, R.id.tv_today_unfinish_number, "field 'tv_today_unfinish_number'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
        target.gridViewAnswer = Utils.findRequiredViewAsType(source, R.id.gv_phrase_answer, "field 'gridViewAnswer'", GridView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_award, "method 'openExtraAwardFragment'");
        // Kept so unbind can detach the button's listener.
        getAwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openExtraAwardFragment();
            }
        });
    }

    @Override
    public void unbind() {
        PhraseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of clearing
        // them again.
        this.target = null;

        target.gridView = null;
        target.tv_finish_number = null;
        target.tv_today_unfinish_number = null;
        target.container = null;
        target.gridViewAnswer = null;

        getAwardView.setOnClickListener(null);
        getAwardView = null;
    }
}
