/*
 * Shows the result of one scratch card run. A non-null payload is stored on the activity and
 * displayed in a LotteryAwardDialog, which is created on first use and reused after that. A
 * missing result or payload is ignored without any message.
 */
package app.start.ui;

import com.zalteno.bubu.activity.ScratchCardLotteryActivity;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRunInfo;
import com.zalteno.bubu.scratchcard.lottery.LotteryAwardDialog;

import app.network.RpcResultCallback;

public class ScratchCardRunCallback extends RpcResultCallback<ScratchcardRunInfo> {
    public final ScratchCardLotteryActivity activity;

    public ScratchCardRunCallback(ScratchCardLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RpcResult<ScratchcardRunInfo> result) {
        if (result == null || result.data == null) {
            return;
        }
        activity.runInfo = result.data;
        if (activity.awardDialog == null) {
            activity.awardDialog = new LotteryAwardDialog(activity);
        }
        // The dialog is shown before its content is set, so setContent fills a dialog that is
        // already visible.
        activity.awardDialog.show();
        activity.awardDialog.setContent(activity.runInfo);
    }

    @Override
    public void onError(Throwable e) {

    }
}
