package com.zalteno.bubu.synemex;

import app.synemex.SyneMexAdapter;

/**
 * The adapter's select listener; a card click draws through this$0, the view that owns the cards.
 */
public class SyneMexView$SelectCallback implements SyneMexAdapter.SyneMexSelectListener {
    public final SyneMexView this$0;

    public SyneMexView$SelectCallback(SyneMexView view) {
        this.this$0 = view;
    }
}
