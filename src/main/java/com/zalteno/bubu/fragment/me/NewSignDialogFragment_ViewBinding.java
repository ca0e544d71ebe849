/*
 * Binds the sign dialog's ad container, amount text and two buttons, and routes both buttons to
 * NewSignDialogFragment.click, which tells them apart by view id. unbind nulls the fields and
 * removes both listeners; it throws on a second call because target is already null.
 */
package com.zalteno.bubu.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class NewSignDialogFragment_ViewBinding implements Unbinder {
  public NewSignDialogFragment target;

  public View viewContinue;

  public View viewPositive;

  public NewSignDialogFragment_ViewBinding(NewSignDialogFragment fragment, View source) {
    this.target = fragment;

    View view;
    // container and tv_money are display-only and get no listener.
    fragment.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    fragment.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'continueView' and method 'click'");
    fragment.continueView = Utils.castView(view, R.id.tv_continue, "field 'continueView'", TextView.class);
    viewContinue = view;
    // Debounced, so a quick double tap on continue reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positiveView' and method 'click'");
    fragment.positiveView = Utils.castView(view, R.id.tv_positive, "field 'positiveView'", TextView.class);
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewSignDialogFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.container = null;
    fragment.tv_money = null;
    fragment.continueView = null;
    fragment.positiveView = null;

    // Listeners are removed through the saved views because the fragment fields were nulled above.
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
