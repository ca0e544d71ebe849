/*
 * Shows a full-screen dialog with a transparent background, rule text and an OK button that closes
 * it. Clicks pass through a time-based filter held in ClickFilter's static fields before the id
 * switch runs, so only the first click in each interval acts.
 */
package app.synemex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.aop.ClickFilter;
import com.zalteno.bubu.rpc.data.Choujiang;
import com.zalteno.jidianzhang.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SyneMexRuleDialog extends Dialog implements View.OnClickListener {

    /**
     * Built once in the static block and wrapped by Factory.makeJP on every click to describe that
     * onClick call.
     */
    public static final JoinPoint.StaticPart clickJoinPoint;

    public View contentView;
    public TextView contentText;
    public TextView okButton;

    public Choujiang lottery;

    static {
        Factory factory = new Factory("SyneMexRuleDialog.java", SyneMexRuleDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.synemex.SyneMexRuleDialog", "android.view.View", "v", "", "void"),
                272);
    }

    public SyneMexRuleDialog(Context context) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onClick(View v) {
        // Click filter: clicks arriving within the configured interval are dropped
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickFilter.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // This window is shared through ClickFilter's static fields, so an OK tap right after
        // a card tap can be dropped.
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            ClickFilter.lastClickTime = System.currentTimeMillis();
            try {
                // Only the OK button's id acts; cancel() runs any cancel listener before closing,
                // so OK counts as a cancel for listeners set on the dialog.
                switch (v.getId()) {
                    case R.id.tv_synemex_rule_ok:
                        cancel();
                        dismiss();
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lets the back key close the dialog.
        setCancelable(true);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_synemex_rule, null);
        contentText = (TextView) contentView.findViewById(R.id.tv_synemex_rule_content);
        okButton = (TextView) contentView.findViewById(R.id.tv_synemex_rule_ok);
        okButton.setOnClickListener(this);

        setContentView(contentView);
    }

    @Override
    public void onStart() {
        // A transparent window background and match-parent size leave the inflated layout to draw
        // everything visible in the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
