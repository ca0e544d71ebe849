/*
 * Wires CommonAwardFragment to its layout by assigning its six view fields. Clicks on tv_continue,
 * award_root_layout and tv_positive all go through debouncing listeners to target.click, which
 * tells them apart by view id. The three clicked views are kept so that unbind can remove their
 * listeners after nulling the fragment's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.zalteno.bubu.fragment.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class CommonAwardFragment_ViewBinding implements Unbinder {
  public CommonAwardFragment target;

  public View continueClickView;

  public View awardRootClickView;

  public View positiveClickView;

  public CommonAwardFragment_ViewBinding(final CommonAwardFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'continueView' and method 'click'");
    target.continueView = Utils.castView(view, R.id.tv_continue, "field 'continueView'", TextView.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This one view is both awardRootLayout and a click target. Its visibility gates the continue
    // claim in click, and a tap on it launches the reward video.
    view = Utils.findRequiredView(source, R.id.award_root_layout, "field 'awardRootLayout' and method 'click'");
    target.awardRootLayout = view;
    awardRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positiveView' and method 'click'");
    target.positiveView = Utils.castView(view, R.id.tv_positive, "field 'positiveView'", TextView.class);
    positiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // awardMultiple gets no listener; initView writes the "X" multiple into it.
    target.awardMultiple = Utils.findRequiredViewAsType(source, R.id.tv_award_multiple, "field 'awardMultiple'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonAwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_money = null;
    target.continueView = null;
    target.awardRootLayout = null;
    target.positiveView = null;
    target.awardMultiple = null;

    continueClickView.setOnClickListener(null);
    continueClickView = null;
    awardRootClickView.setOnClickListener(null);
    awardRootClickView = null;
    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
  }
}
