/*
 * Binds SignFragment's title, streak text, sign container and two ad containers from the inflated
 * layout. Debounced clicks on the welfare image are routed to openScratchCard. unbind() clears
 * those fields and the listener, and throws if it is called a second time.
 */
package com.zalteno.bubu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignFragment_ViewBinding implements Unbinder {
    public SignFragment target;

    public View welfareView;

    public SignFragment_ViewBinding(final SignFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.tv_sustaintime = Utils.findRequiredViewAsType(source, R.id.tv_sustaintime, "field 'tv_sustaintime'", TextView.class);
        target.signContainer = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'signContainer'", LinearLayout.class);
        target.adContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_ad_container1, "field 'adContainer1'", LinearLayout.class);
        target.adContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_ad_container2, "field 'adContainer2'", LinearLayout.class);
        // The welfare image has no field in the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.welfare_activity_iv, "method 'openScratchCard'");
        // Kept so the listener can be detached again in unbind().
        welfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openScratchCard();
            }
        });
    }

    @Override
    public void unbind() {
        SignFragment target = this.target;
        // A repeated unbind() throws here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_sustaintime = null;
        target.signContainer = null;
        target.adContainer1 = null;
        target.adContainer2 = null;
        
        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        welfareView.setOnClickListener(null);
        welfareView = null;
    }
}
