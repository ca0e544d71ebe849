package com.zalteno.bubu.agreement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import f.c.c_2;
import f.c.d_2;

/**
 * Binds the agreement screen's views by id and routes clicks on the back area to onPressedBack.
 * a() undoes all of it.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    public View backView;

    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.imageBack = d_2.b(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
        target.imageSetting = d_2.b(source, R.id.iv_setting, "field 'imageSetting'", ImageView.class);
        target.titleView = d_2.b(source, R.id.tv_title, "field 'titleView'", TextView.class);
        target.tvContent = d_2.b(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = d_2.a(source, R.id.fl_back, "method 'onPressedBack'");
        // Kept so that a() can detach the click listener it installs.
        backView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onPressedBack();
            }
        });
    }

    @Override
    public void a() {
        UserAgreementActivity target = this.target;
        // Unbinding works only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.imageSetting = null;
        target.titleView = null;
        target.tvContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
