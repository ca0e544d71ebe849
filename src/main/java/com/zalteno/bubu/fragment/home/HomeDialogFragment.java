package com.zalteno.bubu.fragment.home;

import app.ui.base.BaseFragment;

import com.zalteno.jidianzhang.R;

/**
 * Declares only its layout; all other behaviour comes from BaseFragment.
 */
public class HomeDialogFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tips_activity;
    }
}
