/*
 * Ends the LotteryAwardDialog once a refresh request finishes: every reply closes the dialog, and
 * a failed call first shows a retry toast.
 */
package app.scratchcard.award;

import android.widget.Toast;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.scratchcard.lottery.LotteryAwardDialog;

import app.network.RpcResultCallback;

public class LotteryAwardRefreshCallback extends RpcResultCallback
{
    public final LotteryAwardDialog dialog;
    
    public LotteryAwardRefreshCallback(final LotteryAwardDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onError(final Throwable t) {
        Toast.makeText(this.dialog.context, "领取失败，请重试。", Toast.LENGTH_SHORT).show();
        LotteryAwardDialog.dismissDialog(this.dialog);
    }
    
    @Override
    public void onResult(final RpcResult rpcResult) {
        // The reply is not inspected, so an error reply closes the dialog the same way as a
        // success.
        LotteryAwardDialog.dismissDialog(this.dialog);
    }
}
