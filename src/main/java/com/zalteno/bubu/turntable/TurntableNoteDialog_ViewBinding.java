/*
 * Sends taps on the note dialog's OK button to its onClick through a debouncing listener, which
 * ignores repeat taps within one frame. unbind removes that listener and throws if called a second
 * time.
 */
package com.zalteno.bubu.turntable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class TurntableNoteDialog_ViewBinding implements Unbinder {
    public TurntableNoteDialog target;

    /**
     * Stored so unbind can detach the listener.
     */
    public View noteOkView;

    public TurntableNoteDialog_ViewBinding(TurntableNoteDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_note_ok, "method 'onClick'");
        noteOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        TurntableNoteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the binding as used, so a second unbind throws.
        this.target = null;

        noteOkView.setOnClickListener(null);
        noteOkView = null;

    }
}
