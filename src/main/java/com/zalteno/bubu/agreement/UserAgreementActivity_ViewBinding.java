/*
 * Wires an agreement activity's views for Butter Knife. The constructor fills four view fields on
 * the target by id and attaches the back-area click; unbind reverses both and may run only once
 * per binding.
 */
package com.zalteno.bubu.agreement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the agreement screen's views by id and routes clicks on the back area to onPressedBack.
 * unbind() undoes all of it.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    public View backView;

    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the member in that error.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        target.imageSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'imageSetting'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onPressedBack'");
        // Kept so that unbind() can detach the click listener it installs.
        backView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPressedBack();
            }
        });
    }

    @Override
    public void unbind() {
        UserAgreementActivity target = this.target;
        // Clearing target first marks the binding as used, so a second unbind fails here instead
        // of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.imageSetting = null;
        target.titleView = null;
        target.tvContent = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
