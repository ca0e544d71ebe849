// Stand-in for the date picker's view (Android-PickerView TimePickerView, minified as g.c.a.j.h_2): shows the platform DatePickerDialog.
package g.c.a.j;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

import g.c.a.g.a;

public class h_2 {
    public final a options;

    public h_2(a options) {
        this.options = options;
    }

    /**
     * Shows the picker on the options' context, starting at the options' date and limited to its
     * range. The chosen day, at midnight, goes to the options' listener.
     */
    public void d() {
        Calendar initial = options.f != null ? options.f : Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                if (options.a != null) {
                    options.a.a(chosen.getTime(), view);
                }
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(options.B, onDateSet, initial.get(Calendar.YEAR),
                initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (options.g_3 != null) {
            dialog.getDatePicker().setMinDate(options.g_3.getTimeInMillis());
        }
        if (options.h != null) {
            dialog.getDatePicker().setMaxDate(options.h.getTimeInMillis());
        }
        if (options.E != null) {
            dialog.setTitle(options.E);
        }
        // The dialog is its own click listener, so renamed buttons still report the date.
        if (options.C != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.C, dialog);
        }
        if (options.D != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.D, dialog);
        }
        dialog.show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.F);
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.G);
    }

    private void styleButton(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (options.M > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.M);
        }
    }
}
