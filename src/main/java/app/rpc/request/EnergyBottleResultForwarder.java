/*
 * RxJava success consumer that passes the emitted RpcResult, even a null one, straight to the
 * callback's onResult; only a null callback is skipped. The holder argument is not stored.
 */
package app.rpc.request;

import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.RpcResultCallback;

public class EnergyBottleResultForwarder implements io.reactivex.functions.Consumer {
    public final RpcResultCallback callback;
    public EnergyBottleResultForwarder(TurntableService holder, RpcResultCallback callback){
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        RpcResult tRpcResult = (RpcResult) o;
        if(callback != null){
            callback.onResult(tRpcResult);
        }
    }
}
