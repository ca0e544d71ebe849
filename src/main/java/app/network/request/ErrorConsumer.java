package app.network.request;

import app.network.RpcResultCallback;

public class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final RpcResultCallback callback;

    public ErrorConsumer(ActivityMapApiHolder holder, RpcResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands the failure to onError, which passes it on to onErrorHandled. A null callback drops it.
     */
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (callback != null) {
            callback.onError(throwable);
        }
    }
}
