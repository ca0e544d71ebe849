/*
 * RxJava success consumer that hands only the data field of the emitted RpcResult to the
 * callback's onData. Nothing happens when the result or callback is null; the holder is unused.
 */
package app.rpc.request;

import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.RpcResultCallback;

public class DataCallbackForwarder implements io.reactivex.functions.Consumer {
    public final RpcResultCallback callback;

    public DataCallbackForwarder(SolreDexApiHolder holder, RpcResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        RpcResult result = (RpcResult) o;
        if (result != null && callback != null) {
            callback.onData(result.data);
        }
    }
}
