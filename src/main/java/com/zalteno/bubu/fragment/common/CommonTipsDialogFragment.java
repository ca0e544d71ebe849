package com.zalteno.bubu.fragment.common;

import android.view.View;

import app.ui.base.BaseDialogFragment;

import com.zalteno.jidianzhang.R;

/**
 * Adds only its layout and an empty initView to BaseDialogFragment. Its binding class looks up iv_mark_icon.
 */
public class CommonTipsDialogFragment extends BaseDialogFragment {

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tips_activity;
    }
}
