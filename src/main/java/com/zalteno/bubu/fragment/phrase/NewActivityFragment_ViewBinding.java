/*
 * Looks up the fragment's description view in the inflated layout and assigns it to the fragment.
 * unbind hands the reference back by nulling it, and it may run at most once per binding.
 */
package com.zalteno.bubu.fragment.phrase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class NewActivityFragment_ViewBinding implements Unbinder {
    public NewActivityFragment target;

    public NewActivityFragment_ViewBinding(NewActivityFragment target, View source) {
        this.target = target;
        // Requires tv_description in the source view as a TextView.
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    }

    @Override
    public void unbind() {
        NewActivityFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_description = null;
    }
}
