// Stand-in for the device-id (OAID) SDK (not served by any registry): its native-library entry, which needs nothing here.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
