/*
 * Attaches JokeFragment's twelve view fields to views found by id in the source view and routes
 * taps on next, take cash, the dislike layout and the like layout to onViewClicked. Each tappable
 * view is also stored here, so unbind can remove its listener after nulling the fragment's fields.
 * The constructor needs a source view that already contains every required id, and unbind may be
 * called only once.
 */
package com.zalteno.bubu.joke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class JokeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public JokeFragment target;

  public View nextJokeClickView;

  public View takeCashClickView;

  public View unlikeLayoutClickView;

  public View likeLayoutClickView;

  public JokeFragment_ViewBinding(final JokeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing from the
    // source view.
    target.jokeContentTv = Utils.findRequiredViewAsType(source, R.id.joke_content_tv, "field 'jokeContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_joke_tv, "field 'nextJokeTv' and method 'onViewClicked'");
    target.nextJokeTv = Utils.castView(view, R.id.next_joke_tv, "field 'nextJokeTv'", TextView.class);
    nextJokeClickView = view;
    // The debouncing listener forwards to onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.jokeUnlikeIv = Utils.findRequiredViewAsType(source, R.id.joke_unlike_iv, "field 'jokeUnlikeIv'", ImageView.class);
    target.jokeLikeIv = Utils.findRequiredViewAsType(source, R.id.joke_like_iv, "field 'jokeLikeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_cash_tv, "field 'takeCashTv' and method 'onViewClicked'");
    target.takeCashTv = Utils.castView(view, R.id.take_cash_tv, "field 'takeCashTv'", TextView.class);
    takeCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.jokeUnlikeTv = Utils.findRequiredViewAsType(source, R.id.joke_unlike_tv, "field 'jokeUnlikeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joke_unlike_layout, "field 'jokeUnlikeLayout' and method 'onViewClicked'");
    target.jokeUnlikeLayout = Utils.castView(view, R.id.joke_unlike_layout, "field 'jokeUnlikeLayout'", RelativeLayout.class);
    unlikeLayoutClickView = view;
    // The dislike and like layouts also forward to onViewClicked, each with its own view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.jokeLikeTv = Utils.findRequiredViewAsType(source, R.id.joke_like_tv, "field 'jokeLikeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joke_like_layout, "field 'jokeLikeLayout' and method 'onViewClicked'");
    target.jokeLikeLayout = Utils.castView(view, R.id.joke_like_layout, "field 'jokeLikeLayout'", RelativeLayout.class);
    likeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // jokeTopBg is used as a plain View, so no cast is needed.
    target.jokeTopBg = Utils.findRequiredView(source, R.id.joke_top_bg, "field 'jokeTopBg'");
    target.jokeFragmentContentRl = Utils.findRequiredViewAsType(source, R.id.joke_fragment_content_rl, "field 'jokeFragmentContentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JokeFragment target = this.target;
    // A second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jokeContentTv = null;
    target.nextJokeTv = null;
    target.jokeUnlikeIv = null;
    target.jokeLikeIv = null;
    target.takeCashTv = null;
    target.llContainer = null;
    target.jokeUnlikeTv = null;
    target.jokeUnlikeLayout = null;
    target.jokeLikeTv = null;
    target.jokeLikeLayout = null;
    target.jokeTopBg = null;
    target.jokeFragmentContentRl = null;

    // Listeners are removed after the fields are cleared, so taps can no longer reach the released
    // fragment.
    nextJokeClickView.setOnClickListener(null);
    nextJokeClickView = null;
    takeCashClickView.setOnClickListener(null);
    takeCashClickView = null;
    unlikeLayoutClickView.setOnClickListener(null);
    unlikeLayoutClickView = null;
    likeLayoutClickView.setOnClickListener(null);
    likeLayoutClickView = null;
  }
}
