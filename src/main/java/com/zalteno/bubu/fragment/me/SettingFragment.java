/*
 * Settings screen hosted in a TerminalActivity, with three rows whose clicks open user help, a
 * feedback web page or the about screen.
 */
package com.zalteno.bubu.fragment.me;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.bubu.agreement.UserAgreementActivity;
import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.jidianzhang.R;

import app.ui.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Requires the host to be a TerminalActivity, since the title is set through a cast.
     */
    @Override
    public void initView(View view) {
        ((TerminalActivity) getActivity()).showTitle("设置中心");
    }

    public RelativeLayout advice;
    public RelativeLayout problem;
    public RelativeLayout about;

    /**
     * Any view id other than the two checked falls through to the about branch.
     */
    public void click(View view) {
        if (view.getId() == R.id.rl_problem) {


            Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
            intent.putExtra("key_from", 3);
            startActivity(intent, null);
        } else if (view.getId() == R.id.rl_advice) {

            // The feedback address comes from the feedback.url system property, with a built-in
            // default when it is unset.
            WebFragment.openUrlWithPathParams(getActivity(), System.getProperty("feedback.url", "https://api.app.example/#/app/feedback"), "意见反馈");

        } else {
            TerminalActivity.start(getActivity(), AboutFragment.class);
        }

    }

}
