/*
 * Fills a prize-grid holder's count, icon, name and shine views from its item layout, and nulls
 * the same four fields on unbind. Lookups throw if an id is missing or has the wrong type, and
 * unbind works only once per binding.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TurntableGiftPrizeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public TurntableGiftPrizeAdapter.MyViewHolder target;

    public TurntableGiftPrizeAdapter$MyViewHolder_ViewBinding(TurntableGiftPrizeAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The quoted names only feed the error message thrown when a view is missing.
        target.prize_fragment_count = Utils.findRequiredViewAsType(source, R.id.prize_fragment_count, "field 'prize_fragment_count'", TextView.class);
        target.prize_fragment_icon = Utils.findRequiredViewAsType(source, R.id.prize_fragment_icon, "field 'prize_fragment_icon'", ImageView.class);
        target.prize_fragment_name = Utils.findRequiredViewAsType(source, R.id.prize_fragment_name, "field 'prize_fragment_name'", TextView.class);
        target.prize_shinning = Utils.findRequiredViewAsType(source, R.id.prize_shinning, "field 'prize_shinning'", ImageView.class);
    }


    @Override
    public void unbind() {
        TurntableGiftPrizeAdapter.MyViewHolder target = this.target;
        // Calling unbind twice on the same binding lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what the check relies on next time.
        this.target = null;

        target.prize_fragment_count = null;
        target.prize_fragment_icon = null;
        target.prize_fragment_name = null;
        target.prize_shinning = null;

    }
}
