/*
 * Shows a seven-day scratch-card check-in dialog. onCreate inflates the layout, collects seven
 * ScratchCardSignItem views into signItems and sizes them into a two-row grid from the screen
 * width. Each time the dialog is shown, it zeroes the counters and calls loadSignInfo. That method
 * requests the sign list for the activity id and, on a result, marks each item signed or not,
 * fills its content and shows the coin total and the signed-day count. The confirm button closes
 * the dialog through SignDialogCancelListener, and clicks share the static ClickFilter throttle.
 */
package app.scratchcard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.TextView;

import common.util.AdPicker;
import app.aop.ClickFilter;
import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.network.RpcResultCallback;
import app.rpc.request.ScratchSignErrorLogger;
import app.rpc.request.RpcResultSender;
import app.rpc.request.ScratchcardRepository;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardSignInfo;
import com.zalteno.bubu.scratchcard.ScratchCardSignItem;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;

import java.util.ArrayList;

public class SignDialog extends Dialog implements View.OnClickListener {

    public View contentView;
    public TextView signNumText;
    public TextView confirmButton;
    public TextView daysText;
    public GridLayout.LayoutParams itemLayoutParams;
    public ScratchCardSignItem signItem1;
    public ScratchCardSignItem signItem2;
    public ScratchCardSignItem signItem3;
    public ScratchCardSignItem signItem4;
    public ScratchCardSignItem signItem5;
    public ScratchCardSignItem signItem6;
    public ScratchCardSignItem signItem7;
    public ScratchCardSignItem[] signItems;
    /**
     * Set from each result's data, so it becomes null when a result carries none.
     */
    public ArrayList<ScratchcardSignInfo> signInfos;
    /**
     * These are running counters fed by the result callback; onShow resets both to zero before
     * each load, so showing the dialog again does not add onto old totals.
     */
    public int signedDays;
    public int totalCoins;
    public Context context;

    public SignDialog(Context context){
        super(context);
        this.context = context;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    public final void loadSignInfo() {
        // The activity id is looked up here and sent to getSignList as a decimal string.
        int activityId = ActivityRouter.findActivityId(11);
        ScratchcardRepository repository = ScratchcardRepository.instance;
        String activityIdText = activityId + "";
        RpcResultCallback<ArrayList<ScratchcardSignInfo>> callback = new RpcResultCallback<ArrayList<ScratchcardSignInfo>>() {
            @Override
            public void onResult(RpcResult<ArrayList<ScratchcardSignInfo>> response) {
                signInfos = response.data;
                if (signInfos != null) {
                    // Entry i fills signItems[i]. signItems is built in onCreate, which runs
                    // before onShow triggers this load.
                    for (int i = 0; i< signInfos.size(); i++) {
                        ScratchcardSignInfo scratchcardSignInfo = signInfos.get(i);
                        // Status 1 marks a signed day and 0 an unsigned one, the same 0 that
                        // onCreate first sets on every item.
                        if (scratchcardSignInfo.is_sign) {
                            signedDays++;
                            signItems[i].setStatus(1);
                        } else {
                            signItems[i].setStatus(0);
                        }
                        signItems[i].setContent(scratchcardSignInfo);
                        // Coins are summed over every entry, signed or not. For example, entries
                        // worth 10, 20 and 30 with the first two signed give totalCoins 60 and
                        // signedDays 2.
                        totalCoins += scratchcardSignInfo.coin;
                    }
                    signNumText.setText(totalCoins + "");
                    daysText.setText("已签到" + signedDays + "天");
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        };
        // The result goes through RpcResultSender, which is given this callback, and errors go to
        // ScratchSignErrorLogger; both are built on the shared repository instance.
        RxUtils.applySchedulers(repository.api.getSignList(activityIdText))
                .subscribe(new RpcResultSender(repository, callback), new ScratchSignErrorLogger(repository));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scratchcard_sign, null);
        signNumText = (TextView) contentView.findViewById(R.id.tv_scratchcard_sign_num);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_scratchcard_sign_confirm);
        daysText = (TextView) contentView.findViewById(R.id.tv_scratchcard_sign_days);
        signItem1 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_1)));
        signItem2 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_2)));
        signItem3 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_3)));
        signItem4 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_4)));
        signItem5 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_5)));
        signItem6 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_6)));
        signItem7 = ((ScratchCardSignItem) (contentView.findViewById(R.id.sign_item_7)));
        signItems = new ScratchCardSignItem[]{
                signItem1, signItem2, signItem3, signItem4,
                signItem5, signItem6, signItem7
        };
        // Item width is 5/29 of the screen width and height is 13/10 of that; on a 1160 px screen
        // that is 200 by 260.
        int signItemWidth = (int) ((5F * DeviceInfo.screenWidth) / 29F);
        int signItemHeight = (int) ((13F * signItemWidth) / 10F);
        for(int i = 0; i < signItems.length; i++) {
            itemLayoutParams = new GridLayout.LayoutParams();

            itemLayoutParams.width = signItemWidth;
            itemLayoutParams.height = signItemHeight;
            // Items 0–3 fill row 0, columns 0–3. Items 4 and 5 take row 1, columns 0 and 1, both
            // with a 10 dp top margin.
            if(i > 3){
                if (i >= signItems.length - 1) {
                    // The last item (index 6) sits at row 1, column 2 and spans two columns, so
                    // its width is two items plus the 10 dp gap between them, e.g. 400 px plus 10
                    // dp.
                    itemLayoutParams.width = 2 * signItemWidth + AdPicker.dp2px(context, 10f);
                    itemLayoutParams.rowSpec = GridLayout.spec(1);
                    itemLayoutParams.columnSpec = GridLayout.spec(i % 4, 2);
                    itemLayoutParams.topMargin = AdPicker.dp2px(context, 10f);
                } else {
                    itemLayoutParams.rowSpec = GridLayout.spec(1);
                    itemLayoutParams.columnSpec = GridLayout.spec(i % 4);
                    itemLayoutParams.topMargin = AdPicker.dp2px(context, 10f);
                }
            }else{
                itemLayoutParams.rowSpec = GridLayout.spec(0);
                itemLayoutParams.columnSpec = GridLayout.spec(i);
            }

            // Every item except the first in each row (indices 0 and 4) gets a 10 dp left gap.
            if (i != 0 && i != 4) {
                itemLayoutParams.leftMargin = AdPicker.dp2px(context, 10f);
            }
            // Every item starts unsigned until the sign list arrives.
            signItems[i].setStatus(0);
            signItems[i].setLayoutParams(itemLayoutParams);
        }
        confirmButton.setOnClickListener(new SignDialogCancelListener(this));
        setContentView(contentView);
        // Loading on show rather than in onCreate means the list is fetched again every time the
        // dialog is shown.
        setOnShowListener((new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                totalCoins = 0;
                signedDays = 0;
                loadSignInfo();
            }
        }));
    }

    @Override
    public void onStart() {
        // Transparent background and MATCH_PARENT size make the dialog cover the full screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // Drop clicks that come too soon after the previous one
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            ClickFilter.lastClickTime = System.currentTimeMillis();
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }
}
