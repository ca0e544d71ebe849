// Stand-in for the app-update library's listener, implemented by the activity that shows the update.
package g.o.a.a.i;

public interface UpdateListener {
    /** Leaves the app: the user declined a forced update. */
    void exitApp();

    /** Asks for permission to install packages. */
    void requestInstallPermission();

    /** Installs the downloaded apk (the manager's apkFile()); called on the main thread once the download ends. */
    void installApk();
}
