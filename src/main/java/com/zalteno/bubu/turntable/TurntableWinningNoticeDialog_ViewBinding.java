/*
 * Connects TurntableWinningNoticeDialog to its inflated layout. The constructor looks up each
 * required view by id and type, stores it in the dialog's fields, and hooks the OK and double
 * views to the dialog's onClick. unbind clears every field, removes both click listeners, and
 * throws if it is called a second time. A lookup throws when the layout lacks the id or the view
 * has another type, so the layout and these fields must change together.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TurntableWinningNoticeDialog_ViewBinding implements Unbinder {
  public TurntableWinningNoticeDialog target;

  public View okView;
  public View doubleView;

  public TurntableWinningNoticeDialog_ViewBinding(TurntableWinningNoticeDialog target,
      View source) {
    this.target = target;

    target.prize_fragment_count =
        Utils.findRequiredViewAsType(source, R.id.prize_fragment_count, "field 'prize_fragment_count'", TextView.class);
    target.prize_fragment_icon =
        Utils.findRequiredViewAsType(source, R.id.prize_fragment_icon, "field 'prize_fragment_icon'", ImageView.class);
    target.prize_fragment_name =
        Utils.findRequiredViewAsType(source, R.id.prize_fragment_name, "field 'prize_fragment_name'", TextView.class);
    target.prize_shinning =
        Utils.findRequiredViewAsType(source, R.id.prize_shinning, "field 'prize_shinning'", ImageView.class);
    target.fragment_icon = Utils.findRequiredViewAsType(source, R.id.fragment_icon, "field 'fragment_icon'", ImageView.class);
    target.fragment_count = Utils.findRequiredViewAsType(source, R.id.fragment_count, "field 'fragment_count'", TextView.class);
    target.winning_rest_times =
        Utils.findRequiredViewAsType(source, R.id.winning_rest_times, "field 'winning_rest_times'", TextView.class);
    target.winning_ad_layout =
        Utils.findRequiredViewAsType(source, R.id.winning_ad_layout, "field 'winning_ad_layout'", LinearLayout.class);
    // The OK view is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept in okView for unbind.
    View view = Utils.findRequiredView(source, R.id.winning_ok, "field 'winning_ok' and method 'onClick'");
    target.winning_ok = Utils.castView(view, R.id.winning_ok, "field 'winning_ok'", TextView.class);
    okView = view;
    // Debouncing keeps a rapid double tap from running onClick, and with it requestAward, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.winning_bg =
        Utils.findRequiredViewAsType(source, R.id.winning_bg, "field 'winning_bg'", NestedScrollView.class);
    View view2 = Utils.findRequiredView(source, R.id.winning_double, "field 'winning_double' and method 'onClick'");
    target.winning_double = Utils.castView(view2, R.id.winning_double, "field 'winning_double'", TextView.class);
    doubleView = view2;
    // The double view gets the same kind of listener, and onClick tells the two buttons apart by
    // view id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.winning_double_text =
        Utils.findRequiredViewAsType(source, R.id.winning_double_text, "field 'winning_double_text'", TextView.class);
    target.winning_fragment_layout =
        Utils.findRequiredViewAsType(source, R.id.winning_fragment_layout, "field 'winning_fragment_layout'", LinearLayout.class);
  }

  @Override public void unbind() {
    TurntableWinningNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prize_fragment_count = null;
    target.prize_fragment_icon = null;
    target.prize_fragment_name = null;
    target.prize_shinning = null;
    target.fragment_icon = null;
    target.fragment_count = null;
    target.winning_rest_times = null;
    target.winning_ad_layout = null;
    target.winning_ok = null;
    target.winning_bg = null;
    target.winning_double = null;
    target.winning_double_text = null;
    target.winning_fragment_layout = null;

    // The listeners are removed through okView and doubleView because the dialog's own fields were
    // nulled just above.
    okView.setOnClickListener(null);
    okView = null;
    doubleView.setOnClickListener(null);
    doubleView = null;
  }
}
