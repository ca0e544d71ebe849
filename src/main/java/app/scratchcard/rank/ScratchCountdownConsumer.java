/*
 * Updates a rank header's countdown text on each emission it receives. It compares endTime against
 * the current time, both in seconds. While time remains it shows the formatted remainder, and once
 * time runs out it disposes the header's subscription and clears it.
 */
package app.scratchcard.rank;

import com.zalteno.bubu.scratchcard.rank.ScratchCardRankHeaderView;

import common.util.AdPicker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ScratchCountdownConsumer implements Consumer {
    public final ScratchCardRankHeaderView header;
    public final long endTime;
    
    public ScratchCountdownConsumer(final ScratchCardRankHeaderView header, final long endTime) {
        this.header = header;
        this.endTime = endTime;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Dividing milliseconds by 1000 puts now in the same seconds unit as endTime.
        final int now = (int)(System.currentTimeMillis() / 1000L);
        // With 90 seconds left, remaining is 90 and formatTime(90) is shown.
        final long remaining = this.endTime - now;
        if (remaining <= 0L) {
            // time is up: stop the countdown timer
            final Disposable countDownDisposable = this.header.subscription;
            // The null and isDisposed checks let emissions that arrive after expiry pass without
            // disposing twice. Clearing the field records that no timer is running.
            if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                this.header.subscription.dispose();
                this.header.subscription = null;
            }
        }
        else {
            // Once time is up this line is skipped, so the text keeps the last value shown.
            this.header.txtTime.setText(AdPicker.formatTime((int)remaining));
        }
    }
}
