/*
 * Fills a fragment-grid holder's icon and count fields from its item layout and clears them again
 * on unbind. A missing or wrongly typed view throws while the holder is being built, and a second
 * unbind throws IllegalStateException.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TurntableGiftFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public TurntableGiftFragmentAdapter.MyViewHolder target;

    public TurntableGiftFragmentAdapter$MyViewHolder_ViewBinding(TurntableGiftFragmentAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.fragment_icon = Utils.findRequiredViewAsType(source, R.id.fragment_icon, "field 'fragment_icon'", ImageView.class);
        target.fragment_count = Utils.findRequiredViewAsType(source, R.id.fragment_count, "field 'fragment_count'", TextView.class);
    }


    @Override
    public void unbind() {
        TurntableGiftFragmentAdapter.MyViewHolder target = this.target;
        // This check makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_icon = null;
        target.fragment_count = null;

    }
}
