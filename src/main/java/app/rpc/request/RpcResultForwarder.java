/*
 * RxJava success consumer that casts the emitted item to RpcResult and passes it to the stored
 * RpcResultCallback's onResult. A null result or null callback is skipped silently; the holder is
 * ignored.
 */
package app.rpc.request;

import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.RpcResultCallback;

public class RpcResultForwarder implements io.reactivex.functions.Consumer {
    public final RpcResultCallback callback;

    public RpcResultForwarder(JokeApiHolder holder, RpcResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        RpcResult result = (RpcResult) o;
        if (result != null && callback != null) {
            callback.onResult(result);
        }
    }
}
