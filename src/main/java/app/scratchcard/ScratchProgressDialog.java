/*
 * Progress dialog with a light device-default theme, created and shown in one call by the static
 * show factory.
 */
package app.scratchcard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class ScratchProgressDialog extends ProgressDialog {
    public ScratchProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns the dialog already shown, or null if building or showing it throws, so callers must
     * check for null before dismissing it.
     */
    public static ScratchProgressDialog show(Context context, String message, boolean indeterminate, boolean cancelable) {
        try {
            ScratchProgressDialog dialog = new ScratchProgressDialog(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

            dialog.setMessage(message);
            dialog.setIndeterminate(indeterminate);//滚动条不确定
            dialog.setCancelable(cancelable);//是否响应back键
            dialog.show();

            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
