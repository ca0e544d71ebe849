/*
 * Handles lottery data for SyneMexActivity. Null data shows a toast and finishes the activity.
 * Otherwise the data is stored on the activity, today's remaining count is shown and a banner ad
 * is loaded. When no draws remain, an alert opens whose confirm button finishes the activity.
 */
package app.start.ui;

import android.app.AlertDialog;
import android.widget.Toast;

import com.zalteno.bubu.activity.SyneMexActivity;
import com.zalteno.bubu.rpc.data.Choujiang;

import app.network.RpcResultCallback;
import app.util.RxUtils;

public class SyneMexCallback extends RpcResultCallback<Choujiang> {
    public final SyneMexActivity activity;

    public SyneMexCallback(SyneMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Choujiang data) {
        if (data == null) {
            Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }

        activity.lottery = data;
        RxUtils.appendAndSetText(RxUtils.newBuilder("今天剩余"), SyneMexActivity.getLottery(activity).extra_award.day_unfinish_num, "次", activity.mTxtCount);
        SyneMexActivity.loadBannerAd(activity);

        // Only a count of exactly zero opens the alert. FinishOnClickListener reaches the activity
        // through this callback's activity field.
        if (SyneMexActivity.getLottery(activity).extra_award.day_unfinish_num == 0) {
            // alert hint
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("今日翻牌次数已用完，请明天再来");
            builder.setPositiveButton("确定", new FinishOnClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

}
