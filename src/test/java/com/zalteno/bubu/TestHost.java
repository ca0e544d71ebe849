package com.zalteno.bubu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.aop.ClickFilter;
import butterknife.internal.DebouncingOnClickListener;
import app.device.ActivityRouter;
import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The host's part in tests and the start: the backend stand-in, the main looper and the activities that start. */
public final class TestHost {
    private TestHost() {
    }

    /**
     * The backend stand-in with a new user's state; the phone-state permission is granted as a user allows it, and
     * a new event bus, so the award dialogs of earlier tests' screens hear no video of this one, and an empty
     * activity map.
     */
    public static BackendStandIn backend() throws Exception {
        BackendStandIn backend = BackendStandIn.shared();
        backend.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // no activity map yet, as a new process has it: the home screen's start loads it
        ActivityRouter.activities = new ArrayList<>();
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return backend;
    }

    /** The activity map through the app's own load, for a test that opens a feature screen without the home screen. */
    public static void loadActivityMap() throws Exception {
        ActivityRouter.loadActivities();
        if (!waitFor(() -> !ActivityRouter.activities.isEmpty())) {
            throw new AssertionError("the activity map did not load");
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return controller(intent).setup().get();
    }

    /** The controller of the activity the intent names, not yet created. */
    public static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    /** Runs the main looper while requests to the stand-in come back, until the condition holds (or 10 s). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper and the requests for about ms of real time. */
    public static void settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The activity that the given one started, created and resumed; null when it started none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /**
     * A user's tap, after the shared click filter's interval and ButterKnife's debounce have passed (the main
     * looper that re-enables the latter is reset between tests).
     */
    public static void tap(View view) {
        ClickFilter.lastClickTime = 0;
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
