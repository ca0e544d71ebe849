package com.zalteno.bubu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as a user would, under Robolectric, against the backend stand-in. Launches the launcher
 * activity of the manifest, follows each activity it starts, taps the views named in -Dapp.click (ids, in turn, in
 * the open dialog first) and saves a PNG of the window (and of an open dialog) after each step in -Dapp.out.
 * Plays Android's part for the activities it follows: the one below is paused and stopped when another starts, and
 * restarted and resumed when the one above it finishes.
 * Not a test of the suite (its name matches none of Surefire's patterns): mvn -q test -Dtest=RunApp -Dapp.click=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private ActivityController<? extends Activity> current;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        TestHost.backend();
        Application app = ApplicationProvider.getApplicationContext();
        File out = new File(System.getProperty("app.out", "target/app-run"));
        current = TestHost.controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        settle();
        save(out, "0-start");
        int step = 1;
        for (String name : System.getProperty("app.click", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
            Dialog dialog = TestHost.dialog();
            View target = dialog != null ? dialog.findViewById(id) : null;
            if (target == null) target = current.get().findViewById(id);
            if (target == null) throw new IllegalArgumentException("no view with id " + name + " on " + current.get());
            System.out.println("tap " + name);
            TestHost.tap(target);
            settle();
            save(out, step++ + "-" + name.trim());
        }
    }

    /** Lets the requests come back for 3 s, following every activity that is started, and back when one finishes. */
    private void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            TestHost.settle(200);
            for (Intent next = shadowOf(current.get()).getNextStartedActivity(); next != null && next.getComponent() != null;
                    next = shadowOf(current.get()).getNextStartedActivity()) {
                System.out.println("activity: " + next.getComponent().getClassName());
                if (!current.get().isFinishing()) below.push(current.pause().stop());
                current = TestHost.controller(next).setup();
            }
            while (current.get().isFinishing() && !below.isEmpty()) {
                current = below.pop().restart().resume();
                System.out.println("back to: " + current.get().getClass().getName());
            }
        }
    }

    private void save(File out, String name) throws IOException {
        write(current.get().getWindow().getDecorView(), new File(out, name + ".png"));
        Dialog dialog = TestHost.dialog();
        if (dialog != null) write(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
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
