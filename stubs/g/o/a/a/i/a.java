// Stand-in for the app-update library's listener (minified as g.o.a.a.i.a), implemented by the activity that shows the update.
package g.o.a.a.i;

public interface a {
    /** Leaves the app: the user declined a forced update. */
    void e();

    /** Asks for permission to install packages. */
    void g();

    /** Installs the downloaded apk (the manager's f()); called on the main thread once the download ends. */
    void installApk();
}
