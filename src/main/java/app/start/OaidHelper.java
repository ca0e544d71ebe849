/*
 * Starts the identifier SDK with this object as its listener and forwards the OAID it reports to
 * the callback given at construction. init logs the integer code that InitSdk returns. The SDK
 * later calls OnSupport, which reads the OAID, shuts the supplier down and then calls the
 * callback.
 */
package app.start;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.zalteno.bubu.MyApplication;

import app.util.RxUtils;

public class OaidHelper implements IIdentifierListener {

    public OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        int code = MdidSdkHelper.InitSdk(context, true, this);
        long endTime = System.currentTimeMillis();
        Log.d(OaidHelper.class.getSimpleName(), RxUtils.newBuilder("return value: ").append(String.valueOf(code)).toString());
    }

    @Override
    public void OnSupport(boolean isSupported, IdSupplier idSupplier) {
        // Without a supplier no OAID can be read, so the callback is not called at all.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();
        // The OAID is read before shutDown, so the value is captured before the supplier is
        // released.
        idSupplier.shutDown();
        if (callback != null) {
            callback.onIdReceived(oaid);
        }
    }

    public interface OaidCallback {
        void onIdReceived(String oaid);
    }
}
