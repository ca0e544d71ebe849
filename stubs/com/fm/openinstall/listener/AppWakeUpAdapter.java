// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): the wake-up listener the app overrides.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
