/*
 * Turns a tap in the scratch-card award dialog into navigation. It opens PhraseTerminalActivity
 * hosting PhraseFragment with an empty Bundle, then finishes the activity behind the dialog. The
 * throttle timestamp in ClickFilter is static, so every other listener here shares it.
 */
package app.scratchcard;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;

import com.zalteno.bubu.activity.PhraseTerminalActivity;
import com.zalteno.bubu.fragment.phrase.PhraseFragment;

public class AwardDialogClickListener implements View.OnClickListener {

    public final ScratchCardAwardDialog dialog;

    public AwardDialogClickListener(ScratchCardAwardDialog awardDialog) {
        dialog = awardDialog;
    }

    @Override
    public void onClick(View v) {
        // Drop clicks that come too soon after the previous one
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                Bundle bundle = new Bundle();
                PhraseTerminalActivity.start(dialog.context, PhraseFragment.class, bundle);
                ((Activity)(dialog.context)).finish();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
