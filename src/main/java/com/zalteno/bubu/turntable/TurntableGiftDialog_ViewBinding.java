/*
 * Looks up the gift dialog's views in the inflated layout, writes them into its public fields and
 * sends OK-button taps to the dialog's onClick. unbind reverses this, and it may run only once per
 * binding.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TurntableGiftDialog_ViewBinding implements Unbinder {
    public TurntableGiftDialog target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View giftOkView;

    public TurntableGiftDialog_ViewBinding(TurntableGiftDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.gift_scrollview = Utils.findRequiredViewAsType(source, R.id.gift_scrollview, "field 'gift_scrollview'", NestedScrollView.class);
        target.gift_prize_grid = Utils.findRequiredViewAsType(source, R.id.gift_prize_grid, "field 'gift_prize_grid'", RecyclerView.class);
        target.gift_fragment_grid = Utils.findRequiredViewAsType(source, R.id.gift_fragment_grid, "field 'gift_fragment_grid'", RecyclerView.class);
        target.gift_rest_times = Utils.findRequiredViewAsType(source, R.id.gift_rest_times, "field 'gift_rest_times'", TextView.class);
        target.gift_shinning = Utils.findRequiredViewAsType(source, R.id.gift_shinning, "field 'gift_shinning'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gift_ok, "method 'onClick'");
        giftOkView = view;
        // The debouncing listener swallows further clicks until the next main-thread frame, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        TurntableGiftDialog target = this.target;
        // A second unbind on the same binding throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what marks the binding as used for that check.
        this.target = null;

        target.gift_scrollview = null;
        target.gift_prize_grid = null;
        target.gift_fragment_grid = null;
        target.gift_rest_times = null;
        target.gift_shinning = null;

        giftOkView.setOnClickListener(null);
        giftOkView = null;

    }
}
