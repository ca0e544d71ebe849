/*
 * Runs once after the first layout of a text view inside a scroll view. If the text is taller than
 * 388 px, it caps the scroll view's height at 388 px; for example, a text 500 px tall leaves 112
 * px reachable by scrolling. Text on two or more lines is left-aligned and a single line is
 * centred. The scroll bar is hidden, and the listener removes itself so later layouts do not
 * repeat this work.
 */
package app.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

public class TextGravityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;
    public final ScrollView scrollView;

    public TextGravityLayoutListener(CustomDialog.Builder builder, TextView textView, ScrollView scrollView) {
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        if (textView.getMeasuredHeight() > 388) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 388;
            scrollView.setLayoutParams(layoutParams);
        }
        if (textView.getLineCount() >= 2) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
        scrollView.setVerticalScrollBarEnabled(false);
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
