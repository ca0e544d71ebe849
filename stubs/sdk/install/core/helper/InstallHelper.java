// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): passes wake-up data to the activity it serves.
package sdk.install.core.helper;

import com.fm.openinstall.model.AppData;

public abstract class InstallHelper {
    public abstract void deliver(AppData appData);
}
