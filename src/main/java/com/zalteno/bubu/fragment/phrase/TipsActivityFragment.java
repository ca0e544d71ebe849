/*
 * Shows a help message in a dialog. showTips packs the text into a bundle under the key data and
 * starts DialogActivity hosting this fragment. initView reads the text back and renders it as HTML
 * into the bound description view.
 */
package com.zalteno.bubu.fragment.phrase;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseFragment;

import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.jidianzhang.R;

public class TipsActivityFragment extends BaseFragment {

    public TextView tv_description;

    public static void showTips(Activity activity, String message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", message);
        DialogActivity.start(activity, TipsActivityFragment.class, bundle);
    }

    @Override
    public void initView(View v) {
        String data = (String) getArguments().getSerializable("data");
        tv_description.setText(Html.fromHtml(data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tips_activity;
    }
}
