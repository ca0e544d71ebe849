/*
 * Completes a new-member reward claim: success finishes the host activity, which ends the dialog
 * along with it, and failure shows a long toast asking the user to retry.
 */
package app.ui.home;

import android.widget.Toast;

import com.zalteno.bubu.fragment.home.NewMembeRewardDialogFragment;

import app.network.RpcResultCallback;

public class RewardDialogCallback extends RpcResultCallback {

    public final NewMembeRewardDialogFragment dialog;

    public RewardDialogCallback(NewMembeRewardDialogFragment fragment) {
        dialog = fragment;
    }
    @Override
    public void onData(Object data) {
        // The payload must be a Boolean, but its value does not change the outcome.
        Boolean aBoolean = (Boolean) data;

        NewMembeRewardDialogFragment.getHostActivity(dialog).finish();
    }

    @Override
    public void onErrorHandled(Throwable e) {
        Toast.makeText(NewMembeRewardDialogFragment.getHostActivity(dialog), "领取失败，请重试。", Toast.LENGTH_LONG).show();

    }
}
