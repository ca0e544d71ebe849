package app.synemex;

import app.network.RpcResultCallback;
import com.zalteno.bubu.synemex.SyneMexAwardDialog;
import com.zalteno.bubu.rpc.data.AwardInfo;

/**
 * On success calls dismiss() on the dialog, then onAwardClosed; the award data is not read.
 */
public class SyneMexAwardCloseCallback extends RpcResultCallback {
    public final SyneMexAwardDialog dialog;

    public SyneMexAwardCloseCallback(SyneMexAwardDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onData(Object result) {
        final AwardInfo awardInfo = (AwardInfo) result;
        dialog.dismiss();
        SyneMexAwardDialog.onAwardClosed(dialog);
    }
}
