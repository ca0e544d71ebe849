/*
 * Connects TurntableWinningRecordDialog's view fields to views in its inflated layout and routes
 * clicks on record_ok to the dialog's onClick; unbind undoes both. Construction looks each view up
 * by id and writes it into the dialog's public fields, and the dialog keeps this object as its
 * Unbinder to call on dismiss. unbind may run once only: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshNestedScrollView;
import com.zalteno.jidianzhang.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TurntableWinningRecordDialog_ViewBinding implements Unbinder {
    public TurntableWinningRecordDialog target;
    public View okView;

    public TurntableWinningRecordDialog_ViewBinding(final TurntableWinningRecordDialog target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field when the id is absent; the
        // AsType variants also cast to the given class.
        target.fill_view = Utils.findRequiredView(view, R.id.fill_view, "field 'fill_view'");
        target.record_list = Utils.findRequiredViewAsType(view, R.id.record_list, "field 'record_list'", RecyclerView.class);
        target.record_dialog_shinning = Utils.findRequiredViewAsType(view, R.id.record_dialog_shinning, "field 'record_dialog_shinning'", ImageView.class);
        target.gift_bg = Utils.findRequiredViewAsType(view, R.id.gift_bg, "field 'gift_bg'", ConstraintLayout.class);
        target.record_pull_to_refresh = Utils.findRequiredViewAsType(view, R.id.record_pull_to_refresh, "field 'record_pull_to_refresh'", PullToRefreshNestedScrollView.class);
        okView = Utils.findRequiredView(view, R.id.record_ok, "method 'onClick'");
        // DebouncingOnClickListener drops clicks arriving right after one is handled, so a quick
        // double tap calls onClick once.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TurntableWinningRecordDialog turntableWinningRecordDialog = target;
        if (turntableWinningRecordDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other fields so a repeated unbind fails at the check above.
        target = null;
        turntableWinningRecordDialog.fill_view = null;
        turntableWinningRecordDialog.record_list = null;
        turntableWinningRecordDialog.record_dialog_shinning = null;
        turntableWinningRecordDialog.gift_bg = null;
        turntableWinningRecordDialog.record_pull_to_refresh = null;
        // Removing the listener drops the view's reference back to the dialog.
        okView.setOnClickListener(null);
        okView = null;
    }
}
