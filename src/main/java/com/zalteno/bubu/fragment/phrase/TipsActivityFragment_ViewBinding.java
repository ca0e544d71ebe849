/*
 * Binds the tips fragment. The constructor assigns the description text view and gives the
 * positive button a debouncing listener that finishes the hosting activity, which closes the
 * dialog. unbind clears both and throws if called a second time.
 */
package com.zalteno.bubu.fragment.phrase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TipsActivityFragment_ViewBinding implements Unbinder {
    public TipsActivityFragment target;

    public View positiveView;

    public TipsActivityFragment_ViewBinding(final TipsActivityFragment target, View source) {
        this.target = target;

        View view;
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_positive, "method 'click'");
        // Kept so unbind can remove the button's listener.
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getActivity().finish();
            }
        });
    }

    @Override
    public void unbind() {
        TipsActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at once.
        this.target = null;

        target.tv_description = null;

        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
