/*
 * Binds SettingFragment's three rows and sends each of their clicks to fragment.click, which picks
 * the action from the view id. Each row is looked up, cast to RelativeLayout, stored on the
 * fragment and also kept here so unbind can remove its listener after the fragment fields are
 * cleared. unbind may run once; a second call throws because target is already null.
 */
package com.zalteno.bubu.fragment.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  public View viewAdvice;

  public View viewProblem;

  public View viewAbout;

  public SettingFragment_ViewBinding(SettingFragment fragment, View source) {
    this.target = fragment;

    View view;
    // A missing id or a view that is not a RelativeLayout makes Butterknife throw
    // IllegalStateException here, naming the field from the description string.
    view = Utils.findRequiredView(source, R.id.rl_advice, "field 'advice' and method 'click'");
    fragment.advice = Utils.castView(view, R.id.rl_advice, "field 'advice'", RelativeLayout.class);
    viewAdvice = view;
    // Debounced, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem, "field 'problem' and method 'click'");
    fragment.problem = Utils.castView(view, R.id.rl_problem, "field 'problem'", RelativeLayout.class);
    viewProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'about' and method 'click'");
    fragment.about = Utils.castView(view, R.id.rl_about, "field 'about'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.advice = null;
    fragment.problem = null;
    fragment.about = null;

    // Listeners are removed through the saved views because the fragment fields were already
    // nulled above.
    viewAdvice.setOnClickListener(null);
    viewAdvice = null;
    viewProblem.setOnClickListener(null);
    viewProblem = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
