// Stand-in for the date picker's options (Android-PickerView PickerOptions, minified as g.c.a.g.a): the settings a picker is shown with.
package g.c.a.g;

import android.content.Context;

import java.util.Calendar;

import g.c.a.h.e_2;

public class a {
    /** Picker kind given to the constructor (2: time picker). */
    public final int type;
    /** Context the picker is shown on. */
    public Context B;
    /** Called with the chosen date. */
    public e_2 a;
    /** Which of year, month, day, hour, minute, second are picked (stored only: the platform dialog picks a day). */
    public boolean[] e;
    /** Confirm, cancel and title texts. */
    public String C;
    public String D;
    public String E;
    /** Confirm, cancel and title colours (the title colour is stored only). */
    public int F;
    public int G;
    public int H;
    /** Title and button text sizes in sp (the title size is stored only). */
    public int L;
    public int M;
    /** Stored only: label and looping settings of the wheel picker. */
    public boolean S;
    public boolean T;
    /** Initial date, earliest and latest date. */
    public Calendar f;
    public Calendar g_3;
    public Calendar h;

    public a(int type) {
        this.type = type;
    }
}
