// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): wake-up data for an OpenInstallActivity.
package sdk.install.core.adapter;

import com.fm.openinstall.activity.OpenInstallActivity;
import com.fm.openinstall.model.AppData;

import sdk.install.core.helper.InstallHelper;

public class ActivityInstallHelper extends InstallHelper {
    private final OpenInstallActivity activity;

    public ActivityInstallHelper(OpenInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deliver(AppData appData) {
        activity.onAppDataReceived(appData);
    }
}
