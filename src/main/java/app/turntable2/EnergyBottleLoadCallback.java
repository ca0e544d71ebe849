/*
 * Loads energy bottle data into an EnergyBottleDialog. A reply with errno 0 replaces the dialog's
 * bottle and redraws the dialog. Any other reply is ignored, so the current view stays unchanged.
 */
package app.turntable2;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataEnergyBottle;
import com.zalteno.bubu.turntable.EnergyBottleDialog;

import app.network.RpcResultCallback;

public class EnergyBottleLoadCallback extends RpcResultCallback<DataEnergyBottle>
{
    public final EnergyBottleDialog dialog;
    
    public EnergyBottleLoadCallback(final EnergyBottleDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onResult(final RpcResult<DataEnergyBottle> rpcResult) {
        if (rpcResult.errno == 0) {
            this.dialog.energyBottle = rpcResult.data;
            // updateView runs only after the field is set, so it draws the new data.
            this.dialog.updateView();
        }
    }
}
