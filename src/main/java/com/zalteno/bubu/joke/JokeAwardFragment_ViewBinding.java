/*
 * Binds the award dialog's views by id onto JokeAwardFragment's public fields and routes taps on
 * continue, the award area and the main button to its click method. The three tappable views are
 * also kept here, so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.zalteno.bubu.joke;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class JokeAwardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; a second unbind then throws.
   */
  public JokeAwardFragment target;

  public View continueClickView;

  public View awardRootClickView;

  public View positiveClickView;

  public JokeAwardFragment_ViewBinding(final JokeAwardFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the source view lacks that id,
    // so the layout and these fields must change together.
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'continueView' and method 'click'");
    target.continueView = Utils.castView(view, R.id.tv_continue, "field 'continueView'", TextView.class);
    continueClickView = view;
    // The debouncing listener drops rapid repeated taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.award_root_layout, "field 'awardRootLayout' and method 'click'");
    // Kept as a plain View, because click needs only its visibility and id.
    target.awardRootLayout = view;
    awardRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'positiveView' and method 'click'");
    target.positiveView = Utils.castView(view, R.id.tv_positive, "field 'positiveView'", TextView.class);
    positiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.awardMultiple = Utils.findRequiredViewAsType(source, R.id.tv_award_multiple, "field 'awardMultiple'", TextView.class);
  }

  @Override
  public void unbind() {
    JokeAwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_money = null;
    target.continueView = null;
    target.awardRootLayout = null;
    target.positiveView = null;
    target.awardMultiple = null;

    // Listeners are removed so the views can no longer reach the fragment after unbinding.
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    awardRootClickView.setOnClickListener(null);
    awardRootClickView = null;
    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
  }
}
