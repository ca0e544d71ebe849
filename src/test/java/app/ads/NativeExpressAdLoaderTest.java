package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import backend.ShellEndpoints;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.utils.LoginEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdLoaderTest {

    /** A page with two ad slots, and the loader it uses for both. */
    private FrameLayout slot1;
    private FrameLayout slot2;
    private NativeExpressAdLoader loader;

    private void page() throws Exception {
        TestHost.backend();
        LoginEntry.getInstance().setShowAD(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        slot1 = new FrameLayout(activity);
        slot2 = new FrameLayout(activity);
        root.addView(slot1);
        root.addView(slot2);
        activity.setContentView(root);
        loader = new NativeExpressAdLoader(AdFactory.get().createAdNative(activity), activity);
    }

    @Test
    public void anAdRendersInTheGivenContainerAndItsShowAndClickAreReported() throws Exception {
        page();
        loader.loadExpressAd("948001", "5010", slot1);
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("5010,948001,1,2")));
        assertEquals(1, slot1.getChildCount());
        assertEquals(0, slot2.getChildCount());

        TestHost.tap(slot1.getChildAt(0));
        assertTrue(TestHost.waitFor(() -> ShellEndpoints.adLogs.contains("5010,948001,2,2")));
    }

    @Test
    public void twoSlotsOnOnePageEachGetTheirOwnAd() throws Exception {
        page();
        loader.loadWideExpressAd("948001", "-1", slot1);
        loader.loadWideExpressAd("948002", "-1", slot2);
        assertTrue(TestHost.waitFor(() -> slot1.getChildCount() == 1 && slot2.getChildCount() == 1));
        assertNotSame(slot1.getChildAt(0), slot2.getChildAt(0));
    }
}
