// Stand-in for the date picker's options (Android-PickerView PickerOptions): the settings a picker is shown with.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    /** Picker kind given to the constructor (TYPE_PICKER_TIME: time picker). */
    public final int buildType;
    /** Context the picker is shown on. */
    public Context context;
    /** Called with the chosen date. */
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second are picked (stored only: the platform dialog picks a day). */
    public boolean[] type;
    /** Confirm, cancel and title texts. */
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    /** Confirm, cancel and title colours (the title colour is stored only). */
    public int textColorConfirm;
    public int textColorCancel;
    public int textColorTitle;
    /** Title and content text sizes in sp (the title size is stored only; the platform dialog, having no wheel, gives the content size to its buttons). */
    public int textSizeTitle;
    public int textSizeContent;
    /** Stored only: dialog mode and whether a tap outside closes the picker. */
    public boolean isDialog;
    public boolean cancelable;
    /** Initial date, earliest and latest date. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
