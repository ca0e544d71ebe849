/*
 * Click handler for a scratch-card row that opens the lottery screen for that card and, depending
 * on the page type, launches a reward ad too. onClick applies the shared click-time filter and
 * hands off to the static handleClick, which reads the adapter's context and info.
 */
package app.scratchcard;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalteno.bubu.activity.ScratchCardLotteryActivity;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;

import app.aop.ClickFilter;

public class ScratchItemClickListener implements View.OnClickListener {

  public static final org.aspectj.lang.JoinPoint.StaticPart CLICK_JOIN_POINT;

  public final ScratchCardAdapter adapter;
  public final ScratchcardInfo.PageContent pageContent;

  static {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ScratchCardAdapter.java", ScratchItemClickListener.class);
    CLICK_JOIN_POINT = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.scratchcard.ScratchCardAdapter$1", "android.view.View", "v", "",
            "void"), 376);
  }

  public ScratchItemClickListener(ScratchCardAdapter adapter, ScratchcardInfo.PageContent pageContent) {
    this.adapter = adapter;
    this.pageContent = pageContent;
  }

  /**
   * Does nothing for a null page or for an is_exp value other than 0 or 1.
   */
  public static final void handleClick(ScratchItemClickListener listener) {
    ScratchcardInfo.PageContent pageContent = listener.pageContent;
    ScratchCardAdapter adapter = listener.adapter;
    if (pageContent != null) {
      if (pageContent.is_exp == 0) {
        // total_run comes from adapter.info, so setInfo must already have run. A value of 12
        // triggers the ad; 7 or 0 does not.
        int scratchTimes = adapter.info.extra_award.total_run;
        Intent intent = new Intent(adapter.context, ScratchCardLotteryActivity.class);// 传入：pos表示第几张卡
        intent.putExtra("id", pageContent.pos);
        adapter.context.startActivity(intent);
        if (scratchTimes != 0 && scratchTimes % 6 == 0) {
          // 该玩法下第6，12，18...次时，打广告
          ScratchCardAdapter.showRewardAd(adapter);
        }
      } else if (pageContent.is_exp == 1) {
        // With no daily cards left, only the toast appears and no activity starts.
        if (pageContent.num == 0) {
          Toast.makeText(adapter.context, "今日刮卡数量已领取完 请明日再来", Toast.LENGTH_SHORT).show();
        } else {
          // 每天限领，每次点击都需要看广告
          Intent intent = new Intent(adapter.context, ScratchCardLotteryActivity.class);// 传入：pos表示第几张卡
          intent.putExtra("id", pageContent.pos);
          adapter.context.startActivity(intent);
          // Unlike the regular card, this type follows every launch with the ad.
          ScratchCardAdapter.showRewardAd(adapter);
        }
      }
    }
  }

  @Override public void onClick(View v) {
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
    ClickFilter.aspectOf();
    org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
    // repeated clicks within the filter interval are dropped
    if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
      // The filter state is ClickFilter's static timestamp, which is shared with the award
      // dialog's listeners.
      ClickFilter.lastClickTime = System.currentTimeMillis();
      try {
        handleClick(this);
      } catch (Throwable e) {
        // Exceptions from handleClick, such as a missing info or a context that is not an
        // Activity, are printed and dropped.
        e.printStackTrace();
      }
    } else {
      Log.e("ClickFilterHook", "重复点击,已过滤");
    }
  }
}
