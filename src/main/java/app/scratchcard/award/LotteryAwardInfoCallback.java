package app.scratchcard.award;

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
        Toast.makeText(this.dialog.context, "领取失败，请重试。", 0).show();
        LotteryAwardDialog.dismissDialog(this.dialog);
    }
    
    @Override
    public void onResult(final RpcResult<AwardInfo> rpcResult) {
        // Non-null data means the award was granted; null data is treated as failure.
        if (rpcResult.data != null) {
            this.dialog.txtContinue.setVisibility(8);
            this.dialog.txtMul.setVisibility(8);
            // 8 is View.GONE and 0 is View.VISIBLE; this swaps the action buttons for the
            // completion state.
            this.dialog.txtComplete.setVisibility(0);
            // An award_coin of 50 shows as "+50" followed by the unit label.
            this.dialog.txtAwardCoin.setText(new StringBuilder().append("+").append(rpcResult.data.award_coin).append("现金豆").toString());
        }
        else {
            // The toast is short (duration 0) and shows the server errmsg before the dialog
            // closes.
            Toast.makeText(this.dialog.context, rpcResult.errmsg, 0).show();
            LotteryAwardDialog.dismissDialog(this.dialog);
        }
    }
}
