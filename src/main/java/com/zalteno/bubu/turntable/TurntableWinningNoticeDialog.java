/*
 * Announces a turntable win. The constructor fills the dialog from a raffle result, starts a
 * one-second ticker and loads an express ad, and onClick handles the double-reward and OK buttons.
 * Claiming goes through requestAward, which posts the award to TurntableService and then either
 * reloads the turntable through winningCallback or updates the shown amounts for a doubled prize.
 * doubleRewarded, timerSubscription and the bound views are shared by these paths, and dismissing
 * the dialog unbinds the views and stops the ticker.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableRaffleRet;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.device.DeviceInfo;
import app.network.RpcResultCallback;
import app.rpc.request.RpcResultReporter;
import app.rpc.request.TurntableErrorLogger;
import app.rpc.request.TurntableService;
import app.util.RxUtils;
import app.start.ui.TurntableNoticeListener;
import app.turntable2.WinningNoticeCountdownConsumer;
import app.turntable2.WinningNoticeRefreshConsumer;
import common.util.AdPicker;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/*
 * 抽奖获奖
 */
public class TurntableWinningNoticeDialog extends AlertDialog {
  /**
   * Set by the caller; when it is non-null it must be a TurntableNoticeListener, because both
   * reload paths cast it to reach the turntable activity.
   */
  public WinningCallback winningCallback;
  public NativeExpressAdLoader adLoader;

  public interface WinningCallback {
  }

  public Animation rotateAnimation = null;
  public int maxRestTimes = 3;
  public TextView prize_fragment_count;
  public ImageView prize_fragment_icon;
  public TextView prize_fragment_name;
  public ImageView prize_shinning;
  public ImageView fragment_icon;
  public TextView fragment_count;
  public TextView winning_rest_times;
  public LinearLayout winning_ad_layout;
  public TextView winning_ok;
  public NestedScrollView winning_bg;
  public TextView winning_double;
  public TextView winning_double_text;
  public LinearLayout winning_fragment_layout;
  public Context context;
  public DataTurntableRaffleRet raffleRet;
  public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
    @Override public void onDismiss(DialogInterface dialog) {
      if (unbinder != null) unbinder.unbind();
      if (timerSubscription != null && !timerSubscription.isDisposed()) {
        timerSubscription.dispose();
        timerSubscription = null;
      }
    }
  };
  public Unbinder unbinder;
  /**
   * Turns true once a doubled award succeeds, so the OK button then reloads the turntable instead
   * of claiming a second time.
   */
  public boolean doubleRewarded;
  /**
   * Handle for the one-second ticker; it is nulled once disposed, so the dismiss listener and
   * disposeTimer can both run without disposing twice.
   */
  public Disposable timerSubscription;

  public TurntableWinningNoticeDialog(Context context, DataTurntableRaffleRet raffleRet) {
    super(context, 0);
    this.context = context;
    this.raffleRet = raffleRet;
    this.adLoader = new NativeExpressAdLoader(AdFactory.getAdManager().createAdNative(getContext()),
        (Activity) context);
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_turntable_winning_notice, null,
            false);
    // Every bound view is null until this line, so all the layout and setText work below must
    // follow it.
    unbinder = ButterKnife.bind(this, view);
    ConstraintLayout.LayoutParams winning_bgParams =
        (ConstraintLayout.LayoutParams) winning_bg.getLayoutParams();
    // The multiplication comes first in this integer arithmetic: a 1920-pixel screen gives 1920 *
    // 145 / 192 = 1450.
    winning_bgParams.height = DeviceInfo.screenHeight * 145 / 192;
    winning_bg.setLayoutParams(winning_bgParams);
    if (!TextUtils.isEmpty(raffleRet.icon)) {
      Glide.with(this.context).load(raffleRet.icon).into(fragment_icon);
      Glide.with(this.context).load(raffleRet.icon).into(prize_fragment_icon);
    }
    fragment_count.setText(raffleRet.user_num + " / " + raffleRet.num);

    // For a coin prize the count and the fragment row are hidden; their text is still set below
    // but not shown.
    if (raffleRet.is_coin) {
      //如果是奖励金币
      prize_fragment_count.setVisibility(View.GONE);
      winning_fragment_layout.setVisibility(View.GONE);
    }
    prize_fragment_count.setText("X" + raffleRet.award_coin);
    prize_fragment_name.setText(raffleRet.award_name);
    rotateAnimation =
        AnimationUtils.loadAnimation(this.context, R.anim.anim_rotate_limit_time);

    prize_shinning.setVisibility(View.VISIBLE);
    prize_shinning.setAnimation(rotateAnimation);

    winning_rest_times.setText(raffleRet.day_unfinish_num + "");

    winning_double_text.setText("X" + raffleRet.multiple);
    // A multiple of 0 or 1 hides the double button and its label, so a tap on winning_double can
    // only come when multiple is at least 2.
    if (raffleRet.multiple < 2) {
      //不需要双倍
      winning_double.setVisibility(View.GONE);
      winning_double_text.setVisibility(View.GONE);
    }
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    setOnDismissListener(dismissListener);
    int padding = AdPicker.dp2px(getContext(), 10);
    setView(view, padding, 0, padding, 0);

    Observable<Long> timerObservable =
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS);
    timerSubscription =
        RxUtils.applySchedulers(timerObservable).subscribe(new WinningNoticeCountdownConsumer(this));
    ArrayList<Ad> ads = raffleRet.ad_list;
    if (ads != null) {
      Ad ad = AdPicker.pickAd(ads);
      if (ad != null) {
        adLoader.loadExpressAd(ad.code, raffleRet.activity_id, winning_ad_layout);
      }
    }
  }

  /*
   * 获奖
   */
  public void requestAward(final boolean isDouble) {
    // The type string tells the server whether this claim is the doubled one; award_coin and
    // multiple are sent with it.
    String prize_type = "normal";
    if (isDouble) {
      prize_type = "double";
    }
    TurntableService service = TurntableService.instance;
    RpcResultCallback<AwardInfo> resultCallback = new RpcResultCallback<AwardInfo>() {
      @Override public void onResult(RpcResult<AwardInfo> data) {
        // The normal path touches no views, which matters because the result may arrive after
        // winning_ok has dismissed, and so unbound, the dialog.
        if (!isDouble) {
          WinningCallback callback =
              winningCallback;
          if (callback != null) {
            ((TurntableNoticeListener) callback).endListener.activity.loadTurntable();
          }
        } else {
          //双倍领取成功, 更新显示
          doubleRewarded =
              true;
          winning_double.setVisibility(View.GONE);
          winning_double_text.setVisibility(View.GONE);
          winning_rest_times.setText(raffleRet.day_unfinish_num + "");
          // Amounts are recomputed locally: award_coin 20 with multiple 2 shows X40, and with
          // user_num 5 and num 100 the count reads 45 / 100.
          prize_fragment_count.setText("X" + raffleRet.award_coin * raffleRet.multiple);
          fragment_count.setText((raffleRet.award_coin * raffleRet.multiple + raffleRet.user_num) +
              " / " + raffleRet.num);
          if (raffleRet.is_coin) {
            // For coin prizes the name shows the amount returned by the server rather than the
            // locally computed product.
            prize_fragment_name.setText(
                data.data.award_coin + "金币");
          }
        }
      }
    };
    RxUtils.applySchedulers(service.api.awardTurntable(raffleRet.activity_id, prize_type,
        raffleRet.award_id, raffleRet.award_coin, raffleRet.multiple))
        .subscribe(new RpcResultReporter(service, resultCallback), new TurntableErrorLogger(service));
  }

  /**
   * Stops the ticker and nulls the handle, so a repeated call or a later dismiss does nothing
   * further.
   */
  public void disposeTimer() {
    if (timerSubscription != null && !timerSubscription.isDisposed()) {
      timerSubscription.dispose();
      timerSubscription = null;
    }
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.winning_double://双倍
        //双倍奖励先播放激励视频广告
        ArrayList<Ad> ad_list = raffleRet.ad_list;
        if (ad_list != null) {
          Ad ad = AdPicker.pickRewardAd(ad_list);
          // The reward video starts only when a reward ad with a non-empty code exists; otherwise
          // the tap does nothing.
          if (ad != null && !TextUtils.isEmpty(ad.code)) {
            RewardVideoActivity.launch((Activity) context, ad.code,
                raffleRet.activity_id);
            // Three seconds after the video is launched, this dialog is handed to
            // WinningNoticeRefreshConsumer.
            Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribe(new WinningNoticeRefreshConsumer(this));
          }
        }
        break;
      case R.id.winning_ok://确定
        // Before any doubled claim, the OK tap claims the normal prize; after one, the award is
        // already granted and only the turntable is reloaded.
        if (!doubleRewarded) {
          //需要获奖
          requestAward(false);
        } else {
          WinningCallback callback =
              winningCallback;
          if (callback != null) {
            ((TurntableNoticeListener) callback).endListener.activity.loadTurntable();
          }
        }
        // Dismissal runs the dismiss listener, which unbinds the views and disposes the ticker,
        // whichever branch ran.
        dismiss();
        break;
    }
  }
}
