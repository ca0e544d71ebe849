/*
 * Drives a countdown on the winning notice's OK button. Each emission shows maxRestTimes with an S
 * suffix and then decrements it. Starting from 3, the button reads 3S, 2S, 1S, and on the fourth
 * emission the timer is disposed and the final label is set.
 */
package app.turntable2;

import com.zalteno.bubu.turntable.TurntableWinningNoticeDialog;

import io.reactivex.functions.Consumer;

public class WinningNoticeCountdownConsumer implements Consumer
{
    public final TurntableWinningNoticeDialog dialog;
    
    public WinningNoticeCountdownConsumer(final TurntableWinningNoticeDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        if (this.dialog.maxRestTimes <= 0) {
            this.dialog.disposeTimer();
            // The label is set after disposeTimer, so it replaces the last number shown.
            this.dialog.winning_ok.setText("我知道了");
            return;
        }
        this.dialog.winning_ok.setText(this.dialog.maxRestTimes + "S");
        --this.dialog.maxRestTimes;
    }
}
