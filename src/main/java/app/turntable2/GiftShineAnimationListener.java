/*
 * Hides the gift dialog's shine overlay once its animation ends, so the effect plays once and then
 * leaves the view. The start and repeat events do nothing.
 */
package app.turntable2;

import android.view.View;
import android.view.animation.Animation;

import com.zalteno.bubu.turntable.TurntableGiftDialog;

public class GiftShineAnimationListener implements Animation.AnimationListener
{
    public final TurntableGiftDialog dialog;
    
    public GiftShineAnimationListener(final TurntableGiftDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        // GONE, not INVISIBLE, so the overlay also stops taking layout space.
        this.dialog.gift_shinning.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
