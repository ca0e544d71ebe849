/*
 * Binds VideoDialogFragment's container, tv_money and positiveView. Both the positive button and
 * the award_root_layout view call click, so tapping either one launches the video. unbind nulls
 * the three fields and detaches both listeners, and it throws on a second call.
 */
package com.zalteno.bubu.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class VideoDialogFragment_ViewBinding implements Unbinder {
  public VideoDialogFragment target;

  public View positiveButtonView;

  public View awardRootView;

  public VideoDialogFragment_ViewBinding(final VideoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positiveView' and method 'click'");
    target.positiveView = Utils.castView(view, R.id.tv_positive, "field 'positiveView'", TextView.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    // award_root_layout is bound only for its click. No fragment field holds it, so awardRootView
    // is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.award_root_layout, "method 'click'");
    awardRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only three fields are cleared, because the award root view was never assigned to the
    // fragment.
    target.container = null;
    target.tv_money = null;
    target.positiveView = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    awardRootView.setOnClickListener(null);
    awardRootView = null;
  }
}
