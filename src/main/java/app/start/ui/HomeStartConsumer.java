/*
 * Rx consumer that, given a boolean, reads the device identifiers and sends them to the activate
 * call of the shared API holder. The response goes through RpcTransformer. Success goes to an
 * RpcCallbackNotifier that wraps an RpcResultHandler, and errors go to ActivateErrorLogger.
 */
package app.start.ui;

import com.zalteno.bubu.activity.HomeActivity;

import app.device.DeviceInfo;
import app.network.transform.RpcTransformer;
import app.rpc.request.ThirdPartyApiHolder;
import app.rpc.request.RpcCallbackNotifier;
import app.rpc.request.ActivateErrorLogger;

public class HomeStartConsumer implements io.reactivex.functions.Consumer {
    public final HomeActivity activity;

    public HomeStartConsumer(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object readPhone) throws Exception {
        // A false value or a finishing activity sends nothing; a null value fails on unboxing
        // before any check.
        if (!(boolean) readPhone || activity.isFinishing()) {
            return;
        }
        // A SecurityException from reading the identifiers or building the call is caught here, so
        // no activation is sent.
        try {
            String deviceId = DeviceInfo.getDeviceId();
            String androidId = DeviceInfo.getAndroidIdOrEmpty();
            String oaid = DeviceInfo.getCustomDeviceId();
            String imei = DeviceInfo.getImeiSafe();
            ThirdPartyApiHolder holder = ThirdPartyApiHolder.instance;
            RpcResultHandler handler = new RpcResultHandler(this);
            holder.api.activate(imei, deviceId, androidId, oaid)
                    .compose(new RpcTransformer())
                    .subscribe(new RpcCallbackNotifier(holder, handler), new ActivateErrorLogger(holder));
        } catch (SecurityException e) {
        }
    }
}
