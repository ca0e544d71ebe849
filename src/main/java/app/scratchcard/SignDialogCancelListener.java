/*
 * Closes the sign dialog when its confirm button is tapped, after the same static ClickFilter
 * throttle that the other scratch-card listeners use.
 */
package app.scratchcard;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;

public class SignDialogCancelListener implements View.OnClickListener {

    public final SignDialog dialog;

    public SignDialogCancelListener(SignDialog signDialog) {
        dialog = signDialog;
    }

    @Override
    public void onClick(View v) {
        // Drop clicks that come too soon after the previous one
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // cancel() runs any cancel listener first, then dismiss() closes the dialog; an
                // exception from either is printed, not thrown.
                dialog.cancel();
                dialog.dismiss();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
