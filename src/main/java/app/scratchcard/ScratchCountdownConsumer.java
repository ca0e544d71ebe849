/*
 * Countdown step run on each tick of the header's timer subscription. It reads the header's fields
 * directly and, once time runs out, disposes that same subscription from inside its own tick.
 */
package app.scratchcard;

import com.zalteno.bubu.scratchcard.HeaderView;
import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;

import common.util.AdPicker;

/** Countdown tick: shows the remaining time, and posts an update event once it has run out. */
public class ScratchCountdownConsumer implements io.reactivex.functions.Consumer<Long> {
    public final HeaderView header;

    public ScratchCountdownConsumer(HeaderView headerView) {
        header = headerView;
    }

    @Override public void accept(Long tick) throws Exception {
        // Times are whole seconds since the epoch; for example, end_date 1000 with now 940 leaves
        // 60 seconds to format. The tick value itself is not used.
        final int now = (int) (System.currentTimeMillis() / 1000);
        final int endDate = header.scratchcardInfo.extra_award.end_date;
        final int remaining = endDate - now;

        if (remaining <= 0) {
            // The null and isDisposed checks plus the clearing below keep a later expiry pass from
            // disposing twice.
            if (header.countdownSubscription != null
                    && !header.countdownSubscription.isDisposed()) {
                header.countdownSubscription.dispose();
                header.countdownSubscription = null;
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new ScratchCompleteEvent(ScratchCompleteEvent.ScratchEventType.UPDATE));
        } else {
            header.txtTime.setText(AdPicker.formatTime(remaining));
        }
    }
}
