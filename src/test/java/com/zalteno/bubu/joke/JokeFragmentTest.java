/*
 * Exercises the joke screen opened through JokeTerminalActivity.start. setUp launches it with ads
 * on and waits for the first joke's text; the helpers read the content and title views, move to
 * the next joke, or open the cash award dialog. Tests check the displayed joke and its counts, the
 * coin balance after a single or a doubled claim, the layout when a joke has no ad list, and the
 * title shown for a long title.
 */
package com.zalteno.bubu.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jokes: the stand-in gives its jokes in turn, the first one titled 迟到 and paying 20 coins. */
@RunWith(RobolectricTestRunner.class)
public class JokeFragmentTest {
    /**
     * Kept so tests can read coins and replace endpoints after setUp.
     */
    private BackendStandIn backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.backend();
        TestHost.loadActivityMap();
        LoginEntry.getInstance().setShowAD(true);
        Application app = ApplicationProvider.getApplicationContext();
        // start() is given the application context, so the intent it sends is taken from the
        // application's shadow and launched through TestHost.
        JokeTerminalActivity.start(app);
        activity = TestHost.start(shadowOf(app).getNextStartedActivity());
        // Loading counts as done once the content view has any text.
        assertTrue(TestHost.waitFor(() -> content().length() > 0));
    }

    private String content() {
        return ((TextView) activity.findViewById(R.id.joke_content_tv)).getText().toString();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Taps next and waits until the content text changes, so a next joke with the same text as the
     * current one would make this wait fail.
     */
    private void next() throws Exception {
        String before = content();
        TestHost.tap(activity.findViewById(R.id.next_joke_tv));
        assertTrue(TestHost.waitFor(() -> !content().equals(before)));
    }

    /**
     * Opens the award dialog and checks what both callers rely on: 20 coins offered with an X2
     * multiplier.
     */
    private Dialog takeCash() throws Exception {
        TestHost.tap(activity.findViewById(R.id.take_cash_tv));
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        Dialog dialog = TestHost.dialog();
        assertEquals("恭喜获得20金币", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("X2", ((TextView) dialog.findViewById(R.id.tv_award_multiple)).getText().toString());
        return dialog;
    }

    @Test
    public void loadShowsTheJokeItsTitleAndCountsAndNextLoadsAnother() throws Exception {
        assertTrue(content().startsWith("老师：你为什么又迟到了？"));
        assertEquals("迟到", title());
        assertEquals("128", ((TextView) activity.findViewById(R.id.joke_like_tv)).getText().toString());
        assertEquals("6", ((TextView) activity.findViewById(R.id.joke_unlike_tv)).getText().toString());
        next();
        assertTrue(content().contains("三个人分五个苹果"));
    }

    @Test
    public void takingTheCashAndContinuingClaimsItAndLoadsTheNextJoke() throws Exception {
        String first = content();
        Dialog dialog = takeCash();
        TestHost.tap(dialog.findViewById(R.id.tv_continue));
        // Continue both claims the award and loads the next joke.
        assertTrue(TestHost.waitFor(() -> !content().equals(first)));
        // Only the single 20 is paid on this path.
        assertEquals(20, backend.coins);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theVideoClaimsDoubleAndShowsTheResult() throws Exception {
        Dialog dialog = takeCash();
        TestHost.tap(dialog.findViewById(R.id.award_root_layout));
        assertTrue(TestHost.next(activity) instanceof RewardVideoActivity);
        // The video path shows a second dialog, distinct from the award dialog, once the claim is
        // done.
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null && TestHost.dialog() != dialog));
        // The doubled claim pays 40, and the new dialog's positive button reads 下一篇.
        assertEquals(40, backend.coins);
        assertEquals("下一篇", ((TextView) TestHost.dialog().findViewById(R.id.tv_positive)).getText().toString());
    }

    @Test
    public void aJokeWithoutAnAdListShowsWithoutTheAdSlot() throws Exception {
        // A page_content with a title, content and a pos_id of "0", and no ad list.
        Map<String, Object> page = new HashMap<>();
        page.put("title", "无广告");
        page.put("content", "一个没有广告的笑话");
        page.put("pos_id", "0");
        Map<String, Object> joke = new HashMap<>();
        joke.put("activity_id", "5013");
        joke.put("page_content", page);
        // The endpoint is replaced only after setUp's first joke, so it is the next tap that
        // receives this map.
        backend.endpoint("/api/activity/activity/get", query -> joke);
        next();
        assertEquals("无广告", title());
        // ll_container is hidden when the joke brings no ads.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_container).getVisibility());
    }

    @Test
    public void aTitleOfTenCharactersOrMoreShowsTheDefaultTitle() throws Exception {
        // The second joke is expected to have a title of ten or more characters, so 笑话大全 shows
        // instead.
        next();
        assertEquals("笑话大全", title());
        // The third joke's title, 减肥时的一点点奶茶, is nine characters and shows as it is.
        next();
        assertEquals("减肥时的一点点奶茶", title());
    }
}
