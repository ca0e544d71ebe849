/*
 * Empty positive-button handler; AlertDialog still closes itself on the tap, and the constructor
 * keeps nothing.
 */
package app.synemex;

import android.content.DialogInterface;

public class SyneMexMessageClickListener implements DialogInterface.OnClickListener {

    public SyneMexMessageClickListener(SyneMexClickListener clickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
