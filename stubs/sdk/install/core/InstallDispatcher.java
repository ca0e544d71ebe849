// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): runs the wake-up for an activity's launch intent.
package sdk.install.core;

import android.content.Intent;

import com.fm.openinstall.model.AppData;

import g.i.a.f.b;
import sdk.install.core.helper.InstallHelper;

public final class InstallDispatcher {

    private InstallDispatcher() {
    }

    /**
     * Intents the activities flag with "openinstall_intent" were started from inside the app and
     * are not wake-ups.
     */
    public static void dispatch(Intent intent, final InstallHelper helper) {
        if (intent == null || helper == null || intent.getBooleanExtra("openinstall_intent", false)) {
            return;
        }
        g.i.a.a.a(intent, new b() {
            @Override
            public void a(AppData appData) {
                helper.deliver(appData);
            }
        });
    }
}
