/*
 * Touch listener that marks every touch event as handled, so the view it is attached to passes no
 * touches on.
 */
package app.start.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zalteno.bubu.activity.HomeActivity;

public class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(HomeActivity activity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
