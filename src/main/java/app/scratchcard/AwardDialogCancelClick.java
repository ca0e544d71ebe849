/*
 * Click handler for the award dialog's end view that cancels and closes the dialog, but only when
 * the click passes a time filter. The filter reads and writes ClickFilter.lastClickTime. That
 * field is static and is also updated by the other award-dialog and list-item listeners, so one
 * accepted click on any of them blocks all the rest until ClickFilter.clickInterval has passed.
 */
package app.scratchcard;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;

public class AwardDialogCancelClick implements View.OnClickListener {

  public static final org.aspectj.lang.JoinPoint.StaticPart CLICK_JOIN_POINT;

  public final ScratchCardAwardDialog dialog;

  static {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ScratchCardAwardDialog.java", AwardDialogCancelClick.class);
    CLICK_JOIN_POINT = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.scratchcard.ScratchCardAwardDialog$6", "android.view.View", "v", "",
            "void"), 832);
  }

  public AwardDialogCancelClick(ScratchCardAwardDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
    ClickFilter.aspectOf();
    org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
    // repeated clicks within the filter interval are dropped
    if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
      // A rejected click leaves lastClickTime untouched, so the window is measured from the last
      // accepted click, not from the latest tap.
      ClickFilter.lastClickTime = System.currentTimeMillis();
      try {
        // cancel runs before dismiss, so any cancel listener set on the dialog fires as well.
        dialog.cancel();
        dialog.dismiss();
      } catch (Throwable e) {
        // Any failure while closing is printed and swallowed, so the click never throws back into
        // the view.
        e.printStackTrace();
      }
    } else {
      Log.e("ClickFilterHook", "重复点击,已过滤");
    }
  }
}
