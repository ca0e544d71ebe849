/*
 * Drives the home claim button's countdown: each tick shows the remaining time as mm:ss and keeps
 * the layout grayed and disabled, and on finish it re-enables the layout, restores the click
 * listener and shows the claim label.
 */
package app.ui.home;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;

public  class ClaimCountdownTimer extends CountDownTimer {

    public final HomeFragment homeFragment;
    public final TextView label;
    public final LinearLayout layout;
    public final View view;
    public final View.OnClickListener listener;

    public ClaimCountdownTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval, TextView label, LinearLayout layout, View view, View.OnClickListener listener) {
        super(millisInFuture, countDownInterval);
        this.homeFragment = homeFragment;
        this.label = label;
        this.layout = layout;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // Views are only touched while homeFragment.isAdded() is true.
        if (homeFragment.isAdded()) {
            layout.setEnabled(true);
            view.setOnClickListener(listener);
            layout.setBackground(homeFragment.getResources().getDrawable(R.drawable.shape_home_button_bg));
            label.setText(("立即领取"));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (homeFragment.isAdded()) {
            // Whole seconds left: 125400 ms gives 125, so minutes is 2 and second is 5, which the
            // padding below turns into 02:05, while minutes above 99 keep all their digits.
            int mss = (int) (millisUntilFinished / 1000);
            int minutes = mss / 60;
            int second = mss % 60;
            String minutesStr = RxUtils.concat(minutes, "");
            String secondStr = RxUtils.concat(second, "");
            // Single-digit values get a leading zero, and both checks test the length of the
            // numeric value.
            if (String.valueOf(minutes).length() < 2) {
                minutesStr = RxUtils.concat("0", minutes);
            }
            if (String.valueOf(second).length() < 2) {
                secondStr = RxUtils.concat("0", secondStr);
            }
            label.setText((minutesStr + ":" + secondStr));
            // Set on every tick, so the gray, disabled state holds until onFinish.
            layout.setEnabled(false);
            layout.setBackground(homeFragment.getResources().getDrawable(R.drawable.shape_home_button_gray_bg));
        }
    }
}
