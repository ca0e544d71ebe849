/*
 * About screen: initView sets the host activity's title and fills the app info label, which the
 * binding class must already have assigned.
 */
package com.zalteno.bubu.fragment.me;

import android.view.View;
import android.widget.TextView;

import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.jidianzhang.R;

import app.ui.base.BaseFragment;

public class AboutFragment extends BaseFragment {
    public TextView appInfoView;

    @Override
    public void initView(final View view) {
        ((TerminalActivity) getActivity()).showTitle("关于我们");
        appInfoView.setText("步步有米V6");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    // Click target of the WeChat account label; it has no action.
    public void click() {
    }

}
