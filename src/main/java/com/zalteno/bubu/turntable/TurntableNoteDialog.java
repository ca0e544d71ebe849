/*
 * Shows a full-screen note dialog with a transparent window. The constructor inflates the note
 * layout, binds it so that the OK button reaches onClick, and adds 12 dp of spacing to the left
 * and right. Dismissing it releases the bindings through the dismiss listener.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.jidianzhang.R;

import common.util.AdPicker;

public class TurntableNoteDialog extends AlertDialog {

    // Releases the view bindings once the dialog goes away
    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (unbinder!=null)
                unbinder.unbind();
        }
    };
    /**
     * Holds the result of ButterKnife.bind in the constructor; it is null until then.
     */
    public Unbinder unbinder;

    public TurntableNoteDialog(Context context) {
        super(context, 0);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_turntable_note, null, false);
        // Binding is what attaches the OK button's click listener; this class has no view fields.
        unbinder = ButterKnife.bind(this, view);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(dismissListener);
        int margin = AdPicker.dp2px(getContext(), 12f);
        // The margin is used as left and right spacing; top and bottom stay at 0.
        setView(view, margin, 0, margin, 0);
    }

    /**
     * Reached only through the binding's debounced listener; other ids do nothing.
     */
    public void onClick(View view){
        int id = view.getId();
        if(id==R.id.dialog_note_ok){
            dismiss();
        }
    }


}
