/*
 * Dialog button handler that dismisses the dialog and then switches the fragment's host activity
 * to page 3; the host must be a HomeActivity or the cast throws.
 */
package me.callbacks;

import android.content.DialogInterface;

import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.fragment.me.MyFragment;

public class OpenHomeTabListener implements DialogInterface.OnClickListener {
    public final MyFragment fragment;

    public OpenHomeTabListener(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ((HomeActivity) fragment.getActivity()).setPage(3);
    }
}
