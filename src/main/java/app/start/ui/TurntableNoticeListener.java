/*
 * Winning callback for the turntable notice dialog that stores the given LuckEndListener and
 * declares no methods of its own.
 */
package app.start.ui;

import com.zalteno.bubu.activity.LuckEndListener;
import com.zalteno.bubu.turntable.TurntableWinningNoticeDialog;

public class TurntableNoticeListener implements TurntableWinningNoticeDialog.WinningCallback {
    public final LuckEndListener endListener;

    public TurntableNoticeListener(LuckEndListener endListener) {
        this.endListener = endListener;
    }
}
