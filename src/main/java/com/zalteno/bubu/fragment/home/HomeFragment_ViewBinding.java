/*
 * Finds HomeFragment's views in the inflated layout and assigns them to its public fields. It also
 * installs debouncing click handlers on four views: the lottery image, the turntable area, the
 * scratch-card area and the phrase area. Those four views are kept in fields so that unbind can
 * remove their listeners. unbind then nulls every field it set, and a second call throws
 * IllegalStateException.
 */
package com.zalteno.bubu.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zalteno.bubu.fragment.turntable.TurntableFragment;
import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.jidianzhang.R;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment_ViewBinding(final HomeFragment target, View view) {
        this.target = target;
        View viewCache;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCoinNumber = Utils.findRequiredViewAsType(view, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
        target.tvSustainTime = Utils.findRequiredViewAsType(view, R.id.tv_sustaintime, "field 'tvSustainTime'", TextView.class);
        target.llSignContainer = Utils.findRequiredViewAsType(view, R.id.ll_sign_container, "field 'llSignContainer'", LinearLayout.class);
        target.container1 = Utils.findRequiredViewAsType(view, R.id.ll_container1, "field 'container1'", LinearLayout.class);
        target.container2 = Utils.findRequiredViewAsType(view, R.id.ll_container2, "field 'container2'", LinearLayout.class);
        target.mPullRefreshScrollView = Utils.findRequiredViewAsType(view, R.id.home_scrollview, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast to ImageView.
        viewCache = Utils.findRequiredView(view, R.id.good_luck_lottery_draw_id, "field 'goodLuckLotteryIv' and method 'openTurnTableFragment'");
        target.goodLuckLotteryIv = Utils.castView(viewCache, R.id.good_luck_lottery_draw_id, "field 'goodLuckLotteryIv'", ImageView.class);
        goodLuckView = viewCache;
        // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
        // current one has been handled.
        viewCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // homeInfo is read when the click happens, so clicks before the first successful
                // bind do nothing. Afterwards, the turntable opens with the lottery activity from
                // the latest bind.
                HomeInfo homeInfo = target.homeInfo;
                if (homeInfo != null) {
                    TurntableFragment.start(target.activity, homeInfo.choujiang.activity);
                }
            }
        });
        target.ivBottom = Utils.findRequiredViewAsType(view, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        // This area is only a click target, with no field. It opens the turntable as an activity,
        // while the lottery image opens TurntableFragment.
        turntableView = Utils.findRequiredView(view, R.id.home_jisuipian_layout, "method 'openTurntableActivity'");
        turntableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openTurntableActivity();
            }
        });
        // Scratch-card area; it is only a click target and calls openScratchCardActivity.
        scratchCardView = Utils.findRequiredView(view, R.id.home_guaguaka_layout, "method 'openScratchCardActivity'");
        scratchCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openScratchCardActivity();
            }
        });
        // Phrase-game area; it is only a click target and calls openPhraseActivity.
        phraseView = Utils.findRequiredView(view, R.id.home_caichengyu_layout, "method 'openPhraseActivity'");
        phraseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openPhraseActivity();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvCoinNumber = null;
        target.tvSustainTime = null;
        target.llSignContainer = null;
        target.container1 = null;
        target.container2 = null;
        target.mPullRefreshScrollView = null;
        target.goodLuckLotteryIv = null;
        target.ivBottom = null;
        // The listeners are removed before the view references are dropped, so the layout's views
        // no longer point back to the fragment.
        goodLuckView.setOnClickListener(null);
        goodLuckView = null;
        turntableView.setOnClickListener(null);
        turntableView = null;
        scratchCardView.setOnClickListener(null);
        scratchCardView = null;
        phraseView.setOnClickListener(null);
        phraseView = null;
    }

    /**
     * Non-null only between the constructor and unbind. unbind uses it to detect a repeated call.
     */
    public HomeFragment target;
    public View goodLuckView;
    public View turntableView;
    public View scratchCardView;
    public View phraseView;
}
