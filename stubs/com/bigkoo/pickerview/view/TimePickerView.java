// Stand-in for the date picker's view (Android-PickerView TimePickerView): shows the platform DatePickerDialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView {
    public final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    /**
     * Shows the picker on the options' context, starting at the options' date and limited to its
     * range. The chosen day, at midnight, goes to the options' listener.
     */
    public void show() {
        // Unlike Android-PickerView, which shows wheels for the fields that options.type selects,
        // this stub ignores type and opens the platform date dialog. Only a year, month and day
        // are picked, and the listener always gets that day at midnight in the default time zone.
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(chosen.getTime(), view);
                }
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(options.context, onDateSet, initial.get(Calendar.YEAR),
                initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.textContentTitle != null) {
            dialog.setTitle(options.textContentTitle);
        }
        // The dialog is its own click listener, so renamed buttons still report the date.
        if (options.textContentConfirm != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.textContentConfirm, dialog);
        }
        if (options.textContentCancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.textContentCancel, dialog);
        }
        dialog.show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.textColorConfirm);
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.textColorCancel);
    }

    private void styleButton(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (options.textSizeContent > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
        }
    }
}
