/*
 * Wires the energy bottle dialog's views: the constructor finds each required child in the
 * inflated source, fills the dialog's fields and routes clicks on the OK layout and the close
 * button to the dialog's onClick; unbind nulls the fields and removes both listeners. It must be
 * built on the inflated view and unbound only once.
 */
package com.zalteno.bubu.turntable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class EnergyBottleDialog_ViewBinding implements Unbinder {
    public EnergyBottleDialog target;

    /**
     * Kept only so unbind can remove the listeners; the close button has no field on the dialog.
     */
    public View okLayoutView;
    public View closeView;

    public EnergyBottleDialog_ViewBinding(EnergyBottleDialog target, View source) {
        this.target = target;

        target.dialog_bottle_count = Utils.findRequiredViewAsType(source, R.id.dialog_bottle_count, "field 'dialog_bottle_count'", TextView.class);
        target.dialog_bottle_content = Utils.findRequiredViewAsType(source, R.id.dialog_bottle_content, "field 'dialog_bottle_content'", TextView.class);
        target.dialog_bottom_ok_icon = Utils.findRequiredViewAsType(source, R.id.dialog_bottom_ok_icon, "field 'dialog_bottom_ok_icon'", ImageView.class);
        target.dialog_bottle_ok = Utils.findRequiredViewAsType(source, R.id.dialog_bottle_ok, "field 'dialog_bottle_ok'", TextView.class);
        target.dialog_notify = Utils.findRequiredViewAsType(source, R.id.dialog_notify, "field 'dialog_notify'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_bottom_ok_layout, "field 'dialog_bottom_ok_layout' and method 'onClick'");
        target.dialog_bottom_ok_layout = Utils.castView(view, R.id.dialog_bottom_ok_layout, "field 'dialog_bottom_ok_layout'", LinearLayout.class);
        okLayoutView = view;
        // Debouncing listener: after one click, further clicks are ignored until the main thread
        // runs the re-enable post, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnergyBottleDialog target = this.target;
        // A second unbind throws; the dialog calls unbind from its dismiss listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_bottle_count = null;
        target.dialog_bottle_content = null;
        target.dialog_bottom_ok_icon = null;
        target.dialog_bottle_ok = null;
        target.dialog_notify = null;
        target.dialog_bottom_ok_layout = null;

        // Removing the listeners stops taps on stale views from reaching the dialog once its
        // fields are null.
        okLayoutView.setOnClickListener(null);
        okLayoutView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
