/*
 * Requires an ImageView with id iv_mark_icon in the source view; findRequiredViewAsType fails if
 * it is missing or of another type. The found view is held only in a local variable, not on the
 * fragment.
 */
package com.zalteno.bubu.fragment.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class CommonTipsDialogFragment_ViewBinding implements Unbinder {
  public CommonTipsDialogFragment_ViewBinding(CommonTipsDialogFragment target, View source) {
    ImageView markIcon = Utils.findRequiredViewAsType(source, R.id.iv_mark_icon, "field 'iv_mark_icon'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
