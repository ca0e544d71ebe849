/*
 * Tests the scratch card's wipe detection with native graphics, so drawing to a bitmap does real
 * pixel work. Each test builds a 1000 px square card, feeds it touch events, draws it to an
 * offscreen bitmap, and collects ScratchCompleteEvent posts from the default EventBus. The test
 * registers itself before each test and unregisters after, so posts from one test do not reach
 * another. Checks cover the completion threshold, that the card hides and posts only once, that
 * many short moves wipe as much as one long move, and that repeated lifts on an unwiped card
 * neither crash nor post.
 */
package com.zalteno.bubu.scratchcard.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.device.DeviceInfo;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchcardViewTest {
    /**
     * A thread-safe list, since waitFor polls it while a post may be delivered on another thread.
     */
    public final List<ScratchCompleteEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(ScratchCompleteEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** A card laid out 1000 px square on a 1000 px wide screen. */
    private static ScratchcardView card() {
        // Set before the view is created, so anything the constructor takes from the screen width
        // sees 1000.
        DeviceInfo.screenWidth = 1000;
        ScratchcardView view = new ScratchcardView(ApplicationProvider.getApplicationContext());
        view.layout(0, 0, 1000, 1000);
        return view;
    }

    /** A finger drawn from (fromX, y) to (toX, y) and lifted, the view drawing each move as the screen would. */
    private static void stroke(ScratchcardView view, int fromX, int toX, int y) {
        long t = SystemClock.uptimeMillis();
        // A fresh bitmap the size of the view for each stroke; the wipe carries from stroke to
        // stroke only through the view's own state.
        Canvas screen = new Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, y, 0));
        // Drawing between the move and the lift mirrors a frame being rendered before the finger
        // leaves.
        view.draw(screen);
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void theCardCompletesOnceMoreThanAFifthIsWiped() throws Exception {
        ScratchcardView view = card();

        // a 260 px wide stroke 300 px long wipes about 13 %
        stroke(view, 100, 400, 200);
        TestHost.settle(500);
        // About 13 % is under a fifth, so nothing posts and the card stays visible.
        assertTrue(events.isEmpty());
        assertEquals(View.VISIBLE, view.getVisibility());

        // across the whole width: about 26 % more
        stroke(view, 0, 1000, 700);
        // About 39 % in all is past a fifth, so the completion event posts.
        assertTrue(TestHost.waitFor(() -> !events.isEmpty()));
        assertEquals(ScratchCompleteEvent.ScratchEventType.SCRATCHCOMPLETE, events.get(0).getType());
        view.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        // The card is GONE after one more draw.
        assertEquals(View.GONE, view.getVisibility());

        // a finished card posts no second time
        stroke(view, 0, 1000, 400);
        TestHost.settle(500);
        // Still exactly one event after a third stroke.
        assertEquals(1, events.size());
    }

    @Test
    public void aSlowDragWipesAsAFastOne() throws Exception {
        ScratchcardView view = card();

        // across the whole width, 3 px a move
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        // x runs 3, 6 … 999, so 333 moves of 3 px each cover the whole width and the lift is sent
        // at 1000.
        for (int x = 3; x <= 1000; x += 3) {
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 500, 0));
        }
        view.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000, 500, 0));
        assertTrue(TestHost.waitFor(() -> !events.isEmpty()));
    }

    @Test
    public void quickLiftsOnAnUnwipedCardCheckItOneAtATime() throws Exception {
        ScratchcardView view = card();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Replaced so a crash on another thread is recorded instead of lost; restored in finally
        // so later tests keep the usual handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i < 8; i++) {
                // Eight lifts at the same instant, with no down or move first and nothing wiped.
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 500, 0));
            }
            // Two seconds of looper time let any check these lifts started finish before the
            // assertions.
            TestHost.settle(2000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(events.isEmpty());
    }
}
