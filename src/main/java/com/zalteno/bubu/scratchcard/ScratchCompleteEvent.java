/*
 * Event posted on EventBus to tell listeners what the scratch-card flow should do next. The
 * constructor sets only the type, so bundle stays null unless it is assigned directly.
 */
package com.zalteno.bubu.scratchcard;

import android.os.Bundle;

import java.io.Serializable;

public class ScratchCompleteEvent implements Serializable {

    public ScratchEventType type;
    public Bundle bundle;

    public ScratchCompleteEvent(ScratchEventType type) {
        this.type = type;
    }

    public ScratchEventType getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public enum ScratchEventType {
        SCRATCHCOMPLETE,
        UPDATE,
        CLOSE_LOTTERY_ACTIVITY,
        OPEN_GIFT_DIALOG,
        OPEN_FULL_AD,
        SCRATCH_CARD_ITEM_CLICK,

    }
}
