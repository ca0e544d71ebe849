/*
 * Checks that CustomDialog.Builder can create twice with the same customView. Since a view has at
 * most one parent, the second dialog's define_layout must end up holding it, not the first dialog.
 */
package app.dialog;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void aBuilderWithACustomViewCreatesASecondDialogHoldingThatView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.customView = new TextView(activity);
        // This first create attaches customView to a dialog that the test then drops. The second
        // create has to take the view over from it.
        builder.create();

        CustomDialog second = builder.create();
        assertSame(second.findViewById(R.id.define_layout), builder.customView.getParent());
    }
}
