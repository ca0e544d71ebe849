/*
 * Click handler for the notice view's continue button that asks the dialog to claim today's award,
 * behind the same shared click-time filter as the other award listeners. Because
 * ClickFilter.lastClickTime is static, an accepted click here also restarts the window for every
 * other filtered listener.
 */
package app.scratchcard;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;

public class AwardDialogClaimClick implements View.OnClickListener {

  public static final org.aspectj.lang.JoinPoint.StaticPart CLICK_JOIN_POINT;

  public final ScratchCardAwardDialog dialog;

  static {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ScratchCardAwardDialog.java", AwardDialogClaimClick.class);
    CLICK_JOIN_POINT = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.scratchcard.ScratchCardAwardDialog$4", "android.view.View", "v", "",
            "void"), 628);
  }

  public AwardDialogClaimClick(ScratchCardAwardDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
    ClickFilter.aspectOf();
    org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
    // repeated clicks within the filter interval are dropped
    if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
      // The stamp is taken before the claim request starts, so a second tap during the request is
      // filtered even if the claim later fails.
      ClickFilter.lastClickTime = System.currentTimeMillis();
      try {
        dialog.claimAward();
      } catch (Throwable e) {
        // Only exceptions raised while starting the request are caught here; they are printed and
        // dropped.
        e.printStackTrace();
      }
    } else {
      Log.e("ClickFilterHook", "重复点击,已过滤");
    }
  }
}
