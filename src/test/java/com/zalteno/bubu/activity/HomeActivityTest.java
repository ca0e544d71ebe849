/*
 * Exercises HomeActivity against BackendStandIn and ShellEndpoints. It covers page and
 * bottom-navigation wiring, double-back exit, the update dialog's install and refusal paths, the
 * activation report and how it depends on the phone permission, and the ongoing notification with
 * the activity map load. Every test starts from TestHost.backend(), either directly or through
 * returningUser. returningUser also sets signedToday and confirms through the home API before
 * starting home, so updateDialog waits for an AlertDialog on top.
 */
package com.zalteno.bubu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;
import backend.ShellEndpoints;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.fragment.me.MyFragment;
import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.solredex.SolreDexFragment;
import com.zalteno.bubu.solredex.SolreDexListFragment;
import com.zalteno.jidianzhang.R;

import app.device.ActivityRouter;
import app.rpc.request.HomeApiHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity startHome() throws Exception {
        return (HomeActivity) TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
    }

    /** A user who has claimed the new-member gift and checked in today: the home screen opens nothing over itself. */
    private static void returningUser() throws Exception {
        TestHost.backend().signedToday = true;
        // blockingFirst waits for the confirm call's response, so the backend state is in place
        // before the home screen starts.
        HomeApiHolder.INSTANCE.api.confirm().blockingFirst();
    }

    private static AlertDialog updateDialog() throws Exception {
        // TestHost.dialog returns the latest dialog only while it is showing, so this polls until
        // an AlertDialog is on top.
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() instanceof AlertDialog));
        return (AlertDialog) TestHost.dialog();
    }

    private static void back(HomeActivity home) {
        // Sends a down then an up for the back key, as a key press on a device does.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void fiveTabsOpenOnCoinsAndTheBottomItemsPickThePages() throws Exception {
        TestHost.backend();
        HomeActivity home = startHome();
        // The pager's adapter is cast to FragmentPagerAdapter so getItem can be called for each
        // position in turn.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) home.viewPager.getAdapter();
        Class<?>[] expected = {SolreDexListFragment.class, PhraseFragment.class, SolreDexFragment.class,
                HomeFragment.class, MyFragment.class};
        Class<?>[] actual = new Class<?>[pages.getCount()];
        for (int i = 0; i < actual.length; i++) {
            actual[i] = pages.getItem(i).getClass();
        }
        assertArrayEquals(expected, actual);
        // The screen opens on index 3, the HomeFragment page, with item4 selected. Item n maps to
        // page n-1.
        assertEquals(3, home.viewPager.getCurrentItem());
        assertEquals(R.id.item4, home.bottomNavigation.getSelectedItemId());

        int[] items = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5};
        // Tapping item1 to item5 in turn must move the pager to pages 0 to 4 and select that item
        // each time, including the page already shown.
        for (int page = 0; page < items.length; page++) {
            TestHost.tap(home.findViewById(items[page]));
            assertEquals(page, home.viewPager.getCurrentItem());
            assertEquals(items[page], home.bottomNavigation.getSelectedItemId());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        TestHost.backend();
        HomeActivity home = startHome();
        back(home);
        // The first back only warns with a toast and leaves the activity open.
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        back(home);
        // The second back, within the window, finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAfterMoreThanTwoSecondsOnlyWarnsAgain() throws Exception {
        TestHost.backend();
        HomeActivity home = startHome();
        back(home);
        // Moves the recorded first press 2.1 s into the past, beyond the two-second window,
        // without waiting in real time. The toast is reset so the assertion sees a fresh warning
        // and not the first one.
        home.lastBackPressTime -= 2100;
        ShadowToast.reset();
        back(home);
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDownloadsTheStandInsApkAndInstallsItThroughTheFileProvider() throws Exception {
        returningUser();
        // Setting an update message on ShellEndpoints is what the home screen's update check picks
        // up here. Its text must come back unchanged as the dialog's message.
        ShellEndpoints.updateMsg = "1.6: 记账更快";
        Application app = ApplicationProvider.getApplicationContext();
        // Lets the app request package installs in the shadow package manager before the screen
        // starts.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        HomeActivity home = startHome();
        AlertDialog dialog = updateDialog();
        assertEquals("1.6: 记账更快", shadowOf(dialog).getMessage().toString());

        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent[] install = new Intent[1];
        // Polls until the download has finished and home has started the install intent.
        assertTrue(TestHost.waitFor(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        // The APK is handed over as a content URI from the app's "<package>.fileProvider"
        // authority, not as a file path.
        assertEquals(app.getPackageName() + ".fileProvider", install[0].getData().getAuthority());
        // The downloaded file at updateManager.apkFile must match ShellEndpoints.apk byte for
        // byte.
        assertArrayEquals(ShellEndpoints.apk, Files.readAllBytes(home.updateManager.apkFile().toPath()));
    }

    @Test
    public void refusingAnUpdateClosesHomeOnlyWhenItIsForced() throws Exception {
        returningUser();
        ShellEndpoints.updateMsg = "1.6";
        HomeActivity optional = startHome();
        // On an optional update, the negative button only closes the dialog and home stays open.
        TestHost.tap(updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(optional.isFinishing());

        // Only forceUpdate changes between the two runs, and a second HomeActivity is started with
        // it set.
        ShellEndpoints.forceUpdate = true;
        HomeActivity forced = startHome();
        AlertDialog dialog = updateDialog();
        // The forced dialog ignores back and stays showing, so the negative button is the only way
        // out, and it finishes home.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(forced.isFinishing());
    }

    @Test
    public void activationReportCarriesTheDeviceIds() throws Exception {
        TestHost.backend();
        startHome();
        // Waits for exactly one activation report after start.
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.activations.size() == 1));
        Map<String, String> report = ShellEndpoints.activations.get(0);
        // The keys are compared as a string, which fixes both the set and its order: exactly these
        // four, in this order.
        assertEquals("[imei, deviceid, androidid, oaid]", report.keySet().toString());
        assertNotNull(report.get("imei"));
        // deviceid must be non-empty, while the other three need only be present.
        assertFalse(report.get("deviceid").isEmpty());
        assertNotNull(report.get("androidid"));
        assertNotNull(report.get("oaid"));
    }

    @Test
    public void phonePermissionDeniedSendsNoActivationReport() throws Exception {
        BackendStandIn backend = TestHost.backend();
        Application app = ApplicationProvider.getApplicationContext();
        // Denying the permission makes start ask for it. Robolectric shows no prompt, so the
        // request is answered with a denial by hand below.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeActivity home = startHome();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The activity-map request shows that start went on past the permission answer. The extra
        // 300 ms gives any activation report time to arrive before the test asserts there is none.
        assertTrue(TestHost.waitFor(() -> backend.requests().stream().anyMatch(r -> r.startsWith("/api/activity/map/get"))));
        TestHost.settle(300);
        assertTrue(ShellEndpoints.activations.isEmpty());
    }

    @Test
    public void postsTheOngoingNotificationAndLoadsTheActivityMap() throws Exception {
        BackendStandIn backend = TestHost.backend();
        // Maps keys 10 and 13 to activity ids, which findActivityId must return as 5010 and 5014
        // once the map has loaded.
        backend.activityIds.put(10, "5010");
        backend.activityIds.put(13, "5014");
        startHome();

        NotificationManager notifications = (NotificationManager) ApplicationProvider.<Application>getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The ongoing notification is looked up by id 156, and its channel "129" must also be
        // registered.
        Notification ongoing = shadowOf(notifications).getNotification(156);
        assertEquals("129", ongoing.getChannelId());
        assertNotNull(notifications.getNotificationChannel("129"));
        // Masks the flags so only the ongoing bit is compared.
        assertEquals(Notification.FLAG_ONGOING_EVENT, ongoing.flags & Notification.FLAG_ONGOING_EVENT);

        assertTrue(TestHost.waitFor(() -> !ActivityRouter.activities.isEmpty()));
        assertEquals(5010, ActivityRouter.findActivityId(10));
        assertEquals(5014, ActivityRouter.findActivityId(13));
    }
}
