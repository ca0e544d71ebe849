package com.zalteno.bubu.synemex;

import app.synemex.SyneMexAdapter;

/**
 * The adapter's select listener; a card click draws through its view, the one that owns the cards.
 */
public class SyneMexSelectCallback implements SyneMexAdapter.SyneMexSelectListener {
    public final SyneMexView view;

    public SyneMexSelectCallback(SyneMexView view) {
        this.view = view;
    }
}
