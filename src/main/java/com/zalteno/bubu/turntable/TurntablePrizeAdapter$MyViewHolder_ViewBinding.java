/*
 * Wires a prize row's views into TurntablePrizeAdapter.MyViewHolder. The constructor looks up each
 * required view in the inflated row by id and type and stores it in the holder. unbind clears
 * those fields again. The holder's view fields stay null until this constructor has run, and
 * unbind may be called only once.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.Utils;

public class TurntablePrizeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TurntablePrizeAdapter.MyViewHolder target;

  public TurntablePrizeAdapter$MyViewHolder_ViewBinding(
      TurntablePrizeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.prize_img = Utils.findRequiredViewAsType(source, R.id.prize_img, "field 'prize_img'", ImageView.class);
    target.prize_name = Utils.findRequiredViewAsType(source, R.id.prize_name, "field 'prize_name'", TextView.class);
    target.prize_price = Utils.findRequiredViewAsType(source, R.id.prize_price, "field 'prize_price'", TextView.class);
    target.prize_count = Utils.findRequiredViewAsType(source, R.id.prize_count, "field 'prize_count'", ProgressBar.class);
    target.prize_count_text =
        Utils.findRequiredViewAsType(source, R.id.prize_count_text, "field 'prize_count_text'", TextView.class);
  }

  @Override public void unbind() {
    TurntablePrizeAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so whoever owns this binding must
    // unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prize_img = null;
    target.prize_name = null;
    target.prize_price = null;
    target.prize_count = null;
    target.prize_count_text = null;
  }
}
