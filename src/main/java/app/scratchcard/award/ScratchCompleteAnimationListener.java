/*
 * Closes a LotteryGiftDialog when its animation ends and then posts a ScratchCompleteEvent of type
 * OPEN_FULL_AD on the default EventBus. The next step therefore starts only after the animation
 * has played out; start and repeat do nothing.
 */
package app.scratchcard.award;

import android.view.animation.Animation;

import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.bubu.scratchcard.lottery.LotteryGiftDialog;

public class ScratchCompleteAnimationListener implements Animation.AnimationListener {
    public final LotteryGiftDialog dialog;
    
    public ScratchCompleteAnimationListener(final LotteryGiftDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        this.dialog.cancel();
        this.dialog.dismiss();
        // The event is posted after dismiss, so subscribers see the gift dialog already closed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScratchCompleteEvent(ScratchCompleteEvent.ScratchEventType.OPEN_FULL_AD));
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
