/*
 * Wires the decorate image of a LotteryGiftDialog in ButterKnife's generated style: the
 * constructor finds the view by id inside the source view and stores it on the dialog, and unbind
 * clears it again.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.Utils;

public class LotteryGiftDialog_ViewBinding implements Unbinder{
    public LotteryGiftDialog target;

    public LotteryGiftDialog_ViewBinding(LotteryGiftDialog target, View source) {
        this.target = target;

        target.imageDecorate = Utils.findRequiredViewAsType(source, R.id.image_scratchcard_gift_decorate, "field 'imageDecorate'", ImageView.class);
    }

    @Override
    public void unbind() {
        LotteryGiftDialog target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.imageDecorate = null;
            return;
        }
    }
}
