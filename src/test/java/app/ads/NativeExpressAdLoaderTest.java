/*
 * Drives NativeExpressAdLoader end to end inside a Robolectric activity. It loads an ad into a
 * FrameLayout slot and waits for an entry in ShellEndpoints.adLogs. It then taps the rendered
 * child and waits for a second entry.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import backend.ShellEndpoints;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.utils.LoginEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdLoaderTest {

    @Test
    public void anAdRendersInTheGivenContainerAndItsShowAndClickAreReported() throws Exception {
        TestHost.backend();
        // Ads are switched on in the login state before the loader is built or anything loads.
        LoginEntry.getInstance().setShowAD(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        // The loader gets an ad-native object from AdFactory, built for this same activity.
        NativeExpressAdLoader loader = new NativeExpressAdLoader(AdFactory.get().createAdNative(activity), activity);
        loader.loadExpressAd("948001", "5010", slot);
        // The expected entry holds the two ids passed to loadExpressAd, in reverse order, followed
        // by 1 and 2. After the tap, the same entry is expected with 2 in the third field.
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("5010,948001,1,2")));
        // The load adds exactly one view to the slot, and the tap below goes to that view.
        assertEquals(1, slot.getChildCount());

        TestHost.tap(slot.getChildAt(0));
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("5010,948001,2,2")));
    }
}
