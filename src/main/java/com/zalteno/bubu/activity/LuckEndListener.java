package com.zalteno.bubu.activity;

import app.start.ui.TurntableNoticeListener;
import app.turntable2.TurntableCallback;

import com.zalteno.bubu.turntable.TurntableWinningNoticeDialog;

/**
 * Runs when the wheel stops. Wins open the notice, ad draws open gifts, and clearing raffleResult
 * makes later stops do nothing.
 */
public class LuckEndListener implements TurntableCallback {
    public final TurntableActivity activity;

    public LuckEndListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        if (activity.raffleResult != null) {
            if (activity.raffleResult != null && !activity.raffleResult.isAd()) {
                TurntableWinningNoticeDialog dialog = new TurntableWinningNoticeDialog(activity, activity.raffleResult);
                dialog.winningCallback = new TurntableNoticeListener(this);
                dialog.show();
            } else {
                activity.showGiftDialog();
            }
            activity.raffleResult = null;
        }
    }
}
