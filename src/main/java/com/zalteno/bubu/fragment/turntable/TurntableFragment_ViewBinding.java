/*
 * Binds TurntableFragment's go button, text views, wheel image and ad container, and sends go taps
 * to openTurnTableFragment through a debouncing listener. A missing view makes the constructor
 * fail. unbind clears the fields and the listener and throws when called a second time.
 */
package com.zalteno.bubu.fragment.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TurntableFragment_ViewBinding implements Unbinder {
    public TurntableFragment target;
    /**
     * Held so unbind can detach the listener after target.go is cleared.
     */
    public View goClickView;

    public TurntableFragment_ViewBinding(final TurntableFragment target, View source) {
        this.target = target;

        View goView = Utils.findRequiredView(source, R.id.iv_go, "field 'go' and method 'openTurnTableFragment'");
        target.go = Utils.castView(goView, R.id.iv_go, "field 'go'", ImageView.class);
        goClickView = goView;
        // This debounce works alongside the fast-click check inside openTurnTableFragment.
        goView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openTurnTableFragment();
            }
        });
        target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
        target.unFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinish_count, "field 'unFinishCount'", TextView.class);
        target.rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'rotate'", ImageView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ll_ad_container1, "field 'adContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TurntableFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go = null;
        target.description = null;
        target.unFinishCount = null;
        target.rotate = null;
        target.adContainer = null;

        // Removing the listener drops its reference to the fragment.
        goClickView.setOnClickListener(null);
        goClickView = null;
    }
}
