package app.synemex;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.aop.ClickFilter;
import com.zalteno.bubu.synemex.SyneMexView;
import com.zalteno.bubu.synemex.SyneMexSelectCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Card click handler guarded by the shared click filter.
 */
public class SyneMexClickListener implements View.OnClickListener {
    public static final JoinPoint.StaticPart clickJoinPoint;
    public final SyneMexAdapter adapter;
    public final int position;

    static {
        // Join point for the intercepted onClick, built once per class load.
        Factory factory = new Factory("GameAdapter.java", SyneMexClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.synemex.GameAdapter$2", "android.view.View", "view", "", "void"),
                472);
    }

    public SyneMexClickListener(SyneMexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static final void handleClick(SyneMexClickListener instance) {
        // With no runInfo the daily limit is not checked and the card is selected. With runInfo,
        // extra_award must be non-null, and a remaining count of 0 shows the notice instead.
        if (instance.adapter.runInfo != null && instance.adapter.runInfo.extra_award.day_unfinish_num == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(instance.adapter.context);
            builder.setTitle("提示");
            builder.setMessage("今日翻牌次数已用完，请明天再来");
            builder.setPositiveButton("确定", new SyneMexMessageClickListener(instance));
            builder.create().show();
        } else {
            // selectListener must be a SyneMexSelectCallback; without one the click does
            // nothing.
            if (instance.adapter.selectListener != null) {
                SyneMexView.selectCard(((SyneMexSelectCallback) instance.adapter.selectListener).view,
                        instance.position);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Click filter: clicks arriving within the configured interval are dropped
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickFilter.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // lastClickTime and clickInterval are static on ClickFilter, so the window is shared
        // with every other filtered click, including the rule dialog. Only accepted clicks move
        // lastClickTime, so dropped clicks do not extend the window.
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            ClickFilter.lastClickTime = System.currentTimeMillis();
            // Any throwable from the handler is printed and not rethrown.
            try {
                handleClick(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
