/*
 * Binds PhraseExtraAward's list and title views from the inflated layout, and wires the positive
 * button to finish the hosting activity, which closes the screen. unbind clears both fields and
 * the button listener, and throws if called a second time.
 */
package com.zalteno.bubu.fragment.phrase;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class PhraseExtraAward_ViewBinding implements Unbinder {
    public PhraseExtraAward target;

    /**
     * Kept only so unbind can remove the close listener.
     */
    public View viewTvPositive;

    public PhraseExtraAward_ViewBinding(final PhraseExtraAward target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_positive, "method 'close'");
        viewTvPositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Closes by finishing the hosting activity, since launch opens this fragment
                // inside DialogActivity rather than as a dialog fragment.
                target.getActivity().finish();
            }
        });
    }

    @Override
    public void unbind() {
        PhraseExtraAward target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.title = null;

        viewTvPositive.setOnClickListener(null);
        viewTvPositive = null;
    }
}
