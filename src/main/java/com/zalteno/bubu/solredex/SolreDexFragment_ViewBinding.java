/*
 * Finds each view SolreDexFragment needs in the inflated source tree, stores it in the fragment's
 * fields, and makes five of them forward clicks to the fragment's onViewClicked with the clicked
 * view, which tells them apart by id. The constructor does the whole bind and unbind undoes it.
 * unbind may run only once, since a second call finds target already null and throws. The five
 * view* fields keep their own references to the clickable views, so unbind can remove their
 * listeners after it has cleared the fragment's fields.
 */
package com.zalteno.bubu.solredex;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.xnumberkeyboard.android.XNumberKeyboardView;
import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SolreDexFragment's view fields and sends clicks on five views to its onViewClicked. Each
 * instance covers one bind, which unbind ends.
 */
public class SolreDexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind, so null here means the bindings are gone.
   */
  public SolreDexFragment target;

  /**
   * Held apart from target.cashOutRl so unbind can still reach this view to remove its listener
   * after the fragment's fields are nulled.
   */
  public View viewCashOutRl;

  public View viewCashInRl;

  public View viewCancelTv;

  public View viewCancelOperateTv;

  public View viewCashTimeTv;

  /**
   * Each findRequired* call throws IllegalStateException naming the field when its id is missing
   * from source. A layout lacking any of these ids therefore fails here, and fields assigned
   * before the failing look-up stay set.
   */
  public SolreDexFragment_ViewBinding(final SolreDexFragment target, View source) {
    this.target = target;

    View view;
    target.cashOutTv = Utils.findRequiredViewAsType(source, R.id.cash_out_tv, "field 'cashOutTv'", TextView.class);
    // Clickable views are found once as plain View, then cast, so the one reference is stored in
    // the fragment, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.cash_out_rl, "field 'cashOutRl' and method 'onViewClicked'");
    target.cashOutRl = Utils.castView(view, R.id.cash_out_rl, "field 'cashOutRl'", RelativeLayout.class);
    viewCashOutRl = view;
    // The debouncing listener drops rapid repeat clicks before doClick. Passing v lets
    // onViewClicked switch on the id of whichever of the five views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cashInTv = Utils.findRequiredViewAsType(source, R.id.cash_in_tv, "field 'cashInTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_in_rl, "field 'cashInRl' and method 'onViewClicked'");
    target.cashInRl = Utils.castView(view, R.id.cash_in_rl, "field 'cashInRl'", RelativeLayout.class);
    viewCashInRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_operate_tv, "field 'cancelOperateTv' and method 'onViewClicked'");
    target.cancelOperateTv = Utils.castView(view, R.id.cancel_operate_tv, "field 'cancelOperateTv'", TextView.class);
    viewCancelOperateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType also checks the type, so a view of another class under this id throws
    // instead of being assigned.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'keyboardView'", XNumberKeyboardView.class);
    target.curSelectedIv = Utils.findRequiredViewAsType(source, R.id.cur_selected_iv, "field 'curSelectedIv'", ImageView.class);
    target.curSelectedTv = Utils.findRequiredViewAsType(source, R.id.cur_selected_tv, "field 'curSelectedTv'", TextView.class);
    target.curInputMoneyTv = Utils.findRequiredViewAsType(source, R.id.cur_input_money_tv, "field 'curInputMoneyTv'", TextView.class);
    // Bound as EditText, so the view under cash_hint_tv must be an EditText or a subclass of it.
    target.cashHintTv = Utils.findRequiredViewAsType(source, R.id.cash_hint_tv, "field 'cashHintTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_time_tv, "field 'cashTimeTv' and method 'onViewClicked'");
    target.cashTimeTv = Utils.castView(view, R.id.cash_time_tv, "field 'cashTimeTv'", TextView.class);
    viewCashTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jokeTopBg = Utils.findRequiredViewAsType(source, R.id.joke_top_bg, "field 'jokeTopBg'", RelativeLayout.class);
    target.bottomViewRl = Utils.findRequiredViewAsType(source, R.id.bottom_view_rl, "field 'bottomViewRl'", RelativeLayout.class);
    // The two bottom lines and cashHineLine are stored as plain View with no cast, so any view
    // class works under these ids.
    target.cashOutBottomLine = Utils.findRequiredView(source, R.id.cash_out_bottom_line, "field 'cashOutBottomLine'");
    target.cashInBottomLine = Utils.findRequiredView(source, R.id.cash_in_bottom_line, "field 'cashInBottomLine'");
    target.topHintLayout = Utils.findRequiredViewAsType(source, R.id.top_hint_layout, "field 'topHintLayout'", RelativeLayout.class);
    target.cashHineLine = Utils.findRequiredView(source, R.id.cash_hine_line, "field 'cashHineLine'");
    target.cashHintIv = Utils.findRequiredViewAsType(source, R.id.cash_hint_iv, "field 'cashHintIv'", ImageView.class);
    // The cash-out grid is looked up by the id grid_view, while the cash-in grid has its own id
    // grid_view_cash_in.
    target.gridViewCashOut = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridViewCashOut'", GridView.class);
    target.fragmentContentCashOutRl = Utils.findRequiredViewAsType(source, R.id.fragment_content_cash_out_rl, "field 'fragmentContentCashOutRl'", RelativeLayout.class);
    target.gridViewCashIn = Utils.findRequiredViewAsType(source, R.id.grid_view_cash_in, "field 'gridViewCashIn'", GridView.class);
    target.fragmentContentCashInRl = Utils.findRequiredViewAsType(source, R.id.fragment_content_cash_in_rl, "field 'fragmentContentCashInRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field cleared before any other work, so a repeated
    // unbind hits the null check and throws.
    SolreDexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references keeps views that are reachable only through these fields
    // from being held by the fragment after unbind.
    target.cashOutTv = null;
    target.cashOutRl = null;
    target.cashInTv = null;
    target.cashInRl = null;
    target.cancelTv = null;
    target.cancelOperateTv = null;
    target.keyboardView = null;
    target.curSelectedIv = null;
    target.curSelectedTv = null;
    target.curInputMoneyTv = null;
    target.cashHintTv = null;
    target.cashTimeTv = null;
    target.jokeTopBg = null;
    target.bottomViewRl = null;
    target.cashOutBottomLine = null;
    target.cashInBottomLine = null;
    target.topHintLayout = null;
    target.cashHineLine = null;
    target.cashHintIv = null;
    target.gridViewCashOut = null;
    target.fragmentContentCashOutRl = null;
    target.gridViewCashIn = null;
    target.fragmentContentCashInRl = null;

    // The listeners capture target, so each is removed from its view before the saved reference is
    // cleared.
    viewCashOutRl.setOnClickListener(null);
    viewCashOutRl = null;
    viewCashInRl.setOnClickListener(null);
    viewCashInRl = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewCancelOperateTv.setOnClickListener(null);
    viewCancelOperateTv = null;
    viewCashTimeTv.setOnClickListener(null);
    viewCashTimeTv = null;
  }
}
