/*
 * Base for dialog fragments: onCreateView inflates the subclass layout, binds views and calls
 * initView, and the onStart and onResume hooks then make the dialog window transparent, dimmed and
 * not cancelable. Subclasses supply getLayoutId and initView, and show wraps DialogFragment.show
 * so that this instance is removed first.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 所有弹窗DialogFragment的基类。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Host activity captured in onCreateView and null before then, so getAppContext and
     * getHostActivity need the view to have been created.
     */
    public Activity activity;

    /**
     * Inflates getLayoutId() without attaching it to container and passes the view to ButterKnife.
     * It stores getActivity() in activity before initView, so subclasses can use both there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        activity = getActivity();
        initView(contentView);
        return contentView;
    }

    /**
     * Called from onCreateView after ButterKnife binding and after activity is set.
     */
    public abstract void initView(View view);

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public Context getAppContext() {
        return activity.getApplicationContext();
    }

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the transparent background and setCancelable(false) are
        // reapplied each time; getDialog() must be non-null here or this throws
        // NullPointerException.
        if (getDialog().getWindow() != null) {
            // 设置背景色透明
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置不可取消
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // A dimAmount of 0.7 darkens the area behind the dialog to 70 percent of full dim, and
            // the transparent background set just before means only that dim frames the content.
            layoutParams.dimAmount = 0.7f;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Removes this fragment, then shows it with DialogFragment.show. Any exception is printed and
     * swallowed, so show never throws.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(this);
            ft.commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
