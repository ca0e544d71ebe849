/*
 * Wires AwardResultShowDialogFragment to its layout by assigning container, tv_money and
 * continueView. The continue button and the root layout both dismiss the dialog through debouncing
 * click listeners. The two clicked views are kept so that unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.zalteno.bubu.fragment.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class AwardResultShowDialogFragment_ViewBinding implements Unbinder {
  public AwardResultShowDialogFragment target;

  public View continueClickView;

  public View rootLayoutClickView;

  public AwardResultShowDialogFragment_ViewBinding(final AwardResultShowDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The lookup message names method 'click', but both listeners below call target.dismiss()
    // directly.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'continueView' and method 'click'");
    target.continueView = Utils.castView(view, R.id.tv_positive, "field 'continueView'", TextView.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.award_root_layout, "method 'click'");
    rootLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    AwardResultShowDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_money = null;
    target.continueView = null;

    continueClickView.setOnClickListener(null);
    continueClickView = null;
    rootLayoutClickView.setOnClickListener(null);
    rootLayoutClickView = null;
  }
}
