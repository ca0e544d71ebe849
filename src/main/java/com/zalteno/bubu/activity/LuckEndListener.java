package com.zalteno.bubu.activity;

import app.turntable2.TurntableCallback;

/**
 * Runs when the wheel stops. Non-ad draws reload, ad draws open gifts, and clearing raffleResult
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
                activity.loadTurntable();
            } else {
                activity.showGiftDialog();
            }
            activity.raffleResult = null;
        }
    }
}
