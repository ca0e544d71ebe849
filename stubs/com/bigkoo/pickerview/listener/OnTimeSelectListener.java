// Stand-in for the date picker's time-select listener (Android-PickerView OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called with the chosen date and the view it was picked on. */
    void onTimeSelect(Date date, View v);
}
