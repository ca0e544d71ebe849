/*
 * Launches the manifest's launcher activity with 4321 coins set on the backend, then follows the
 * activity it starts. The launched one must be SplashActivity and the next one HomeActivity.
 * HomeActivity must show 4321 in tv_coin_number and open on pager index 3.
 */
package com.zalteno.bubu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.activity.SplashActivity;
import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchEndsOnTheCoinsPageWithTheStandInsTotal() throws Exception {
        BackendStandIn backend = TestHost.backend();
        // The balance is set after the reset in backend(), since the reset would otherwise
        // overwrite it.
        backend.coins = 4321;
        Application app = ApplicationProvider.getApplicationContext();

        Activity splash = TestHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        final Activity[] home = new Activity[1];
        // The lambda both fetches and stores the next activity. TestHost.next returns null until
        // the splash has started one, and creates and resumes it once it has.
        assertTrue(TestHost.waitFor(() -> (home[0] = TestHost.next(splash)) != null));
        assertTrue(home[0] instanceof HomeActivity);
        TextView coins = home[0].findViewById(R.id.tv_coin_number);
        assertTrue(TestHost.waitFor(() -> "4321".contentEquals(coins.getText())));
        // Index 3 is the fourth of the pager's pages.
        assertEquals(3, ((HomeActivity) home[0]).viewPager.getCurrentItem());
    }
}
