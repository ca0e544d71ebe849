/*
 * Result callback for RpcResult whose constructor and onResult have empty bodies, so results
 * passed to it have no effect.
 */
package app.start.ui;

import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.ResultCallback;

public class RpcResultHandler implements ResultCallback<RpcResult> {
    public RpcResultHandler(HomeStartConsumer consumer) {

    }

    @Override
    public void onResult(RpcResult rpcResult) {
    }
}
