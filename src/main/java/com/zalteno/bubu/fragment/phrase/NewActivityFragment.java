package com.zalteno.bubu.fragment.phrase;

import app.ui.base.BaseFragment;

import com.zalteno.jidianzhang.R;

/**
 * Declares only its layout; all other behaviour comes from BaseFragment.
 */
public class NewActivityFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tips_activity;
    }
}
