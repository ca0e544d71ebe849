/*
 * RxJava success consumer that casts the emitted item to RpcResult and passes it to the stored
 * ResultCallback's onResult. A null result or null callback is skipped; the holder is ignored.
 */
package app.rpc.request;

import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.ResultCallback;

public class RpcCallbackRelay implements io.reactivex.functions.Consumer {
    public final ResultCallback callback;

    public RpcCallbackRelay(MyInfoApiHolder holder, ResultCallback callback) {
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
