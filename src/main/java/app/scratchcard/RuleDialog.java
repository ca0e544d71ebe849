/*
 * Shows the scratch-card rules in a full-screen, cancelable dialog, with a scrollable text view
 * and an OK button that closes it. onCreate inflates the layout and wires the button to this
 * dialog's own onClick, and onStart sizes the window. Clicks pass through the shared ClickFilter
 * throttle first.
 */
package app.scratchcard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.aop.ClickFilter;

import com.zalteno.jidianzhang.R;

public class RuleDialog extends Dialog implements View.OnClickListener {
    public View contentView;
    public TextView contentText;
    public TextView okButton;

    public RuleDialog(Context context){
        super(context);
        Window window = getWindow();
        // A window feature must be requested before content is set, so it is requested here and
        // again in onCreate before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // The layout is inflated with no parent, so the root's own layout params are not applied;
        // onStart sets the window size instead.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scratchcard_rule, null);
        contentText = (TextView) contentView.findViewById(R.id.tv_scratchcard_rule_content);
        // Lets the text scroll by itself when the rules are longer than the view, without a
        // ScrollView around it.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton = (TextView) contentView.findViewById(R.id.tv_scratchcard_rule_ok);
        okButton.setOnClickListener(this);
        setContentView(contentView);
    }

    @Override
    public void onStart() {
        // Transparent background and MATCH_PARENT on both axes make the dialog cover the whole
        // screen without the default window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // Drop clicks that come too soon after the previous one
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // The stamp is taken before the action, so a click anywhere in these dialogs within
            // clickInterval of this one is dropped.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                switch (v.getId()) {
                    case R.id.tv_scratchcard_rule_ok:
                        // cancel() runs any cancel listener before the dialog closes, and
                        // dismiss() then closes it as well.
                        cancel();
                        dismiss();
                        break;
                    default:
                        break;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
