package com.zalteno.bubu.synemex;

import app.synemex.SyneMexAdapter;

/**
 * The adapter's reveal listener; this$0 is the view whose onRevealListener hears of each flipped
 * card.
 */
public class SyneMexView$RevealCallback implements SyneMexAdapter.SyneMexRevealListener {
    public final SyneMexView this$0;

    public SyneMexView$RevealCallback(SyneMexView view) {
        this.this$0 = view;
    }
}
