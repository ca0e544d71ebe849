/*
 * Binds MyFragment's widget fields to views in the inflated layout and wires their click handlers,
 * then undoes all of it in unbind(). The constructor looks up each id in source, casts it to the
 * declared widget type and stores it on the fragment. For each clickable view it also keeps the
 * raw view in a field here, so unbind can detach its listener. Handlers forward to fragment.click
 * or fragment.tabClick, build the cash-out rules dialog inline, or switch the host HomeActivity to
 * page 3. unbind may run once; a second call throws because target is already null.
 */
package com.zalteno.bubu.fragment.me;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.jidianzhang.R;

import app.dialog.CustomDialog;

import me.callbacks.DismissDialogListener;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared first in unbind, which is how a
   * repeated unbind is detected.
   */
  public MyFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still reach the view to remove its
   * listener after the fragment fields have been nulled.
   */
  public View viewWithdrawalRecord;

  public View viewSetting;

  public View viewCashOutRule;

  /**
   * The six tab views share one handler, fragment.tabClick, which receives the clicked view as its
   * argument.
   */
  public View viewTab1;

  public View viewTab2;

  public View viewTab3;

  public View viewTab4;

  public View viewTab5;

  public View viewTab6;

  /**
   * The sign text and the sign link both switch the host activity to page 3.
   */
  public View viewSign;

  public View viewSignLink;

  /**
   * Lookups run in layout-field order; a missing id or a view of the wrong widget type makes
   * Butterknife throw IllegalStateException here, with the description string naming the field, so
   * a layout change that drops or retypes one of these ids fails at bind time rather than on first
   * use.
   */
  public MyFragment_ViewBinding(MyFragment fragment, View source) {
    this.target = fragment;

    // Reused for each clickable view so the same object gets both the cast field and the listener.
    View view;
    fragment.totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'totalMoney'", TextView.class);
    fragment.todayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'todayMoney'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed for the listener and for viewWithdrawalRecord.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "field 'withdrawalRecord' and method 'click'");
    fragment.withdrawalRecord = Utils.castView(view, R.id.tv_withdrawal_record, "field 'withdrawalRecord'", TextView.class);
    viewWithdrawalRecord = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables on the next
    // main-thread pass, so one quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // withdrawalRecord and setting both reach fragment.click, which gets the clicked view and
        // can branch on its id.
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'setting' and method 'click'");
    fragment.setting = Utils.castView(view, R.id.iv_setting, "field 'setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    // The cash-out rule icon's handler builds its dialog right here instead of calling a method on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.cash_out_rule_id, "field 'cashOutRule' and method 'cashOutRule'");
    fragment.cashOutRule = Utils.castView(view, R.id.cash_out_rule_id, "field 'cashOutRule'", ImageView.class);
    viewCashOutRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // shows the cash-out rules dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(fragment.getActivity());
        // The builder's public fields are set directly and read by create(); title, message and
        // button text are fixed strings.
        builder.title = "\u63d0\u73b0\u89c4\u5219";
        builder.message = "1. \u63d0\u73b0\u5c06\u57281-3\u4e2a\u5de5\u4f5c\u65e5\u5ba1\u6279\u5230\u8d26\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\uff1b\n2. \u63d0\u73b0\u73b0\u91d1\u5c06\u901a\u8fc7\u5fae\u4fe1\u76f4\u63a5\u8f6c\u8d26\u7ed0\u60a8\uff0c\u8f6c\u8d26\u9700\u8981\u8981\u6c42\u60a8\u7ed1\u5b9a\u7684\u5fae\u4fe1\u53f7\u5df2\u901a\u8fc7\u5b9e\u540d\u8ba4\u8bc1\u5e76\u6709\u7ed1\u5b9a\u6709\u6548\u7684\u94f6\u884c\u5361\u8bc1\u4ef6\uff0c\u5982\u5fae\u4fe1\u53f7\u672a\u6ee1\u8db3\u4e0a\u8ff0\u8981\u6c42\u5c06\u4f1a\u5bfc\u81f4\u63d0\u73b0\u5931\u8d25\uff0c\u8bf7\u5728\u63d0\u73b0\u524d\u786e\u8ba4\u7ed1\u5b9a\u5fae\u4fe1\u7684\u72b6\u51b5\n3. \u5fae\u4fe1\u5230\u8d26\u67e5\u8be2:\u5fae\u4fe1\u6211\u7684-\u94b1\u5305-\u96f6\u94b1\u96f6\u94b1\u660e\u7ec6\uff0c\u82e5\u6709\u540d\u79f0 \u4e3a\"\u6b65\u6b65\u6709\u7c73\u94b1\u5305\u63d0\u73b0\u201d\u7684\u660e\u7ec6\uff0c\u5373\u4e3a\u6210\u529f\u5230\u8d26\uff1b\n4. \u6211\u4eec\u4ec5\u652f\u6301\u53ef\u9009\u63d0\u73b0\u91d1\u989d\u989d\u5ea6\u7684\u63d0\u73b0\uff0c\u66f4\u591a\u7684\u4f7f\u7528\u6211\u4eecAPP\u5c06\u4f1a\u66f4\u5feb\u8fbe\u5230\u6211\u4eec\u7684\u63d0\u73b0\u989d\u5ea6\uff0c\u4e5f\u5e0c\u671b\u60a8\u5728\u6211\u4eec\u7684APP\u4e2d\u73a9\u5f97\u5f00\u5fc3\u3002\n5. 1\u4e2a\u7528\u6237\u53ea\u80fd\u7ed1\u5b9a1\u4e2a\u5fae\u4fe1\u8d26\u53f7\u3001\u8bbe\u5907\u3001\u624b\u673a\u53f7\u3001\u8eab\u4efd\u8bc1\uff1b\n6. \u5b58\u5728\u4f5c\u5f0a\u884c\u4e3a\u7684\u7528\u6237\uff0c\u6b65\u6b65\u6709\u7c73\u6709\u6743\u5ba1\u6838\u4e3a\u4e0d\u901a\u8fc7\u3002\n";
        // The listener is given the fragment and is attached to the positive button.
        DismissDialogListener listener = new DismissDialogListener(fragment);
        builder.positiveText = "\u6211\u77e5\u9053\u4e86";
        builder.positiveListener = listener;
        // Left gravity aligns each numbered, newline-separated item of the message at the left
        // edge.
        builder.messageGravity = Gravity.LEFT;
        // A new dialog is built and shown on every accepted click; the debouncing listener keeps
        // one quick double tap from opening two.
        builder.create().show();
      }
    });
    // Tabs 1 to 6 follow one pattern: look up the view, cast it to RelativeLayout, record it in
    // viewTabN and forward clicks to fragment.tabClick(v).
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'tab1' and method 'tabClick'");
    fragment.tab1 = Utils.castView(view, R.id.ll_tab1, "field 'tab1'", RelativeLayout.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'tab2' and method 'tabClick'");
    fragment.tab2 = Utils.castView(view, R.id.ll_tab2, "field 'tab2'", RelativeLayout.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'tab3' and method 'tabClick'");
    fragment.tab3 = Utils.castView(view, R.id.ll_tab3, "field 'tab3'", RelativeLayout.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "field 'tab4' and method 'tabClick'");
    fragment.tab4 = Utils.castView(view, R.id.ll_tab4, "field 'tab4'", RelativeLayout.class);
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab5, "field 'tab5' and method 'tabClick'");
    fragment.tab5 = Utils.castView(view, R.id.ll_tab5, "field 'tab5'", RelativeLayout.class);
    viewTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.tabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab6, "field 'tab6' and method 'tabClick'");
    fragment.tab6 = Utils.castView(view, R.id.ll_tab6, "field 'tab6'", RelativeLayout.class);
    viewTab6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.tabClick(v);
      }
    });
    // The remaining tab views are display-only: for each tab a money text, a description text and
    // two icons, with no listeners, so unbind only nulls them.
    fragment.tab1Money = Utils.findRequiredViewAsType(source, R.id.tv_tab1_money, "field 'tab1Money'", TextView.class);
    fragment.tab1MoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_tab1_money_description, "field 'tab1MoneyDescription'", TextView.class);
    fragment.tab1CashOutNewLeftIcon = Utils.findRequiredViewAsType(source, R.id.tab1_cash_out_new_left_icon, "field 'tab1CashOutNewLeftIcon'", ImageView.class);
    fragment.tab1CashOutNewRightIcon = Utils.findRequiredViewAsType(source, R.id.tab1_cash_out_new_right_icon, "field 'tab1CashOutNewRightIcon'", ImageView.class);
    fragment.tab2Money = Utils.findRequiredViewAsType(source, R.id.tv_tab2_money, "field 'tab2Money'", TextView.class);
    fragment.tab2MoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_tab2_money_description, "field 'tab2MoneyDescription'", TextView.class);
    fragment.tab2CashOutNewLeftIcon = Utils.findRequiredViewAsType(source, R.id.tab2_cash_out_new_left_icon, "field 'tab2CashOutNewLeftIcon'", ImageView.class);
    fragment.tab2CashOutNewRightIcon = Utils.findRequiredViewAsType(source, R.id.tab2_cash_out_new_right_icon, "field 'tab2CashOutNewRightIcon'", ImageView.class);
    fragment.tab3Money = Utils.findRequiredViewAsType(source, R.id.tv_tab3_money, "field 'tab3Money'", TextView.class);
    fragment.tab3MoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_tab3_money_description, "field 'tab3MoneyDescription'", TextView.class);
    fragment.tab3CashOutNewLeftIcon = Utils.findRequiredViewAsType(source, R.id.tab3_cash_out_new_left_icon, "field 'tab3CashOutNewLeftIcon'", ImageView.class);
    fragment.tab3CashOutNewRightIcon = Utils.findRequiredViewAsType(source, R.id.tab3_cash_out_new_right_icon, "field 'tab3CashOutNewRightIcon'", ImageView.class);
    // Looked up without a cast, so myMoneyLine2Layout is bound as a plain View.
    fragment.myMoneyLine2Layout = Utils.findRequiredView(source, R.id.my_money_line_2_layout, "field 'myMoneyLine2Layout'");
    fragment.tab4Money = Utils.findRequiredViewAsType(source, R.id.tv_tab4_money, "field 'tab4Money'", TextView.class);
    fragment.tab4MoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_tab4_money_description, "field 'tab4MoneyDescription'", TextView.class);
    fragment.tab4CashOutNewLeftIcon = Utils.findRequiredViewAsType(source, R.id.tab4_cash_out_new_left_icon, "field 'tab4CashOutNewLeftIcon'", ImageView.class);
    fragment.tab4CashOutNewRightIcon = Utils.findRequiredViewAsType(source, R.id.tab4_cash_out_new_right_icon, "field 'tab4CashOutNewRightIcon'", ImageView.class);
    fragment.tab5Money = Utils.findRequiredViewAsType(source, R.id.tv_tab5_money, "field 'tab5Money'", TextView.class);
    fragment.tab5MoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_tab5_money_description, "field 'tab5MoneyDescription'", TextView.class);
    fragment.tab5CashOutNewLeftIcon = Utils.findRequiredViewAsType(source, R.id.tab5_cash_out_new_left_icon, "field 'tab5CashOutNewLeftIcon'", ImageView.class);
    fragment.tab5CashOutNewRightIcon = Utils.findRequiredViewAsType(source, R.id.tab5_cash_out_new_right_icon, "field 'tab5CashOutNewRightIcon'", ImageView.class);
    fragment.tab6Money = Utils.findRequiredViewAsType(source, R.id.tv_tab6_money, "field 'tab6Money'", TextView.class);
    fragment.tab6MoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_tab6_money_description, "field 'tab6MoneyDescription'", TextView.class);
    fragment.tab6CashOutNewLeftIcon = Utils.findRequiredViewAsType(source, R.id.tab6_cash_out_new_left_icon, "field 'tab6CashOutNewLeftIcon'", ImageView.class);
    fragment.tab6CashOutNewRightIcon = Utils.findRequiredViewAsType(source, R.id.tab6_cash_out_new_right_icon, "field 'tab6CashOutNewRightIcon'", ImageView.class);
    // Requires the fragment to be attached to a HomeActivity when clicked, since the handler casts
    // getActivity() to it before calling setPage(3).
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'sign' and method 'signClick'");
    fragment.sign = Utils.castView(view, R.id.tv_sign, "field 'sign'", TextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((HomeActivity) fragment.getActivity()).setPage(3);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_link, "field 'signLink' and method 'signClick'");
    fragment.signLink = Utils.castView(view, R.id.tv_sign_link, "field 'signLink'", ImageView.class);
    viewSignLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((HomeActivity) fragment.getActivity()).setPage(3);
      }
    });
    // adContainer1 gets no listener and is only nulled by unbind.
    fragment.adContainer1 = Utils.findRequiredViewAsType(source, R.id.ly_ad_container1, "field 'adContainer1'", LinearLayout.class);
  }

  /**
   * Nulls every fragment field first, then removes each stored listener; the anonymous listeners
   * capture the fragment, so removing them drops the views' references to it.
   */
  @Override
  public void unbind() {
    MyFragment fragment = this.target;
    // A second call fails here because the first call already cleared target.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as cleared even if a later step throws.
    this.target = null;

    fragment.totalMoney = null;
    fragment.todayMoney = null;
    fragment.withdrawalRecord = null;
    fragment.setting = null;
    fragment.cashOutRule = null;
    fragment.tab1 = null;
    fragment.tab2 = null;
    fragment.tab3 = null;
    fragment.tab4 = null;
    fragment.tab5 = null;
    fragment.tab6 = null;
    fragment.tab1Money = null;
    fragment.tab1MoneyDescription = null;
    fragment.tab1CashOutNewLeftIcon = null;
    fragment.tab1CashOutNewRightIcon = null;
    fragment.tab2Money = null;
    fragment.tab2MoneyDescription = null;
    fragment.tab2CashOutNewLeftIcon = null;
    fragment.tab2CashOutNewRightIcon = null;
    fragment.tab3Money = null;
    fragment.tab3MoneyDescription = null;
    fragment.tab3CashOutNewLeftIcon = null;
    fragment.tab3CashOutNewRightIcon = null;
    fragment.myMoneyLine2Layout = null;
    fragment.tab4Money = null;
    fragment.tab4MoneyDescription = null;
    fragment.tab4CashOutNewLeftIcon = null;
    fragment.tab4CashOutNewRightIcon = null;
    fragment.tab5Money = null;
    fragment.tab5MoneyDescription = null;
    fragment.tab5CashOutNewLeftIcon = null;
    fragment.tab5CashOutNewRightIcon = null;
    fragment.tab6Money = null;
    fragment.tab6MoneyDescription = null;
    fragment.tab6CashOutNewLeftIcon = null;
    fragment.tab6CashOutNewRightIcon = null;
    fragment.sign = null;
    fragment.signLink = null;
    fragment.adContainer1 = null;

    // Listeners are removed through the saved view fields because the matching fragment fields
    // were set to null above.
    viewWithdrawalRecord.setOnClickListener(null);
    viewWithdrawalRecord = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCashOutRule.setOnClickListener(null);
    viewCashOutRule = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab5.setOnClickListener(null);
    viewTab5 = null;
    viewTab6.setOnClickListener(null);
    viewTab6 = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewSignLink.setOnClickListener(null);
    viewSignLink = null;
  }
}
