/*
 * RxJava error consumer that forwards the received Throwable to the callback's onError without
 * printing it; a null callback is skipped and the holder is unused.
 */
package app.rpc.request;

import app.network.RpcResultCallback;

public class ThrowableForwarder implements io.reactivex.functions.Consumer {
    public final RpcResultCallback callback;
    public ThrowableForwarder(TurntableService holder, RpcResultCallback callback){
        this.callback = callback;
    }
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (callback != null) {
            callback.onError(throwable);
        }
    }
}
