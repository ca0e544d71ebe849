/*
 * ButterKnife binding for LotteryAwardDialog. The constructor fills seven view fields from the
 * inflated layout and wires three click handlers: continue to getAward, the multiplier row to
 * showViewAD, and complete to close. A missing id or wrong view type throws during binding. unbind
 * nulls the fields, detaches the listeners and clears the target, so it may run only once.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class LotteryAwardDialog_ViewBinding implements Unbinder {
  public LotteryAwardDialog target;

  /**
   * Kept so that unbind can remove the click listeners from the same views.
   */
  public View continueView;
  public View mulView;
  public View completeView;

  public LotteryAwardDialog_ViewBinding(LotteryAwardDialog target, View source) {
    this.target = target;

    target.txtAwardCoin = Utils.findRequiredViewAsType(source, R.id.tv_lottery_award_dialog_award_num, "field 'txtAwardCoin'", TextView.class);
    target.txtAwardPicNum = Utils.findRequiredViewAsType(source, R.id.tv_lottery_award_dialog_award_info, "field 'txtAwardPicNum'", TextView.class);
    View view;
    // The description string names the field and the method, and it appears in the exception if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_lottery_award_dialog_continue, "field 'txtContinue' and method 'getAward'");
    target.txtContinue = Utils.castView(view, R.id.tv_lottery_award_dialog_continue, "field 'txtContinue'", TextView.class);
    continueView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls getAward only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAward();
      }
    });
    // The click target is the LinearLayout around the multiplier, not txtMul, which is bound
    // separately as a plain field.
    view = Utils.findRequiredView(source, R.id.linear_lottery_award_dialog_mul, "field 'linearMul' and method 'showViewAD'");
    target.linearMul = Utils.castView(view, R.id.linear_lottery_award_dialog_mul, "field 'linearMul'", LinearLayout.class);
    mulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showViewAD();
      }
    });
    target.txtMul = Utils.findRequiredViewAsType(source, R.id.tv_lottery_award_dialog_mul, "field 'txtMul'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_award_dialog_complete, "field 'txtComplete' and method 'close'");
    target.txtComplete = Utils.castView(view, R.id.tv_lottery_award_dialog_complete, "field 'txtComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.linearAD = Utils.findRequiredViewAsType(source, R.id.linear_lottery_award_dialog_ad, "field 'linearAD'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotteryAwardDialog target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAwardCoin = null;
    target.txtAwardPicNum = null;
    target.txtContinue = null;
    target.linearMul = null;
    target.txtMul = null;
    target.txtComplete = null;
    target.linearAD = null;

    continueView.setOnClickListener(null);
    continueView = null;
    mulView.setOnClickListener(null);
    mulView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
