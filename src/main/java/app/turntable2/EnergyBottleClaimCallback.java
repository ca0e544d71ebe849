/*
 * Handles the reply to claiming an energy bottle in an EnergyBottleDialog. A reply with errno 0
 * and data stores the bottle on the dialog. The dialog then either uses the bottle at once, or
 * closes and reports the use to its callback, depending on the turntable's extra award. Any other
 * reply shows the server message as a toast when that message is not empty.
 */
package app.turntable2;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataEnergyBottle;
import com.zalteno.bubu.turntable.EnergyBottleDialog;

import app.network.RpcResultCallback;
import common.util.AdPicker;

public class EnergyBottleClaimCallback extends RpcResultCallback<DataEnergyBottle>
{
    public final EnergyBottleDialog dialog;
    
    public EnergyBottleClaimCallback(final EnergyBottleDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onResult(final RpcResult<DataEnergyBottle> rpcResult) {
        if (rpcResult.errno == 0 && rpcResult.data != null) {
            this.dialog.energyBottle = rpcResult.data;
            // With no extra award, or one whose num is 0, the dialog stays open and useBottle
            // runs; the return skips the dismiss below.
            if (this.dialog.turntable.extra_award == null || this.dialog.turntable.extra_award.num == 0) {
                this.dialog.useBottle();
                return;
            }
            this.dialog.dismiss();
            // The callback is optional, so a dialog without one just closes.
            if (this.dialog.callback != null) {
                this.dialog.callback.onUsed();
            }
        }
        else if (!TextUtils.isEmpty(rpcResult.errmsg)) {
            AdPicker.showToast(this.dialog.getContext(), rpcResult.errmsg, Toast.LENGTH_SHORT);
        }
    }
}
