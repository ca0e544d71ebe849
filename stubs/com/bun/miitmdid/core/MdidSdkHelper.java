// Stand-in for the device-id (OAID) SDK (not served by any registry): the device's OAID is the system property "oaid".
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.supplier.IdSupplier;

public final class MdidSdkHelper {
    public static final int RESULT_OK = 0;
    public static final int RESULT_DEVICE_NOT_SUPPORTED = 1;

    private MdidSdkHelper() {
    }

    /**
     * Answers the listener at once. Without an "oaid" property the device counts as unsupported:
     * the supplier has no id and the result is non-zero.
     */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        String oaid = System.getProperty("oaid");
        boolean supported = !TextUtils.isEmpty(oaid);
        IdSupplier supplier = new IdSupplier(supported, supported ? oaid : "");
        if (listener != null) {
            listener.OnSupport(supported, supplier);
        }
        return supported ? RESULT_OK : RESULT_DEVICE_NOT_SUPPORTED;
    }
}
