package com.zalteno.bubu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app as a user would, under Robolectric, against the backend stand-in. Launches the launcher
 * activity of the manifest, follows each activity it starts, clicks the views named in -Dapp.click (ids, in turn, in
 * the open dialog first) and saves a PNG of the window (and of an open dialog) after each step in -Dapp.out.
 * Not a test of the suite (its name matches none of Surefire's patterns): mvn -q test -Dtest=RunApp -Dapp.click=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private Activity current;

    @Test
    public void run() throws Exception {
        BackendStandIn.shared();
        Application app = ApplicationProvider.getApplicationContext();
        File out = new File(System.getProperty("app.out", "target/app-run"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        current = start(launch);
        settle(3000);
        save(out, "0-start");
        int step = 1;
        for (String name : System.getProperty("app.click", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View target = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (target == null) target = current.findViewById(id);
            if (target == null) throw new IllegalArgumentException("no view with id " + name + " on " + current);
            System.out.println("click " + name);
            target.performClick();
            settle(2000);
            save(out, step++ + "-" + name.trim());
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("activity: " + type.getName());
        return activity;
    }

    /** Lets the main looper and the requests run, following every activity that is started, for about ms. */
    private void settle(long ms) throws Exception {
        for (long t = System.currentTimeMillis() + ms; System.currentTimeMillis() < t; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) current = start(next);
            Thread.sleep(50);
        }
    }

    private void save(File out, String name) throws IOException {
        write(current.getWindow().getDecorView(), new File(out, name + ".png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) write(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
    }

    private static void write(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
