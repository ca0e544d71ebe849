/*
 * Connects TurntableRuleDialog to its inflated layout. The constructor stores the scroll view and
 * the two text views in the dialog's fields and routes clicks on the OK view to the dialog's
 * onClick. unbind nulls those fields and removes the click listener.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TurntableRuleDialog_ViewBinding implements Unbinder {
  public TurntableRuleDialog target;

  public View okView;

  public TurntableRuleDialog_ViewBinding(TurntableRuleDialog target, View source) {
    this.target = target;

    target.dialog_rule_scrollview =
        Utils.findRequiredViewAsType(source, R.id.dialog_rule_scrollview, "field 'dialog_rule_scrollview'", NestedScrollView.class);
    target.rule_content = Utils.findRequiredViewAsType(source, R.id.rule_content, "field 'rule_content'", TextView.class);
    target.rule_time = Utils.findRequiredViewAsType(source, R.id.rule_time, "field 'rule_time'", TextView.class);
    View view = okView = Utils.findRequiredView(source, R.id.dialog_rule_ok, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    TurntableRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_rule_scrollview = null;
    target.rule_content = null;
    target.rule_time = null;

    // okView is kept separately so that its listener can still be removed here after the dialog's
    // fields are cleared.
    okView.setOnClickListener(null);
    okView = null;
  }
}
