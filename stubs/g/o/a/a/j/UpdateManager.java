// Stand-in for the app-update library's manager: downloads the new apk with OkHttp and hands it to the listener to install.
package g.o.a.a.j;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import g.o.a.a.h.AppUpdate;
import g.o.a.a.i.UpdateListener;
import g.o.a.a.k.UpdateDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateManager {
    /** Whether the update being shown is forced. */
    public static boolean forced;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final WeakReference<Context> contextRef;
    /** Settings of the update being shown. */
    public AppUpdate appUpdate;
    /** Told when the apk is ready to install or the app must close. */
    public UpdateListener listener;
    /** The dialog that asks for the update. */
    public UpdateDialog dialog;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean downloading;
    private boolean downloaded;

    public UpdateManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The apk file: in the app's external Download folder, or in its files folder when there is no
     * external storage. Null once the context is gone.
     */
    public File apkFile() {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "update.apk");
    }

    /**
     * Downloads the apk of appUpdate on a background thread, reporting progress to the dialog, then asks
     * the listener to install it. A finished download is not fetched again.
     */
    public void download() {
        if (downloaded) {
            onDownloaded();
            return;
        }
        final File file = apkFile();
        if (downloading || file == null || appUpdate == null || appUpdate.apkUrl == null) {
            return;
        }
        downloading = true;
        final String url = appUpdate.apkUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, file);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloading = false;
                            downloaded = true;
                            onDownloaded();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloading = false;
                            if (dialog != null) {
                                dialog.onDownloadFailed();
                            }
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void fetch(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialog != null) {
                                        dialog.onProgress(percent);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    private void onDownloaded() {
        if (dialog != null) {
            dialog.onDownloaded(forced);
        }
        if (listener != null) {
            listener.installApk();
        }
    }
}
