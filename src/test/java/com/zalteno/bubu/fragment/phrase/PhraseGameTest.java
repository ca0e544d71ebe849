/*
 * Drives the idiom puzzle game against the backend. PhraseTerminalActivity hosting PhraseFragment
 * loads a puzzle grid and a grid of answer choices, a tapped choice opens a result dialog, and
 * rewards arrive as coins on the backend. setUp resets the backend, loads TestHost's activity map
 * and turns ads on. The helpers cell, answer and row read the activity field, so open or showTiers
 * must run before them. Later tests cover the extra-award tiers page in a DialogActivity, reuse of
 * cell views, and the help and new-activity pages.
 */
package com.zalteno.bubu.fragment.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.DialogActivity;
import com.zalteno.bubu.activity.PhraseTerminalActivity;
import com.zalteno.bubu.activity.TransparencyActivity;
import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.fragment.home.LimitDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.ExtraInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import phrase.ui.PhraseAdapter;

/** The idiom game: the first puzzle of the stand-in is 一心一意 with 意 blank. */
@RunWith(RobolectricTestRunner.class)
public class PhraseGameTest {
    private BackendStandIn backend;
    /**
     * Set by open or showTiers and read by the helpers below; null until one of those runs.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.backend();
        TestHost.loadActivityMap();
        // Ads are on, so a wrong answer goes on to the pop-up ad.
        LoginEntry.getInstance().setShowAD(true);
    }

    private GridView open() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // start is given the application context, so the launch is read back from the
        // application's shadow and then started through TestHost.
        PhraseTerminalActivity.start(app, PhraseFragment.class, new Bundle());
        activity = TestHost.start(shadowOf(app).getNextStartedActivity());
        GridView grid = activity.findViewById(R.id.gv_phrase);
        // Waits until the adapter is set and at least one cell has been laid out, because the
        // puzzle arrives asynchronously.
        assertTrue(TestHost.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0));
        return grid;
    }

    /**
     * Returns the laid-out cell whose text equals the given text. It searches only the grid's
     * current child views, not the adapter, and returns null when nothing matches.
     */
    private static TextView cell(GridView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView view = grid.getChildAt(i).findViewById(R.id.tv_phrase_content);
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    private Dialog answer(String choice) throws Exception {
        GridView choices = activity.findViewById(R.id.gv_phrase_answer);
        assertTrue(TestHost.waitFor(() -> cell(choices, choice) != null));
        TestHost.tap((View) cell(choices, choice).getParent());
        // Returns the dialog the choice opens, waiting because it appears only after the answer
        // has been checked.
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != null));
        return TestHost.dialog();
    }

    @Test
    public void loadShowsTheGridWithItsBlankTheChoicesAndTheCounters() throws Exception {
        GridView grid = open();
        // The grid has 36 cells, index 5 holds "*" (the blank that 意 fills), and 心 is visible.
        // There are 8 choices, 0 puzzles solved and 20 left for today.
        assertEquals(36, grid.getAdapter().getCount());
        assertEquals("*", grid.getAdapter().getItem(2 + 3));
        assertNotNull(cell(grid, "心"));
        assertEquals(8, ((GridView) activity.findViewById(R.id.gv_phrase_answer)).getAdapter().getCount());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_finish_number)).getText().toString());
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_today_unfinish_number)).getText().toString());
    }

    @Test
    public void aRightAnswerClaimedNormallyAddsTheCoinsAndLoadsTheNextPuzzle() throws Exception {
        GridView grid = open();
        Dialog dialog = answer("意");
        // A right answer offers 30 coins. Continue claims them once, loads the next puzzle (which
        // holds 龙), and the solved counter becomes 1.
        assertEquals("回答正确，获得30金币", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        TestHost.tap(dialog.findViewById(R.id.tv_continue));
        assertTrue(TestHost.waitFor(() -> cell(grid, "龙") != null));
        assertEquals(30, backend.coins);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_finish_number)).getText().toString());
    }

    @Test
    public void aRightAnswerWithTheVideoClaimsDoubleAndShowsTheResult() throws Exception {
        open();
        Dialog dialog = answer("意");
        // Tapping the award area instead plays a RewardVideoActivity. Afterwards the claim is
        // doubled to 60 and a new dialog, different from the answer dialog, offers to continue.
        TestHost.tap(dialog.findViewById(R.id.award_root_layout));
        Activity video = TestHost.next(activity);
        assertTrue(video instanceof RewardVideoActivity);
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() != dialog && TestHost.dialog() != null));
        assertEquals(60, backend.coins);
        assertEquals("继续答题", ((TextView) TestHost.dialog().findViewById(R.id.tv_positive)).getText().toString());
    }

    @Test
    public void aBlankCellScrolledBackToAWordLosesTheBlanksBackground() throws Exception {
        // A blank cell and then a word cell: the view made for the blank is passed back as
        // convertView for the word, the way a scrolling grid recycles views.
        PhraseAdapter adapter = new PhraseAdapter(ApplicationProvider.getApplicationContext(), Arrays.asList("*", "心"));
        View cell = adapter.getView(0, null, null);
        assertSame(cell, adapter.getView(1, cell, null));
        // The reused view must come back with an opaque white background rather than keep the
        // blank's look.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) cell.getBackground()).getColor());
    }

    @Test
    public void aWrongAnswerSaysSoAndContinueOpensThePopUpAd() throws Exception {
        open();
        // 天 is a wrong choice. The dialog hides the reward area, Continue opens a
        // TransparencyActivity whose "page" extra is LimitDialogFragment, and no coins are given.
        Dialog dialog = answer("天");
        assertEquals("回答错误，再接再厉", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.award_root_layout).getVisibility());
        TestHost.tap(dialog.findViewById(R.id.tv_continue));
        Activity ad = TestHost.next(activity);
        assertTrue(ad instanceof TransparencyActivity);
        assertEquals(LimitDialogFragment.class, ad.getIntent().getSerializableExtra("page"));
        assertEquals(0, backend.coins);
    }

    @Test
    public void aReachedTierPlaysAVideoAndClaimsTheTier() throws Exception {
        // three right answers, sent as the app sends them
        for (String answer : new String[]{"意", "点", "发"}) {
            // Each round reads data.page_content.words from the get response for activity 5002 and
            // sends it back to run as URL-encoded JSON, together with the chosen character.
            String base = backend.baseUrl() + "api/activity/activity/";
            try (Reader reader = new InputStreamReader(new URL(base + "get?activity_id=5002").openStream(), "UTF-8")) {
                JsonElement words = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data")
                        .getAsJsonObject("page_content").get("words");
                // openStream().close() only sends the run request; its response is never read.
                new URL(base + "run?activity_id=5002&words=" + URLEncoder.encode(words.toString(), "UTF-8")
                        + "&choose_words=" + URLEncoder.encode(answer, "UTF-8")).openStream().close();
            }
        }
        // With three puzzles solved, Get Award opens a DialogActivity that lists three tiers, and
        // the first one is marked reached.
        open();
        TestHost.tap(activity.findViewById(R.id.tv_get_award));
        Activity tiers = TestHost.next(activity);
        assertTrue(tiers instanceof DialogActivity);
        ListView list = tiers.findViewById(R.id.list_view);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() == 3));
        assertEquals("任务达成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        TestHost.tap(list.getChildAt(0));
        // Tapping the row only starts the RewardVideoActivity intent. After settling 300 the
        // balance is still 0, which shows the tier is claimed only when the video runs; then 100
        // coins arrive.
        Intent video = shadowOf(tiers).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), video.getComponent().getClassName());
        TestHost.settle(300);
        assertEquals(0, backend.coins);
        TestHost.start(video);
        assertTrue(TestHost.waitFor(() -> backend.coins == 100));
    }

    /** The tiers page of the code's own launch, with one tier. */
    private void showTiers(int finished, int cnt, int reached, int received) throws Exception {
        // Builds the launch data by hand: a PhraseExtra for activity 5002 with one ExtraInfo worth
        // 100 coins, whose count and reached/received flags come from the arguments, plus one
        // rewardvideo ad. The page that PhraseExtraAward.launch starts becomes the activity field.
        PhraseExtraAward.PhraseExtra extra = new PhraseExtraAward.PhraseExtra();
        extra.activityId = "5002";
        extra.currentFinishNum = finished;
        extra.extraInfos = new ArrayList<>();
        ExtraInfo info = new ExtraInfo();
        info.cnt = cnt;
        info.coin = 100;
        info.is_reached = reached;
        info.coin_recieved = received;
        extra.extraInfos.add(info);
        Ad ad = new Ad();
        ad.code = "945002002";
        ad.adstyle = "rewardvideo";
        extra.ads = new ArrayList<>();
        extra.ads.add(ad);
        Application app = ApplicationProvider.getApplicationContext();
        Activity host = TestHost.start(new Intent(app, PhraseTerminalActivity.class)
                .putExtra("page", PhraseFragment.class));
        PhraseExtraAward.launch(host, extra);
        activity = TestHost.next(host);
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() == 1));
    }

    /**
     * The single row of the list that showTiers shows.
     */
    private View row() {
        return ((ListView) activity.findViewById(R.id.list_view)).getChildAt(0);
    }

    @Test
    public void tierProgressIsCappedAt100AndShowsReachedOrHowManyToGo() throws Exception {
        // Progress is finished over cnt as a percentage, capped at 100. For example, 7 of 5 would
        // be 140 but shows 100 with the reached title and +100, while 4 of 10 gives 40 and asks
        // for 10 − 4 = 6 more.
        showTiers(7, 5, 1, 0);
        assertEquals(100, ((ProgressBar) row().findViewById(R.id.progressbar)).getProgress());
        assertEquals("任务达成", ((TextView) row().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+100", ((TextView) row().findViewById(R.id.tv_money)).getText().toString());

        showTiers(4, 10, 0, 0);
        assertEquals(40, ((ProgressBar) row().findViewById(R.id.progressbar)).getProgress());
        assertEquals("再答对6题目", ((TextView) row().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aClaimedTierToastsAndClaimsNothing() throws Exception {
        // A tier that has been both reached and received only shows the already-claimed toast.
        showTiers(5, 3, 1, 1);
        // The request count is taken before the tap, so after settling 300 only later requests are
        // checked for an award claim.
        int requests = backend.requests().size();
        TestHost.tap(row());
        TestHost.next(activity);
        assertEquals("奖励已经领取过了", ShadowToast.getTextOfLatestToast());
        TestHost.settle(300);
        for (String request : backend.requests().subList(requests, backend.requests().size())) {
            assertFalse(request, request.contains("award"));
        }
    }

    @Test
    public void theNewActivityPageOpensWithItsDescription() throws Exception {
        Activity host = TestHost.start(new Intent(ApplicationProvider.getApplicationContext(), PhraseTerminalActivity.class)
                .putExtra("page", PhraseFragment.class));
        // The new-activity page opens in a DialogActivity whose current fragment has bound its
        // tv_description view.
        DialogActivity.start(host, NewActivityFragment.class, new Bundle());
        DialogActivity page = (DialogActivity) TestHost.next(host);
        assertNotNull(((NewActivityFragment) page.currentFragment).tv_description);
    }

    @Test
    public void helpShowsTheRulesText() throws Exception {
        open();
        // The rule link opens a DialogActivity showing TipsActivityFragment, whose description
        // contains the text about forming idioms.
        TestHost.tap(activity.findViewById(R.id.tv_activity_rule));
        Activity tips = TestHost.next(activity);
        assertTrue(tips instanceof DialogActivity);
        assertEquals(TipsActivityFragment.class, tips.getIntent().getSerializableExtra("page"));
        TextView content = tips.findViewById(R.id.tv_description);
        assertNotNull(content);
        assertTrue(content.getText().toString().contains("组成成语"));
    }
}
