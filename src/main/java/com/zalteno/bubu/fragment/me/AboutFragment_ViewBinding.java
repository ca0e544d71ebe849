/*
 * Binds AboutFragment to its inflated view. The constructor stores the info label on the fragment
 * and sends debounced taps on the WeChat account label to click(). unbind() undoes both, and only
 * once: the cleared target makes a second call throw.
 */
package com.zalteno.bubu.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  /**
   * Kept only so unbind can detach the click listener from the label.
   */
  public View weixinAccountView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.appInfoView = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'appInfoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin_account, "method 'click'");
    weixinAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appInfoView = null;

    weixinAccountView.setOnClickListener(null);
    weixinAccountView = null;
  }
}
