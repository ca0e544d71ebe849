package com.zalteno.bubu.synemex;

/**
 * One flip card: chosen once the server has drawn it, changed once its flip has started.
 */
public class CardData {

    public boolean chosen;//是否被选中
    public boolean changed;//是否已翻开

    public boolean getChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean getChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
