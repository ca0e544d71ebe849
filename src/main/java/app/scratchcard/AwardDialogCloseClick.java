package app.scratchcard;

import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;

/**
 * Click handler for the start view's continue button; it only dismisses the dialog.
 */
public class AwardDialogCloseClick implements View.OnClickListener {

  public static final l.a.a.a.a_2 CLICK_JOIN_POINT;

  public final ScratchCardAwardDialog dialog;

  static {
    l.a.b.b.b factory = new l.a.b.b.b("ScratchCardAwardDialog.java", AwardDialogCloseClick.class);
    CLICK_JOIN_POINT = factory.a("method-execution",
        factory.a("1", "onClick", "com.zalteno.bubu.scratchcard.ScratchCardAwardDialog$5", "android.view.View", "v", "",
            "void"), 752);
  }

  public AwardDialogCloseClick(ScratchCardAwardDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    l.a.a.a joinPoint = l.a.b.b.b.a(CLICK_JOIN_POINT, this, this, v);
    ClickFilter.aspectOf();
    l.a.a.b proceedingJoinPoint = (l.a.a.b) joinPoint;
    // repeated clicks within the filter interval are dropped
    if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
      // The time is stored before dismissing, so taps elsewhere within the interval are also
      // dropped.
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
