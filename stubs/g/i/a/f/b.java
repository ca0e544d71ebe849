// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): the wake-up listener the app overrides.
package g.i.a.f;

import com.fm.openinstall.model.AppData;

public abstract class b {
    public abstract void a(AppData appData);
}
