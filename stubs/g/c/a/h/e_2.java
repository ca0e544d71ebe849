// Stand-in for the date picker's time-select listener (Android-PickerView OnTimeSelectListener, minified as g.c.a.h.e_2).
package g.c.a.h;

import android.view.View;

import java.util.Date;

public interface e_2 {
    /** Called with the chosen date and the view it was picked on. */
    void a(Date date, View v);
}
