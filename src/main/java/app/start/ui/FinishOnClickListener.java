/*
 * Dialog click listener that finishes the activity of the given SyneMexCallback, whichever button
 * of the dialog it is attached to.
 */
package app.start.ui;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final SyneMexCallback holder;

    public FinishOnClickListener(SyneMexCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.activity.finish();
    }
}
