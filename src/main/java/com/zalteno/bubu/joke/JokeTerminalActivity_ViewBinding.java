/*
 * Binds the back icon and title of JokeTerminalActivity by id and sends debounced taps on the back
 * frame to onPressedBack, which finishes the activity. The back frame is tracked only here and not
 * as a field on the activity, so unbind clears its listener apart from the two fields.
 */
package com.zalteno.bubu.joke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class JokeTerminalActivity_ViewBinding implements Unbinder {
  public JokeTerminalActivity target;

  public View backClickView;

  public JokeTerminalActivity_ViewBinding(final JokeTerminalActivity target, View source) {
    this.target = target;

    View view;
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onPressedBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPressedBack();
      }
    });
  }

  @Override
  public void unbind() {
    JokeTerminalActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.titleView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
