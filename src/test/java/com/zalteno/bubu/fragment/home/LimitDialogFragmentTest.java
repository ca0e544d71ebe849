/*
 * Tests LimitDialogFragment.show, which takes a list of ads. When the LoginEntry ad flag is on, it
 * starts a TransparencyActivity that hosts the fragment; when the flag is off, it starts nothing.
 * Each test resets the backend with TestHost.backend() and sets the ad flag before calling show,
 * because show reads that flag.
 */
package com.zalteno.bubu.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.TransparencyActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LimitDialogFragmentTest {

    /**
     * A one-element list holding a single banner-style ad, the input both tests pass to show.
     */
    private static ArrayList<Ad> bannerAds() {
        Ad ad = new Ad();
        ad.code = "949001";
        ad.adstyle = "banner";
        ArrayList<Ad> ads = new ArrayList<>();
        ads.add(ad);
        return ads;
    }

    @Test
    public void popUpShowsAnAdAndItsCloseButtonAfterFourSecondsClosesIt() throws Exception {
        TestHost.backend();
        LoginEntry.getInstance().setShowAD(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LimitDialogFragment.show(host, bannerAds());
        Activity page = TestHost.next(host);
        assertTrue(page instanceof TransparencyActivity);

        LimitDialogFragment popUp = (LimitDialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .getFragments().get(0);
        View close = popUp.close;
        assertEquals(View.GONE, close.getVisibility());
        // The close button starts hidden, and the test waits until the ad container holds exactly
        // one child view before moving the clock, so the delay is measured from a loaded ad.
        assertTrue(TestHost.waitFor(() -> popUp.container.getChildCount() == 1));
        // Advancing the main looper's clock by four seconds makes the close button visible, while
        // the ll_text block stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertFalse(page.findViewById(R.id.ll_text).isShown());

        TestHost.tap(close);
        // Tapping close finishes the whole hosting page, not just the fragment inside it.
        assertTrue(page.isFinishing());
    }

    @Test
    public void adsOffOpensNoPopUp() throws Exception {
        TestHost.backend();
        LoginEntry.getInstance().setShowAD(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LimitDialogFragment.show(host, bannerAds());
        // A null from TestHost.next means the host started no activity at all.
        assertNull(TestHost.next(host));
    }
}
