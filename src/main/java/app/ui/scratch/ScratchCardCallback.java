/*
 * Both overrides have empty bodies, so results and errors delivered through this callback cause no
 * action, and the constructor keeps no reference.
 */
package app.ui.scratch;

import com.zalteno.bubu.fragment.ScratchCard.ScratchCardFragment;
import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.RpcResultCallback;

public class ScratchCardCallback extends RpcResultCallback{


    public ScratchCardCallback(ScratchCardFragment scratchCardFragment) {
    }

    @Override
    public void onResult(RpcResult result) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
