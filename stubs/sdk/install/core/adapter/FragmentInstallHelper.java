// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): wake-up data for an OpenInstallFragmentActivity.
package sdk.install.core.adapter;

import com.fm.openinstall.activity.OpenInstallFragmentActivity;
import com.fm.openinstall.model.AppData;

import sdk.install.core.helper.InstallHelper;

public class FragmentInstallHelper extends InstallHelper {
    private final OpenInstallFragmentActivity activity;

    public FragmentInstallHelper(OpenInstallFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deliver(AppData appData) {
        activity.onAppDataReceived(appData);
    }
}
