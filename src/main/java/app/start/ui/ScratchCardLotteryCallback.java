/*
 * Fills the scratch card lottery screen from a server result. A missing result or payload shows a
 * short toast saying the data is empty and finishes the activity. Otherwise the payload is stored
 * on the activity and fills the coin text and win count, the large prize image (loaded with
 * Glide), the maximum cash label and two lottery views. Each lottery view is made visible before
 * its data is set.
 */
package app.start.ui;

import android.view.View;
import android.widget.Toast;

import com.zalteno.bubu.activity.ScratchCardLotteryActivity;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardLotteryInfo;

import app.network.RpcResultCallback;
import app.util.RxUtils;
import com.bumptech.glide.Glide;

public class ScratchCardLotteryCallback extends RpcResultCallback<ScratchcardLotteryInfo> {
    public final ScratchCardLotteryActivity activity;

    public ScratchCardLotteryCallback(ScratchCardLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RpcResult<ScratchcardLotteryInfo> rpcResult) {
        if (rpcResult == null || rpcResult.data == null) {
            Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        // The lines below read their values back through activity.lotteryInfo, so it must be
        // assigned before any view is filled.
        activity.lotteryInfo = rpcResult.data;
        RxUtils.appendAndSetText(new StringBuilder(), activity.lotteryInfo.user_coin, "", activity.txtMyIcon);
        activity.txtNum.setText(activity.lotteryInfo.win_num + "");
        Glide.with(activity)
                .load(activity.lotteryInfo.win_icon)
                .into(activity.imageBigIcon);
        // The cash label starts with a currency sign, and win_money is appended after it.
        RxUtils.appendAndSetText(RxUtils.newBuilder("￥"), activity.lotteryInfo.win_money, activity.txtMaxCash);

        activity.lotteryView.setVisibility(View.VISIBLE);
        activity.lotteryView.setData(activity.lotteryInfo.win_small, activity.lotteryInfo.list);
        activity.lotteryAreaView.setVisibility(View.VISIBLE);
        activity.lotteryAreaView.setData(activity.lotteryInfo.result_list);
    }

    @Override
    public void onError(Throwable e) {

    }
}
