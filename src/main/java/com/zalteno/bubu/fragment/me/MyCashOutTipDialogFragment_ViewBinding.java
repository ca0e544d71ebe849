/*
 * Binds MyCashOutTipDialogFragment to its view. Three text labels and the positive button are
 * stored on the fragment, and debounced taps on the button open SignTerminalActivity with
 * SignFragment and then finish the dialog's host activity. unbind() clears every field and the
 * listener, and throws if it is called twice.
 */
package com.zalteno.bubu.fragment.me;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.bubu.activity.SignTerminalActivity;
import com.zalteno.bubu.fragment.SignFragment;
import com.zalteno.jidianzhang.R;

public class MyCashOutTipDialogFragment_ViewBinding implements Unbinder {
  public MyCashOutTipDialogFragment target;

  /**
   * Held so unbind can remove the listener after the fragment's tvPositive has been nulled.
   */
  public View positiveView;

  public MyCashOutTipDialogFragment_ViewBinding(final MyCashOutTipDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    // One lookup serves both the tvPositive field and the click handler; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'click'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Open the sign-in page and close the dialog activity.
        Fragment fragment = target;
        SignTerminalActivity.start(fragment.getActivity(), SignFragment.class);
        // getActivity() returns null once the fragment is detached, so finish runs only while the
        // fragment still has a host.
        if (fragment.getActivity() != null) {
          fragment.getActivity().finish();
        }
      }
    });
  }

  @Override
  public void unbind() {
    MyCashOutTipDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_description = null;
    target.tvTitle = null;
    target.tvDescription2 = null;
    target.tvPositive = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
