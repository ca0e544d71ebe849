package com.zalteno.bubu.synemex;

import app.synemex.SyneMexAdapter;

/**
 * The adapter's reveal listener; the onRevealListener of its view hears of each flipped card.
 */
public class SyneMexRevealCallback implements SyneMexAdapter.SyneMexRevealListener {
    public final SyneMexView view;

    public SyneMexRevealCallback(SyneMexView view) {
        this.view = view;
    }
}
