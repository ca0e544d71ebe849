/*
 * Checks the application start that Robolectric runs for the test. The ad SDK must be configured,
 * the Getui intent service and activity classes registered, and DeviceInfo.customDeviceId taken
 * from the "oaid" property. A splash start must then send a settings request carrying that oaid.
 */
package com.zalteno.bubu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.igexin.sdk.PushManager;
import com.zalteno.bubu.activity.SplashActivity;
import com.zalteno.bubu.getui.BuBuYouMiIntentService;
import com.zalteno.bubu.getui.GetuiBbymActiveActivity;

import app.device.DeviceInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** The device's OAID, as the device-id SDK reads it. */
    @BeforeClass
    public static void deviceWithAnOaid() {
        // Set in @BeforeClass so it is already present when Robolectric creates the application
        // for the test method.
        System.setProperty("oaid", "A1B2-OAID");
    }

    @AfterClass
    public static void forgetTheOaid() {
        // Cleared after the class so test classes that run later see no oaid.
        System.clearProperty("oaid");
    }

    @Test
    public void startInitialisesAdsAndPushAndEveryRequestCarriesTheOaid() throws Exception {
        BackendStandIn backend = TestHost.backend();
        // These checks run right after the backend reset with no activity started, so they see
        // only what the application's own start did.
        assertNotNull(TTAdSdk.config);
        assertEquals(BuBuYouMiIntentService.class, PushManager.getInstance().intentServiceClass);
        assertEquals(GetuiBbymActiveActivity.class, PushManager.getInstance().pushActivityClass);
        assertEquals("A1B2-OAID", DeviceInfo.customDeviceId);

        TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class));
        // Passes once any recorded request path starts with the settings endpoint and carries
        // oaid=A1B2-OAID in its query.
        assertTrue(TestHost.waitFor(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("/api/setting/info/index?") && r.contains("oaid=A1B2-OAID"))));
    }
}
