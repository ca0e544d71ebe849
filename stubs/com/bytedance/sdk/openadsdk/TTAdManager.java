// Stand-in for the ads SDK (not served by any registry): creates ad loaders; permission requests are only counted.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public int permissionRequests;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        permissionRequests++;
    }
}
