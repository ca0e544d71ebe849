/*
 * Fills in a LotteryAwardDialog from the reply to an award request. A reply with data switches the
 * dialog's buttons to the completion state and shows the awarded coins. A reply without data, or a
 * failed call, shows a toast and closes the dialog through LotteryAwardDialog.dismissDialog.
 */
package app.scratchcard.award;

import android.view.View;
import android.widget.Toast;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.scratchcard.lottery.LotteryAwardDialog;

import app.network.RpcResultCallback;

public class LotteryAwardInfoCallback extends RpcResultCallback<AwardInfo>
{
    public final LotteryAwardDialog dialog;
    
    public LotteryAwardInfoCallback(final LotteryAwardDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onError(final Throwable t) {
        // A failed call shows a fixed retry message and then closes the dialog, so no half-updated
        // award view stays open.
        Toast.makeText(this.dialog.context, "领取失败，请重试。", Toast.LENGTH_SHORT).show();
        LotteryAwardDialog.dismissDialog(this.dialog);
    }
    
    @Override
    public void onResult(final RpcResult<AwardInfo> rpcResult) {
        // Any non-null data counts as success here, and errno is not checked.
        if (rpcResult.data != null) {
            this.dialog.txtContinue.setVisibility(View.GONE);
            this.dialog.txtMul.setVisibility(View.GONE);
            // This swaps the action buttons for the completion state.
            this.dialog.txtComplete.setVisibility(View.VISIBLE);
            // The label is a plus sign, then the award_coin value, then a unit suffix; an
            // award_coin of 50 shows "+50" followed by the suffix.
            this.dialog.txtAwardCoin.setText(new StringBuilder().append("+").append(rpcResult.data.award_coin).append("现金豆").toString());
        }
        else {
            // The toast is short and shows the server errmsg before the dialog
            // closes.
            Toast.makeText(this.dialog.context, rpcResult.errmsg, Toast.LENGTH_SHORT).show();
            LotteryAwardDialog.dismissDialog(this.dialog);
        }
    }
}
