/*
 * Binds the six view fields of NewMembeRewardDialogFragment by id and routes clicks on the
 * positive button and both agreement links to onViewClicked, which then chooses the action from
 * the clicked view's id. unbind nulls every field and detaches all three listeners in one pass,
 * and it throws if called again.
 */
package com.zalteno.bubu.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class NewMembeRewardDialogFragment_ViewBinding implements Unbinder {
  public NewMembeRewardDialogFragment target;

  public View positiveButtonView;

  public View userAgreementView;

  public View yinsiAgreementView;

  public NewMembeRewardDialogFragment_ViewBinding(final NewMembeRewardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvRewardNumber = Utils.findRequiredViewAsType(source, R.id.tv_reward_number, "field 'tvRewardNumber'", TextView.class);
    // Each clickable view is found untyped first, so the raw view can be stored for unbind, and
    // then cast for the fragment field. The local view variable is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.tv_positive_button, "field 'tvPositiveButton' and method 'onViewClicked'");
    target.tvPositiveButton = Utils.castView(view, R.id.tv_positive_button, "field 'tvPositiveButton'", TextView.class);
    positiveButtonView = view;
    // The listener passes v, the clicked view, so the id switch in onViewClicked picks the action.
    // Taps that follow too quickly are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAgreeTip, and tvTitleLayout below, are plain references with no listener, so they need no
    // stored view for unbind.
    target.tvAgreeTip = Utils.findRequiredViewAsType(source, R.id.tv_agree_tip, "field 'tvAgreeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement' and method 'onViewClicked'");
    target.tvYinsiAgreement = Utils.castView(view, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement'", TextView.class);
    yinsiAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleLayout = Utils.findRequiredViewAsType(source, R.id.tv_title_layout, "field 'tvTitleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewMembeRewardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardNumber = null;
    target.tvPositiveButton = null;
    target.tvAgreeTip = null;
    target.tvUserAgreement = null;
    target.tvYinsiAgreement = null;
    target.tvTitleLayout = null;

    // Each anonymous listener captures the final target, so detaching it drops that reference to
    // the fragment along with the view.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    yinsiAgreementView.setOnClickListener(null);
    yinsiAgreementView = null;
  }
}
