/*
 * Content for a cash-out tip dialog hosted by DialogActivity. showTipDialog packs a title and two
 * descriptions into a Bundle under fixed keys and starts DialogActivity with this class. initView
 * reads the same keys back and replaces a label's text only when its string is non-empty, so null
 * or empty values keep the layout's default text.
 */
package com.zalteno.bubu.fragment.me;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.jidianzhang.R;

import app.ui.base.BaseFragment;

public class MyCashOutTipDialogFragment extends BaseFragment {



    public static void showTipDialog(Activity activity,String title,String description,String description2) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("description2", description2);
        DialogActivity.start(activity, MyCashOutTipDialogFragment.class, bundle);
    }

    public TextView tv_description;

    public TextView tvTitle;

    public TextView tvDescription2;

    public TextView tvPositive;


    @Override
    public void initView(View view) {

        // Arguments exist only when the dialog is opened through showTipDialog; a null bundle
        // would throw on the first getString.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String description = bundle.getString("description");
        String description2 = bundle.getString("description2");
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(description)){
            tv_description.setText(description);
        }

        if (!TextUtils.isEmpty(description2)){
            tvDescription2.setText(description2);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_cash_out_dialog;
    }
}
