/*
 * Calls the winning notice dialog's requestAward with true on each emission, so the stream this
 * consumer is subscribed to decides how often the award request repeats.
 */
package app.turntable2;

import com.zalteno.bubu.turntable.TurntableWinningNoticeDialog;

import io.reactivex.functions.Consumer;

public class WinningNoticeRefreshConsumer implements Consumer
{
    public final TurntableWinningNoticeDialog dialog;
    
    public WinningNoticeRefreshConsumer(final TurntableWinningNoticeDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        this.dialog.requestAward(true);
    }
}
