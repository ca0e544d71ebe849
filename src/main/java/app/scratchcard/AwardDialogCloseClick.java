/*
 * Click handler for the progress view's continue button that dismisses the award dialog behind the
 * shared click-time filter. It calls dismiss alone, without cancel, so any cancel listener on the
 * dialog does not run.
 */
package app.scratchcard;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;

public class AwardDialogCloseClick implements View.OnClickListener {

  public static final org.aspectj.lang.JoinPoint.StaticPart CLICK_JOIN_POINT;

  public final ScratchCardAwardDialog dialog;

  static {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ScratchCardAwardDialog.java", AwardDialogCloseClick.class);
    CLICK_JOIN_POINT = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.scratchcard.ScratchCardAwardDialog$5", "android.view.View", "v", "",
            "void"), 752);
  }

  public AwardDialogCloseClick(ScratchCardAwardDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
    ClickFilter.aspectOf();
    org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
    // repeated clicks within the filter interval are dropped
    if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
      // Taking the time before dismissing means a quick second tap on any filtered listener is
      // rejected even though this dialog is already closing.
      ClickFilter.lastClickTime = System.currentTimeMillis();
      try {
        dialog.dismiss();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else {
      Log.e("ClickFilterHook", "重复点击,已过滤");
    }
  }
}
