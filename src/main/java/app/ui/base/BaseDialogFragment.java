package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import e.k.a.c_2;
import e.k.a.h_2;
import e.k.a.q;

/**
 * 所有弹窗DialogFragment的基类。
 */
public abstract class BaseDialogFragment extends c_2 {

    public Activity activity;

    /**
     * Inflates getLayoutId() without attaching it to container and passes the view to ButterKnife.
     * It stores g() in activity before initView, so subclasses can use both there.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.a(this, contentView);
        activity = g();
        initView(contentView);
        return contentView;
    }

    public abstract void initView(View view);

    public abstract int getLayoutId();

    @Override
    public void k0() {
        ((c_2) this).E = true;
        // The window is only styled when present. setCancelable(false) keeps the back key from
        // dismissing the dialog.
        if (E0().getWindow() != null) {
            // 设置背景色透明
            E0().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置不可取消
            E0().setCancelable(false);
        }
    }

    @Override
    public void l0() {
        super.l0();
        Dialog dialog = E0();
        if (dialog != null && g() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Dims what lies behind the dialog to 0.7 on the 0 (none) to 1 (opaque) scale.
            layoutParams.dimAmount = 0.7f;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Runs two transactions in turn and sets h0 and i0 between them. Any exception is printed and
     * swallowed, so show never throws.
     */
    public void show(h_2 fragmentManager, String tag) {
        try {
            q ft = fragmentManager.a();
            ft.c(this);
            ft.a();
            h0 = false;
            i0 = true;
            ft = fragmentManager.a();
            ft.a(0, this, tag, 1);
            ft.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
