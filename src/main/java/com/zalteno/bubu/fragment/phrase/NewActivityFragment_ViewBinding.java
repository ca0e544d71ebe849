package com.zalteno.bubu.fragment.phrase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class NewActivityFragment_ViewBinding implements Unbinder {
    public NewActivityFragment_ViewBinding(NewActivityFragment target, View source) {
        // Requires tv_description in the source view as a TextView; the found view is not kept.
        Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        // NewActivityFragment has no field to take this view, so binding always fails here.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
