/*
 * Forwards run-info results and handled errors unchanged to the wrapped callback, and with a null
 * delegate both are dropped silently.
 */
package app.ui.home;

import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.rpc.data.RunInfo;

import app.network.RpcResultCallback;

public class HomeRunCallback extends RpcResultCallback<RunInfo> {

    /**
     * May be null, and each override checks it before calling.
     */
    public final RpcResultCallback delegate;

    public HomeRunCallback(HomeFragment fragment, RpcResultCallback callback) {
        delegate = callback;
    }

    @Override
    public void onData(RunInfo data) {
        if (null != delegate) delegate.onData(data);
    }

    @Override
    public void onErrorHandled(Throwable throwable) {
        if (null != delegate) delegate.onErrorHandled(throwable);
    }
}
