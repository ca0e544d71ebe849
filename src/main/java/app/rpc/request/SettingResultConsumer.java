package app.rpc.request;

import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.ResultCallback;

public class SettingResultConsumer implements io.reactivex.functions.Consumer {
    public final ResultCallback callback;

    public SettingResultConsumer(SettingApiHolder holder, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands a SettingApi result (settings or upgrade info) to onResult. Null results and a missing
     * callback are skipped.
     */
    @Override
    public void accept(Object o) throws Exception {
        RpcResult result = (RpcResult) o;
        if (result != null && callback != null) {
            callback.onResult(result);
        }
    }
}
