/*
 * RpcResultCallback subclass whose constructor and three overrides, the two onResult variants and
 * onError, all have empty bodies, so every result and error is ignored.
 */
package app.start.ui;

import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.RpcResultCallback;

public class ScratchCardCallback extends RpcResultCallback {
    public ScratchCardCallback(ScratchCardActivity activity) {

    }

    @Override
    public void onResult(Object data) {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResult(RpcResult data) {
    }
}
