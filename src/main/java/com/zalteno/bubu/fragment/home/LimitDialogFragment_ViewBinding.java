/*
 * Looks up LimitDialogFragment's view fields by id in the inflated layout and attaches a click to
 * the close view that finishes the host activity. unbind clears those fields and the listener, and
 * it can succeed only once.
 */
package com.zalteno.bubu.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class LimitDialogFragment_ViewBinding implements Unbinder {
  public LimitDialogFragment target;

  public View closeView;

  public LimitDialogFragment_ViewBinding(final LimitDialogFragment target, View source) {
    this.target = target;

    View view;
    // The untyped lookup keeps the raw view in closeView as well, so unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.iv_close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The whole host activity is finished rather than just the fragment, which closes the
        // dialog. The debouncing listener ignores taps that come too quickly after one another.
        target.getActivity().finish();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'textLayout'", LinearLayout.class);
    target.rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'rotate'", ImageView.class);
    target.scale = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'scale'", ImageView.class);
    target.adRoot = Utils.findRequiredViewAsType(source, R.id.fl_ad_root, "field 'adRoot'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LimitDialogFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.time = null;
    target.textLayout = null;
    target.rotate = null;
    target.scale = null;
    target.adRoot = null;
    target.container = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
