package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;
import backend.ShellEndpoints;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.utils.LoginEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent splashIntent() {
        return new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class);
    }

    private static boolean startedHome(SplashActivity splash) {
        Intent next = shadowOf(splash).peekNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // the system's permission prompt
            shadowOf(splash).getNextStartedActivity();
            next = shadowOf(splash).peekNextStartedActivity();
        }
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void adsOnShowsTheSplashAdReportsShowAndClickAndSkipGoesHome() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.showAd = true;
        backend.splashCode = "887123";
        SplashActivity splash = (SplashActivity) TestHost.start(splashIntent());

        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("-2,887123,1,1")));
        assertTrue(LoginEntry.getInstance().isShowAD());
        ViewGroup ad = (ViewGroup) splash.splashContainer.getChildAt(0);
        TestHost.tap(ad.getChildAt(0));
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("-2,887123,2,1")));
        assertFalse(startedHome(splash));

        TestHost.tap(ad.getChildAt(1));
        assertTrue(startedHome(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsOnGoesHomeWhenTheAdsTimeIsOver() throws Exception {
        TestHost.backend().showAd = true;
        SplashActivity splash = (SplashActivity) TestHost.start(splashIntent());
        assertTrue(TestHost.waitFor(() -> splash.splashContainer.getChildCount() == 1));
        assertFalse(startedHome(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(startedHome(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSlowAdWhoseOwnTimeoutFollowsTheFallbackStartsHomeOnce() throws Exception {
        TestHost.backend().showAd = true;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, splashIntent());
        SplashActivity splash = controller.create().get();
        // an ad request that answers with its own 3 s timeout just after the splash's fallback
        splash.adNative = new TTAdNative(splash) {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                new Handler(Looper.getMainLooper()).postDelayed(listener::onTimeout, timeout + 10);
            }
        };
        controller.start().resume();
        assertTrue(TestHost.waitFor(() -> splash.timeoutHandler.hasMessages(1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        int homes = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                homes++;
            }
        }
        assertEquals(1, homes);
    }

    @Test
    public void adsOffGoesStraightHomeEvenWithThePhonePermissionDenied() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.showAd = false;
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = (SplashActivity) TestHost.start(splashIntent());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(TestHost.waitFor(() -> startedHome(splash)));
        assertTrue(splash.isFinishing());
        assertFalse(LoginEntry.getInstance().isShowAD());
        assertEquals(0, splash.splashContainer.getChildCount());
        assertTrue(ShellEndpoints.adLogs.isEmpty());
    }

    @Test
    public void settingsThatFailToLoadStillLeadHome() throws Exception {
        BackendStandIn backend = TestHost.backend();
        backend.endpoint("/api/setting/info/index", query -> {
            throw new BackendStandIn.Refusal(500, "server busy");
        });
        SplashActivity splash = (SplashActivity) TestHost.start(splashIntent());

        assertTrue(TestHost.waitFor(() -> startedHome(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void wakeUpDataOfTheLaunchAndOfANewIntentReachesTheListener() throws Exception {
        TestHost.backend();
        ShadowLog.clear();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                splashIntent().setData(Uri.parse("jidianzhang://wake?channel=c7&room=42"))).setup();
        controller.newIntent(splashIntent().setData(Uri.parse("jidianzhang://wake?channel=c8&room=43")));

        List<String> woken = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OpenInstall")) {
            woken.add(item.msg);
        }
        assertEquals(2, woken.size());
        assertTrue(woken.get(0), woken.get(0).contains("channel='c7', data='room=42'"));
        assertTrue(woken.get(1), woken.get(1).contains("channel='c8', data='room=43'"));
    }
}
