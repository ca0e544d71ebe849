// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): wake-up data for an OpenInstallAppCompatActivity.
package sdk.install.core.adapter;

import com.fm.openinstall.activity.OpenInstallAppCompatActivity;
import com.fm.openinstall.model.AppData;

import sdk.install.core.helper.InstallHelper;

public class AppCompatInstallHelper extends InstallHelper {
    private final OpenInstallAppCompatActivity activity;

    public AppCompatInstallHelper(OpenInstallAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deliver(AppData appData) {
        activity.onAppDataReceived(appData);
    }
}
