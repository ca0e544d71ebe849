package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.bubu.rpc.data.turntable.DataTurntablePrize;
import com.zalteno.bubu.turntable.LuckyView;
import com.zalteno.bubu.turntable.TurntableWinningNoticeDialog;
import com.zalteno.jidianzhang.R;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prizes' order round the grid and the cell the highlight stops on. */
@RunWith(RobolectricTestRunner.class)
public class TurntablePrizeRingTest {

    /**
     * Builds a bare TurntableActivity that is never started, fills its prize list with count cells
     * titled by grid row and column, sorts the list in place and returns the titles in their new
     * order.
     */
    private static List<String> sorted(int count) {
        TurntableActivity activity = new TurntableActivity();
        activity.turntable = new DataTurntable();
        for (int i = 0; i < count; i++) {
            DataTurntablePrize prize = new DataTurntablePrize();
            // Skips the centre cell: i from 0 to 3 gives r0c0, r0c1, r0c2 and r1c0, then i = 4
            // gives (4+1)/3 = 1 and (4+1)%3 = 2, so r1c2, on up to i = 7, which gives r2c2.
            prize.title = "r" + (i < 4 ? i / 3 : (i + 1) / 3) + "c" + (i < 4 ? i % 3 : (i + 1) % 3);
            activity.turntable.page_content.add(prize);
        }
        activity.sortPrizes();
        List<String> titles = new ArrayList<>();
        for (DataTurntablePrize prize : activity.turntable.page_content) {
            titles.add(prize.title);
        }
        return titles;
    }

    @Test
    public void sortPrizesTurnsTheGridsRowsIntoTheRingClockwiseAndLeavesOtherCountsAlone() {
        List<String> ring = sorted(8);
        assertEquals("[r0c0, r0c1, r0c2, r1c2, r2c2, r2c1, r2c0, r1c0]", ring.toString());
        // The title at each ring position must name the cell that the view's row and column tables
        // give for that index.
        for (int i = 0; i < 8; i++) {
            assertEquals(ring.get(i), "r" + LuckyView.RING_ROWS[i] + "c" + LuckyView.RING_COLUMNS[i]);
        }
        // Seven prizes do not make a full ring, so they come back in the order they were added.
        assertEquals("[r0c0, r0c1, r0c2, r1c0, r1c2, r2c0, r2c1]", sorted(7).toString());
    }

    private static String drawOn(BackendStandIn backend, TurntableActivity activity, int ringIndex) throws Exception {
        // Sets the draw's random value so that the drawn prize is the one at ringIndex.
        backend.random = TurntableActivityTest.landingOn(ringIndex);
        TestHost.tap(activity.findViewById(R.id.turntable_rest_layout));
        assertTrue(TestHost.waitFor(() -> TestHost.dialog() instanceof TurntableWinningNoticeDialog));
        TurntableWinningNoticeDialog notice = (TurntableWinningNoticeDialog) TestHost.dialog();
        String prize = ((TextView) notice.findViewById(R.id.prize_fragment_name)).getText().toString();
        // Closing the notice stops the next call's wait from finding this same dialog still
        // showing.
        TestHost.tap(notice.findViewById(R.id.winning_ok));
        return prize;
    }

    @Test
    public void theHighlightStopsOnTheCellOfTheDrawnPrizeAlsoFromAnEarlierStop() throws Exception {
        BackendStandIn backend = TestHost.backend();
        TurntableActivity activity = TurntableActivityTest.open();
        LuckyView grid = activity.turntable_content_view;

        // Ring index 6 is the bottom-left cell, row 2 column 0, going by the expected order in the
        // test above.
        assertEquals("50金币", drawOn(backend, activity, 6));
        assertEquals(6, grid.highlight);
        assertEquals("50金币", grid.prizes.get(grid.highlight).title);
        assertEquals(2, LuckyView.RING_ROWS[grid.highlight]);
        assertEquals(0, LuckyView.RING_COLUMNS[grid.highlight]);

        // This draw starts from index 6 and must come to rest on index 2.
        assertEquals("10金币", drawOn(backend, activity, 2));
        assertEquals(2, grid.highlight);
        assertEquals("10金币", grid.prizes.get(grid.highlight).title);
    }
}
