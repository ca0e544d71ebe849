/*
 * Shows a dialog for energy bottles on a turntable activity, in two modes set by bottleType: 112
 * uses a bottle and 111 claims one, each after launching a reward video. The constructor binds the
 * views, draws the state it can without data, and asks the server for the bottle state, which goes
 * to EnergyBottleLoadCallback. updateView maps energyBottle, bottleType and turntable.extra_award
 * to texts, icons and an optional per-second timer, and onClick gates the OK area on the same
 * state. Dismissal disposes the timer and unbinds the views.
 */
package com.zalteno.bubu.turntable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataEnergyBottle;
import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.util.RxUtils;

import app.network.RpcResultCallback;
import app.rpc.request.EnergyBottleResultForwarder;
import app.rpc.request.ThrowableForwarder;
import app.rpc.request.RpcResultNotifier;
import app.rpc.request.ThrowableNotifier;
import app.rpc.request.EnergyBottleResultDelegate;
import app.rpc.request.ThrowableSender;
import app.rpc.request.TurntableService;

import app.turntable2.EnergyBottleLoadCallback;
import app.turntable2.EnergyBottleClaimCallback;
import app.turntable2.EnergyBottleCountdownConsumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class EnergyBottleDialog extends AlertDialog {

    public TextView dialog_bottle_count;
    public TextView dialog_bottle_content;
    public ImageView dialog_bottom_ok_icon;
    public TextView dialog_bottle_ok;
    public TextView dialog_notify;
    public LinearLayout dialog_bottom_ok_layout;
    public Context context;
    public Unbinder unbinder;
    public DataTurntable turntable;
    /**
     * Optional listener set from outside; onUsed fires after a bottle is used successfully, and
     * onClose fires when the close button is tapped.
     */
    public EnergyBottleCallback callback;

    // 112 或 111，决定按钮文案和点击后的流程
    public int bottleType = 112;

    /**
     * Null until loaded; while null, updateView shows only the bottleType state and leaves the
     * count text as laid out.
     */
    public DataEnergyBottle energyBottle;

    public EnergyBottleDialog(Context context, int bottleType, DataTurntable turntable) {
        super(context, 0);
        this.bottleType = bottleType;
        this.turntable = turntable;
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_energy_bottle, null, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs before any data arrives, so energyBottle is null and the dialog starts in the plain
        // bottleType state.
        updateView();

        // A transparent background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(dismissListener);

        int x = AdPicker.dp2px(getContext(), 12f);
        int y = 0;
        // Horizontal inset of x, from 12 dp, on both sides, and none above or below.
        setView(view, x, y, x, y);

        TurntableService service = TurntableService.instance;
        String activityId = String.valueOf(turntable.activity_id);
        EnergyBottleLoadCallback loadCallback = new EnergyBottleLoadCallback(this);
        // Loads the bottle state for this activity; success and error both reach loadCallback
        // through the notifier wrappers.
        RxUtils.applySchedulers(service.api.getEnergyBottle(activityId))
                .subscribe(new RpcResultNotifier(service, loadCallback), new ThrowableNotifier(service, loadCallback));
    }

    public interface EnergyBottleCallback {
        void onUsed();
        void onClose();
    }

    /**
     * Consumes one bottle on the server; only errno 0 notifies onUsed and closes the dialog, so
     * any other errno leaves it open with no callback.
     */
    public void useBottle() {
        TurntableService service = TurntableService.instance;
        String activityId = String.valueOf(turntable.activity_id);
        RpcResultCallback<RpcResult> useCallback = new RpcResultCallback<RpcResult>() {
            @Override
            public void onResult(RpcResult<RpcResult> data) {
                if (data.errno == 0) {
                    if (callback != null) {
                        callback.onUsed();
                    }
                    dismiss();
                }
            }
        };
        RxUtils.applySchedulers(service.api.consumeEnergy(activityId))
                .subscribe(new EnergyBottleResultDelegate(service, useCallback), new ThrowableSender(service, useCallback));
    }

    /**
     * Countdown state when a timer runs and either no bottles are left or this is a claim dialog.
     * Otherwise the button text depends on bottleType. The 111 path takes a missing
     * turntable.extra_award as no draws left.
     */
    public void updateView() {
        // Example: 112 with is_time 1 and 3 bottles skips this branch and gets the normal 112
        // text, while 111 with is_time 1 takes it whatever the count.
        if(energyBottle != null && energyBottle.is_time == 1
                && (energyBottle.bottle_num <= 0 || bottleType == 111)) {
            dialog_bottle_ok.setEnabled(true);
            dialog_notify.setVisibility(View.VISIBLE);

            dialog_bottom_ok_icon.setVisibility(View.VISIBLE);
            dialog_bottom_ok_icon.setBackgroundResource(R.mipmap.energy_dialog_countdown);

            if(energyBottle.limit_second > 0) {
                // A timer starts only when limit_second is positive; it ticks at once and then
                // each second into EnergyBottleCountdownConsumer, which receives this dialog.
                timerSubscription = RxUtils.applySchedulers(Observable.interval(0, 1000, TimeUnit.MILLISECONDS))
                        .subscribe(new EnergyBottleCountdownConsumer(this));
            }
        } else {
            //normal
            if (bottleType == 112){
                dialog_bottle_ok.setText("立即使用");
                dialog_bottom_ok_icon.setVisibility(View.GONE);
            }
            else if (bottleType == 111) {
                dialog_bottle_content.setText("每4小时有3次获得能量瓶的机会\n使用一个能量瓶可加速获得6次抽奖机会");
                if(turntable.extra_award == null || turntable.extra_award.num == 0) {
                    //赠送0瓶广告瓶子
                    dialog_bottle_ok.setText("领取并使用");
                } else {
                    dialog_bottle_ok.setText("立即领取");
                }
                dialog_bottom_ok_icon.setVisibility(View.VISIBLE);
                dialog_bottom_ok_icon.setBackgroundResource(R.mipmap.energy_dialog_get);
            }
        }
        if (energyBottle != null){
            // The count is written only once data has loaded, as X followed by bottle_num, e.g.
            // X3.
            RxUtils.appendAndSetText(RxUtils.newBuilder("X"), energyBottle.bottle_num, dialog_bottle_count);
        }
    }

    public Disposable timerSubscription;

    /**
     * Disposes and clears the timer; calling it again, or with no timer, does nothing.
     */
    public void cancelCountdown() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * Releases the timer and the view bindings on every dismiss; afterwards the view fields are
     * null, so updateView would throw.
     */
    public OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (timerSubscription != null && !timerSubscription.isDisposed()) {
                timerSubscription.dispose();
                timerSubscription = null;
            }
            if(unbinder != null) {
                unbinder.unbind();
            }
        }
    };

    /**
     * If ad_list is null, or the bottle state has not loaded (its query is out or failed), the OK
     * area does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_bottom_ok_layout:
                //看了广告再领取
                if (turntable.ad_list != null && energyBottle != null) {
                    // 计时中只有 112 类型且还有瓶子时才继续
                    if (energyBottle.is_time == 1) {
                        // This gate blocks exactly the cases where updateView showed the countdown
                        // state: with is_time 1, type 111 is always blocked, and 112 only when
                        // bottle_num is 0 or less.
                        if (!(bottleType == 112 && energyBottle.bottle_num > 0)) {
                            return;
                        }
                    }
                    // A null ad or an empty code ends the click without any request.
                    Ad ad = AdPicker.pickRewardAd(turntable.ad_list);
                    if (ad != null && !TextUtils.isEmpty(ad.code)) {
                        // context must be an Activity for this cast; launch returns at once, so
                        // the use or claim request below goes out in the same click.
                        RewardVideoActivity.launch((Activity) context, ad.code, turntable.activity_id + "");
                        if (bottleType == 112) {
                            useBottle();
                        } else if (bottleType == 111) {
                            // 看完广告领取能量瓶
                            TurntableService service = TurntableService.instance;
                            String activityId = String.valueOf(turntable.activity_id);
                            EnergyBottleClaimCallback claimCallback = new EnergyBottleClaimCallback(this);
                            // Claims a bottle for this activity; the result and any error go to
                            // claimCallback, which holds this dialog.
                            RxUtils.applySchedulers(service.api.runEnergyBottle(activityId))
                                    .subscribe(new EnergyBottleResultForwarder(service, claimCallback), new ThrowableForwarder(service, claimCallback));
                        }
                    }
                }
                break;
            case R.id.dialog_close:
                if (callback != null) {
                    // The listener is told before dismissing, so onClose runs while the views are
                    // still bound.
                    callback.onClose();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
