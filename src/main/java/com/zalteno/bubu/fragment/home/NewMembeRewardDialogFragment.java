/*
 * Shows the new-member reward dialog inside DialogActivity, taking the amount as the
 * "rewardNumber" string argument. initView writes that amount to tvRewardNumber only when it is
 * non-empty; otherwise the text from the layout stays. The binding class calls onViewClicked for
 * three views. The positive button sends the confirm request through HomeApiHolder, and the two
 * agreement links open UserAgreementActivity with different key_from values.
 */
package com.zalteno.bubu.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.bubu.agreement.UserAgreementActivity;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;
import app.ui.base.BaseFragment;
import app.ui.home.RewardDialogCallback;
import app.rpc.request.NewMemberRewardErrorLogger;
import app.rpc.request.RpcResultRelay;
import app.rpc.request.HomeApiHolder;

public class NewMembeRewardDialogFragment extends BaseFragment {
    public TextView tvRewardNumber;
    public TextView tvPositiveButton;
    public TextView tvAgreeTip;
    public TextView tvUserAgreement;
    public TextView tvYinsiAgreement;
    public RelativeLayout tvTitleLayout;

    public static void show(Activity activity, String rewardNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("rewardNumber",rewardNumber);
        DialogActivity.start(activity,NewMembeRewardDialogFragment.class,bundle);
    }

    /**
     * Exposes the inherited activity field to code outside this class.
     */
    public static Activity getHostActivity(NewMembeRewardDialogFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void initView(View v) {
        String rewardNumber = getArguments().getString("rewardNumber");
        if(!TextUtils.isEmpty(rewardNumber)){
            tvRewardNumber.setText(rewardNumber);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_member_reward_dialog;
    }

    /**
     * Switches on the id of the clicked view. An id not listed here falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_positive_button:
                HomeApiHolder request = HomeApiHolder.INSTANCE;
                RewardDialogCallback callback = new RewardDialogCallback(this);
                // Claims the new-user reward. Results go to a RewardDialogCallback holding this
                // fragment, and errors go to NewMemberRewardErrorLogger.
                RxUtils.applySchedulers(request.api.confirm())
                        .subscribe(new RpcResultRelay(request, callback), new NewMemberRewardErrorLogger(request));
                break;
            case R.id.tv_user_agreement:
                // Both agreement links open the same activity and differ only in key_from: 1 for
                // tv_user_agreement and 2 for tv_yinsi_agreement below.
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                intent.putExtra("key_from",1);
                startActivity(intent, null);
                break;
            case R.id.tv_yinsi_agreement:
                Intent privacyIntent = new Intent(getActivity(), UserAgreementActivity.class);
                privacyIntent.putExtra("key_from",2);
                startActivity(privacyIntent, null);
                break;
        }
    }
}
