/*
 * Looks up the tv_description view in a HomeDialogFragment layout as a required TextView, using
 * the source view passed to the constructor.
 */
package com.zalteno.bubu.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class HomeDialogFragment_ViewBinding implements Unbinder {
    public HomeDialogFragment_ViewBinding(HomeDialogFragment target, View source) {
        TextView descriptionView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
