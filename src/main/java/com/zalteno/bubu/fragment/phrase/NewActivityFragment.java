package com.zalteno.bubu.fragment.phrase;

import android.widget.TextView;

import app.ui.base.BaseFragment;

import com.zalteno.jidianzhang.R;

/**
 * Declares only its layout and the description view; all other behaviour comes from BaseFragment.
 */
public class NewActivityFragment extends BaseFragment {
    public TextView tv_description;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tips_activity;
    }
}
