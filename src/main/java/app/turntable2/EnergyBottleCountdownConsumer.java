/*
 * Counts down an energy bottle's limit_second by one on each emission and shows the remainder, as
 * formatted time, on the dialog's OK button. When the count reaches zero it stops the countdown
 * and redraws the dialog.
 */
package app.turntable2;

import com.zalteno.bubu.rpc.data.turntable.DataEnergyBottle;
import com.zalteno.bubu.turntable.EnergyBottleDialog;

import common.util.AdPicker;
import io.reactivex.functions.Consumer;

public class EnergyBottleCountdownConsumer implements Consumer {
    public final EnergyBottleDialog dialog;
    
    public EnergyBottleCountdownConsumer(final EnergyBottleDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        final EnergyBottleDialog dialog = this.dialog;
        final DataEnergyBottle energyBottle = dialog.energyBottle;
        // The decrement comes before the check, so a value of 3 shows 2, then 1, and the next tick
        // reaches 0 and ends without showing it.
        --energyBottle.limit_second;
        if (dialog.energyBottle.limit_second <= 0) {
            // Clamping to 0 keeps a value that was already 0 or below from going negative before
            // updateView reads it.
            this.dialog.energyBottle.limit_second = 0;
            this.dialog.cancelCountdown();
            this.dialog.updateView();
            return;
        }
        this.dialog.dialog_bottle_ok.setText(AdPicker.formatTime(this.dialog.energyBottle.limit_second));
    }
}
