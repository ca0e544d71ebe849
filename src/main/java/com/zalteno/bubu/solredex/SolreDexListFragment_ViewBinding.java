/*
 * Finds the views SolreDexListFragment uses in the inflated source, assigns them to its fields,
 * and gives debounced click listeners to the views that onViewClicked handles. A missing id or a
 * view of the wrong class throws IllegalStateException during construction. unbind nulls every
 * field it assigned and removes the listeners. It may run only once, because it clears target
 * first and a second call finds null and throws.
 */
package com.zalteno.bubu.solredex;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SolreDexListFragment's views. Three of them forward clicks to onViewClicked, whose switch
 * handles exactly those ids.
 */
public class SolreDexListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. Null here means the bindings have
   * already been cleared.
   */
  public SolreDexListFragment target;

  /**
   * This field and the next two keep the clickable views so unbind can remove their listeners
   * after the fragment's fields are nulled.
   */
  public View viewSignRewardTv;

  public View viewSignRewardIv;

  public View viewChangeDateRl;

  public SolreDexListFragment_ViewBinding(final SolreDexListFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once as a plain View and then cast, so the one reference is both stored in
    // the fragment and given the listener. The description string names the field and the method
    // so a failed look-up reports both.
    view = Utils.findRequiredView(source, R.id.sign_reward_tv, "field 'signRewardTv' and method 'onViewClicked'");
    target.signRewardTv = Utils.castView(view, R.id.sign_reward_tv, "field 'signRewardTv'", TextView.class);
    viewSignRewardTv = view;
    // The debounced listener passes the tapped view to onViewClicked, which switches on its id.
    // Both sign_reward ids share one case there, so either view triggers the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_reward_iv, "field 'signRewardIv' and method 'onViewClicked'");
    target.signRewardIv = Utils.castView(view, R.id.sign_reward_iv, "field 'signRewardIv'", ImageView.class);
    viewSignRewardIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topSolreDexRl = Utils.findRequiredViewAsType(source, R.id.top_book_keep_rl, "field 'topSolreDexRl'", RelativeLayout.class);
    target.tvTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tvTimeYear'", TextView.class);
    target.tvTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tvTimeMonth'", TextView.class);
    target.ivTimeMonth = Utils.findRequiredViewAsType(source, R.id.iv_time_month, "field 'ivTimeMonth'", ImageView.class);
    // Taps on this view reach the case in onViewClicked that opens the year and month picker.
    view = Utils.findRequiredView(source, R.id.change_date_rl, "field 'changeDateRl' and method 'onViewClicked'");
    target.changeDateRl = Utils.castView(view, R.id.change_date_rl, "field 'changeDateRl'", RelativeLayout.class);
    viewChangeDateRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCashInDesc = Utils.findRequiredViewAsType(source, R.id.tv_cash_in_desc, "field 'tvCashInDesc'", TextView.class);
    target.tvCashInDetail = Utils.findRequiredViewAsType(source, R.id.tv_cash_in_detail, "field 'tvCashInDetail'", TextView.class);
    target.cashInRl = Utils.findRequiredViewAsType(source, R.id.cash_in_rl, "field 'cashInRl'", RelativeLayout.class);
    target.tvCashOutDesc = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_desc, "field 'tvCashOutDesc'", TextView.class);
    target.tvCashOutDetail = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_detail, "field 'tvCashOutDetail'", TextView.class);
    target.cashOutRl = Utils.findRequiredViewAsType(source, R.id.cash_out_rl, "field 'cashOutRl'", RelativeLayout.class);
    target.midContentRl = Utils.findRequiredViewAsType(source, R.id.mid_content_rl, "field 'midContentRl'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", ExpandableListView.class);
    // initView also finds swipe_refresh by id and disables it, so that call and this field refer
    // to the same view.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.llListLayout = Utils.findRequiredViewAsType(source, R.id.ll_list_layout, "field 'llListLayout'", LinearLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.warnMessage1 = Utils.findRequiredViewAsType(source, R.id.warn_message_1, "field 'warnMessage1'", TextView.class);
    // rlNoData and llListLayout are the pair the fragment switches between when a month has no
    // records.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and cleared before anything else, so a repeated call fails at
    // the null check.
    SolreDexListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.signRewardTv = null;
    target.signRewardIv = null;
    target.topSolreDexRl = null;
    target.tvTimeYear = null;
    target.tvTimeMonth = null;
    target.ivTimeMonth = null;
    target.changeDateRl = null;
    target.tvCashInDesc = null;
    target.tvCashInDetail = null;
    target.cashInRl = null;
    target.tvCashOutDesc = null;
    target.tvCashOutDetail = null;
    target.cashOutRl = null;
    target.midContentRl = null;
    target.expandableListView = null;
    target.swipeRefresh = null;
    target.llListLayout = null;
    target.noDataImage = null;
    target.warnMessage1 = null;
    target.rlNoData = null;

    // The listeners capture target, so each is removed from its view before the saved reference is
    // dropped.
    viewSignRewardTv.setOnClickListener(null);
    viewSignRewardTv = null;
    viewSignRewardIv.setOnClickListener(null);
    viewSignRewardIv = null;
    viewChangeDateRl.setOnClickListener(null);
    viewChangeDateRl = null;
  }
}
