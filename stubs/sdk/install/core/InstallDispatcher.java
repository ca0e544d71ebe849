// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): runs the wake-up for an activity's launch intent.
package sdk.install.core;

import android.content.Intent;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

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
        OpenInstall.getWakeUp(intent, new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
                helper.deliver(appData);
            }
        });
    }
}
