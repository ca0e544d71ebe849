/*
 * ButterKnife binding for HeaderView. The constructor looks up the four views by id in the
 * inflated source and stores them in the target's fields, throwing if an id is missing or has the
 * wrong type. unbind nulls those fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.zalteno.bubu.scratchcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class HeaderView_ViewBinding implements Unbinder {
  public HeaderView target;

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.imageBG = Utils.findRequiredViewAsType(source, R.id.image_scratch_card_topbg, "field 'imageBG'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_header_time, "field 'txtTime'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_header_num, "field 'txtNum'", TextView.class);
    target.txtEarn = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_header_earn, "field 'txtEarn'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBG = null;
    target.txtTime = null;
    target.txtNum = null;
    target.txtEarn = null;
  }
}
