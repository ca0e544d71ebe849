/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the MyFragment given to
 * the constructor is not kept.
 */
package me.callbacks;

import android.content.DialogInterface;

import com.zalteno.bubu.fragment.me.MyFragment;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(MyFragment myFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
