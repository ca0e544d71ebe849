/*
 * Runs a prize wheel screen. onCreate binds the views, picks the activity id and sets up the grid,
 * insets and notice flipper, then starts the first load. Each load stores the reply in turntable
 * and calls updateViews, which fills the wheel, the prize grid, the counters and the notices.
 * updateViews may also start a one-second countdown or open the gift dialog. A draw asks the
 * server for a result, adds prize details from page_content and spins the wheel; LuckEndListener
 * then reads raffleResult when the wheel stops. Every request sits in one CompositeDisposable,
 * which onDestroy disposes along with the countdown.
 */
package com.zalteno.bubu.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableGift;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableNotice;
import com.zalteno.bubu.rpc.data.turntable.DataTurntablePrize;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableRaffleRet;
import com.zalteno.bubu.turntable.EnergyBottleDialog;
import com.zalteno.bubu.turntable.LuckyView;
import com.zalteno.bubu.turntable.TurntableGiftDialog;
import com.zalteno.bubu.turntable.TurntableNoteDialog;
import com.zalteno.bubu.turntable.TurntablePrizeAdapter;
import com.zalteno.bubu.turntable.TurntableRuleDialog;
import com.zalteno.bubu.turntable.TurntableWinningRecordDialog;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.rpc.request.RpcResultReporter;
import app.rpc.request.ThrowableReporter;
import app.rpc.request.TurntableErrorLogger;
import app.rpc.request.TurntableResultPublisher;
import app.rpc.request.TurntableResultPusher;
import app.rpc.request.TurntableService;
import app.network.RpcResultCallback;
import app.network.transform.RpcTransformer;
import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TurntableActivity extends BaseActivity {

    public ConstraintLayout turntable_root;
    public ImageView turntable_back;
    public ImageView turntable_top_content;//转盘上面的内容
    public LuckyView turntable_content_view;//转盘主内容
    public TextView turntable_activity_content;
    public RecyclerView turntable_prize_grid;
    public TextView turntable_rest_times;
    public LinearLayout turntable_countdown_layout;
    public TextView turntable_count_down;
    public TextView turntable_count_down_times;
    public TextView turntable_energy_bottle_count;
    public TextView turntable_activity_title;
    public LinearLayout turntable_notice_layout;
    public ViewFlipper turntable_notice_container;
    public Unbinder unbinder;

    public TurntablePrizeAdapter prizeAdapter;
    /**
     * Latest wheel data, replaced by each load's reply; null until the first reply arrives, so
     * handlers that open dialogs check it first.
     */
    public DataTurntable turntable;
    /**
     * Set by the raffle callback before the wheel spins and cleared by LuckEndListener once it has
     * acted, so it is non-null only between a draw reply and the wheel stopping.
     */
    public DataTurntableRaffleRet raffleResult;
    /**
     * Null or disposed means no ticker is running; updateViews checks this so repeated loads never
     * start a second ticker.
     */
    public Disposable countDownSubscription;
    /**
     * Holds each load, draw and gift request so onDestroy can dispose them all at once.
     */
    public CompositeDisposable requests = new CompositeDisposable();

    /**
     * Sent with both getTurntable and runTurntable; onCreate replaces it only when the router
     * returns a positive id.
     */
    public String activityId = "5010";//默认是5010

    /**
     * Handles every view bound in TurntableActivity_ViewBinding. Dialogs get the current
     * turntable, which stays null until the first load returns; until then only back and the
     * rules respond.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.turntable_back:
                this.finish();
                break;
            case R.id.turntable_rule:
                TurntableRuleDialog ruleDialog = new TurntableRuleDialog(this, turntable);
                ruleDialog.show();
                break;
            case R.id.turntable_luck_chance:
                if (turntable != null) {
                    showLuckChanceDialog();
                }
                break;
            case R.id.turntable_winning_record:
                if (turntable != null) {
                    TurntableWinningRecordDialog winningRecordDialog = new TurntableWinningRecordDialog(this, turntable);
                    winningRecordDialog.show();
                }
                break;
            case R.id.turntable_gift:
                if (turntable != null) {
                    showGiftDialog();
                }
                break;
            case R.id.turntable_rest_layout:
            case R.id.turntable_energy_bottle_layout:
                if (turntable != null) {
                    // A draw runs only while draws remain. For example, num 0 with energy_bottle 2
                    // opens the energy bottle dialog, and num 0 with energy_bottle 0 opens the
                    // luck chance dialog; a null extra_award does nothing.
                    if (turntable.extra_award != null && turntable.extra_award.num > 0) {
                        raffle();
                    } else {
                        if (turntable.extra_award != null) {
                            if (turntable.extra_award.energy_bottle > 0) {
                                showEnergyBottleDialog();
                            } else {
                                showLuckChanceDialog();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdPicker.initWindow(this);
        // Below API 23 the status bar gets a colour; from 23 on, light mode is set instead.
        // initViews follows the same split and adds the status bar height to top margins only from
        // 23 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AdPicker.setStatusBarColor(this, R.color.turntable_violet);
        } else {
            AdPicker.setStatusBarLightMode(this);
        }
        setContentView(R.layout.activity_turntable);
        // Fills the view fields through TurntableActivity_ViewBinding, so it must come after
        // setContentView and before initViews, which reads those fields.
        unbinder = ButterKnife.bind(this);
        DeviceInfo.updateScreenSize(this);

        // This local int hides the String field. Only a positive id replaces the default, so 42
        // becomes "42", while 0 or a negative value keeps "5010".
        int activityId = ActivityRouter.findActivityId(10);
        if (activityId > 0) {
            this.activityId = String.valueOf(activityId);
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Stops the one-second ticker and the requests so they no longer touch views once the
        // screen is gone.
        cancelCountDown();
        requests.dispose();
    }

    /**
     * 转盘接口
     */
    public void loadTurntable() {
        TurntableService service = TurntableService.instance;
        RpcResultCallback<DataTurntable> callback = new RpcResultCallback<DataTurntable>() {
            @Override
            public void onResult(RpcResult<DataTurntable> result) {
                // Stores the reply's data as is and redraws from it; updateViews reads turntable
                // without a null check.
                turntable = result.data;
                updateViews();
            }
        };
        requests.add(RxUtils.applySchedulers(service.api.getTurntable(activityId))
                .subscribe(new TurntableResultPublisher(service, callback), new TurntableErrorLogger(service)));
    }

    /**
     * 抽奖
     */
    public void raffle() {
        TurntableService service = TurntableService.instance;
        RpcResultCallback<DataTurntableRaffleRet> callback = new RpcResultCallback<DataTurntableRaffleRet>() {
            @Override
            public void onResult(RpcResult<DataTurntableRaffleRet> result) {
                // With data present, the draw goes on to spin; the errno branch runs only when
                // data is null.
                if (result.data != null) {
                    raffleResult = result.data;
                    // Ad results skip the prize lookup; LuckEndListener sends them to the gift
                    // dialog rather than the win notice.
                    if (!raffleResult.isAd()) {
                        for (int i = 0; i < turntable.page_content.size(); i++) {
                            DataTurntablePrize prize = turntable.page_content.get(i);
                            // Matching is by pos, so the order sortPrizes left does not matter.
                            // Details are copied only when the server sent num 0. With
                            // extra_award.num at 3, day_unfinish_num becomes 2, counting the draw
                            // just used.
                            if (prize.pos == raffleResult.pos && raffleResult.num == 0) {
                                raffleResult.num = prize.num;
                                raffleResult.icon = prize.icon;
                                raffleResult.day_unfinish_num = turntable.extra_award.num - 1;
                                break;
                            }
                        }
                    }
                    // The wheel takes a zero-based slot, so pos 3 becomes slot 2. The spin starts
                    // only after raffleResult is set, because the end listener reads it.
                    turntable_content_view.setLuckNum(result.data.pos - 1);
                    turntable_content_view.startAnimation();
                } else if (result.errno != 0) {
                    // A failed draw with an empty errmsg shows nothing, and errno 0 with null data
                    // is ignored too.
                    if (!TextUtils.isEmpty(result.errmsg)) {
                        AdPicker.showToast(TurntableActivity.this, result.errmsg, Toast.LENGTH_SHORT);
                    }
                }
            }
        };
        requests.add(RxUtils.applySchedulers(service.api.runTurntable(activityId))
                .subscribe(new TurntableResultPusher(service, callback), new TurntableErrorLogger(service)));
    }

    /**
     * 奖品赠送情况
     */
    public void showGiftDialog() {
        TurntableService service = TurntableService.instance;
        // Reads turntable without a check. Callers reach this only after a load, either through
        // updateViews, the draw's end listener, or onClick, which checks for null.
        String giftActivityId = String.valueOf(turntable.activity_id);
        RpcResultCallback<ArrayList<DataTurntableGift>> callback = new RpcResultCallback<ArrayList<DataTurntableGift>>() {
            @Override
            public void onResult(RpcResult<ArrayList<DataTurntableGift>> result) {
                // On success a reload starts, and the dialog opens with the turntable held at this
                // moment plus the returned gift list; a non-zero errno opens the note dialog
                // instead.
                if (result.errno == 0) {
                    loadTurntable();
                    TurntableGiftDialog dialog = new TurntableGiftDialog(TurntableActivity.this, turntable, result.data);
                    dialog.show();
                } else {
                    TurntableNoteDialog noteDialog = new TurntableNoteDialog(TurntableActivity.this);
                    noteDialog.show();
                }
            }
        };
        requests.add(RxUtils.applySchedulers(service.api.getDayAwards(giftActivityId))
                .subscribe(new RpcResultReporter(service, callback), new ThrowableReporter(service, callback)));
    }

    /**
     * 游戏机会说明
     */
    public void showLuckChanceDialog() {
        EnergyBottleDialog luckChanceDialog = new EnergyBottleDialog(this, 111, turntable);
        // Using an item changes the draw or bottle counts, so onUsed reloads to redraw them;
        // closing needs no action.
        luckChanceDialog.callback = new EnergyBottleDialog.EnergyBottleCallback() {
            @Override
            public void onUsed() {
                loadTurntable();
            }

            @Override
            public void onClose() {

            }
        };
        luckChanceDialog.show();
    }

    /**
     * 能量瓶说明
     */
    public void showEnergyBottleDialog() {
        EnergyBottleDialog energyBottleDialog = new EnergyBottleDialog(this, 112, turntable);
        // Same reload-on-use as the luck chance dialog; only the type number passed to the dialog
        // differs.
        energyBottleDialog.callback = new EnergyBottleDialog.EnergyBottleCallback() {
            @Override
            public void onUsed() {
                loadTurntable();
            }

            @Override
            public void onClose() {

            }
        };
        energyBottleDialog.show();
    }

    public void initViews() {
        prizeAdapter = new TurntablePrizeAdapter(this);
        // Two columns. The decoration gives even positions (left column) 15dp outside and 7dp
        // inside, and mirrors that for odd positions, so columns sit 14dp apart and every cell has
        // 15dp below.
        turntable_prize_grid.setLayoutManager(new GridLayoutManager(this, 2));
        turntable_prize_grid.setAdapter(prizeAdapter);
        // Nested scrolling is off so the grid scrolls with its parent rather than on its own.
        turntable_prize_grid.setNestedScrollingEnabled(false);
        turntable_prize_grid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.right = AdPicker.dp2px(TurntableActivity.this, 7.0F);
                    outRect.left = AdPicker.dp2px(TurntableActivity.this, 15.0F);
                } else {
                    outRect.left = AdPicker.dp2px(TurntableActivity.this, 7.0F);
                    outRect.right = AdPicker.dp2px(TurntableActivity.this, 15.0F);
                }
                outRect.bottom = AdPicker.dp2px(TurntableActivity.this, 15.0F);
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the root fits system windows; from 23 on, the margins below make room
            // for the status bar instead.
            turntable_root.setFitsSystemWindows(true);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) turntable_back.getLayoutParams();
        // From API 23 the back button sits 10dp below the status bar. For example, a 72px bar plus
        // 30px for 10dp at 3x gives a 102px top margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.topMargin = DeviceInfo.getStatusBarHeight(this) + AdPicker.dp2px(this, 10.0F);
        } else {
            layoutParams.topMargin = AdPicker.dp2px(this, 10.0F);
        }
        layoutParams.leftMargin = AdPicker.dp2px(this, 10.0F);
        turntable_back.setLayoutParams(layoutParams);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams = (ConstraintLayout.LayoutParams) turntable_top_content.getLayoutParams();
            layoutParams.topMargin = DeviceInfo.getStatusBarHeight(this);
            turntable_top_content.setLayoutParams(layoutParams);
        }

        // Notices slide in from the bottom and out at the top, one every 7000 ms, and flipping
        // starts on its own once views are added.
        turntable_notice_container.setInAnimation(this, R.anim.push_bottom_in);
        turntable_notice_container.setOutAnimation(this, R.anim.push_top_out);
        turntable_notice_container.setFlipInterval(7 * 1000);
        turntable_notice_container.setAutoStart(true);

        // The end listener is set before the first load, so it is in place before any draw can
        // spin the wheel.
        turntable_content_view.setLuckAnimationEndListener(new LuckEndListener(this));

        // The load comes last, so its reply finds the adapter, decoration and listener already set
        // up.
        loadTurntable();
    }

    public void updateViews() {
        // Reorders first so the wheel receives the prizes in its own order.
        sortPrizes();

        turntable_content_view.setLuckyPrizes(turntable.page_content);
        if (turntable.extra_award != null) {
            // The grid is replaced wholesale from extra_award.list; with no extra_award it keeps
            // whatever it last showed.
            prizeAdapter.prizes.clear();
            prizeAdapter.prizes.addAll(turntable.extra_award.list);
            prizeAdapter.notifyDataSetChanged();
            RxUtils.appendAndSetText(RxUtils.newBuilder("X"), turntable.extra_award.energy_bottle, turntable_energy_bottle_count);
        }

        turntable_activity_title.setText(turntable.activity_name);
        StringBuilder builder = RxUtils.newBuilder("活动时间：");
        // start_time and end_time are seconds. Multiplying by the long literal 1000l gives
        // milliseconds as a long, so the product cannot overflow int.
        builder.append(AdPicker.formatDate(turntable.start_time * 1000l, "yyyy.MM.dd"))
                .append(" - ")
                .append(AdPicker.formatDate(turntable.end_time * 1000l, "yyyy.MM.dd"));
        turntable_activity_content.setText(builder.toString());

        // The countdown shows only when no draws remain and an end date is set. The ticker starts
        // only if none is live, so each reload reuses the running one.
        if (turntable.extra_award != null && turntable.extra_award.num <= 0 && turntable.extra_award.end_date > 0) {
            turntable_rest_times.setVisibility(View.GONE);
            turntable_countdown_layout.setVisibility(View.VISIBLE);
            RxUtils.appendAndSetText(RxUtils.newBuilder("送"), turntable.send_times, "次", turntable_count_down_times);
            if (countDownSubscription == null || countDownSubscription.isDisposed()) {
                startCountDown();
            }
        } else {
            // Draws remain or there is no end date, so any running countdown is stopped. Without
            // an extra award no draws are known, so 0 shows.
            cancelCountDown();
            RxUtils.appendAndSetText(RxUtils.newBuilder("剩余"), turntable.extra_award != null ? turntable.extra_award.num : 0, "次", turntable_rest_times);
            turntable_rest_times.setVisibility(View.VISIBLE);
            turntable_countdown_layout.setVisibility(View.GONE);
        }

        if (turntable.notices != null && turntable.notices.size() > 0) {
            turntable_notice_layout.setVisibility(View.VISIBLE);
            // Flipping is stopped and old views removed before adding, so notices from an earlier
            // load do not pile up; flipping restarts after all are added.
            turntable_notice_container.stopFlipping();
            turntable_notice_container.removeAllViews();

            for (DataTurntableNotice notice : turntable.notices) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_turntable_notice, null, false);
                TextView name = view.findViewById(R.id.turntable_notice_name);
                TextView content = view.findViewById(R.id.turntable_notice_content);
                name.setText(notice.nickname);
                content.setText(notice.title);

                turntable_notice_container.addView(view);
            }
            turntable_notice_container.startFlipping();
        } else {
            turntable_notice_layout.setVisibility(View.GONE);
        }

        // Runs on every load whose reply has is_day_award false.
        if (!turntable.is_day_award) {
            showGiftDialog();
        }
    }

    /**
     * 把8个奖品重新排成转盘的顺时针顺序
     */
    public void sortPrizes() {
        // Runs only with exactly 8 prizes; any other count leaves page_content untouched. Old
        // order [a0..a7] becomes [a0, a1, a2, a4, a7, a6, a5, a3].
        if (turntable.page_content != null && turntable.page_content.size() == 8) {
            ArrayList<DataTurntablePrize> list = new ArrayList<>();
            list.add(turntable.page_content.get(0));
            list.add(turntable.page_content.get(1));
            list.add(turntable.page_content.get(2));
            list.add(turntable.page_content.get(4));
            list.add(turntable.page_content.get(7));
            list.add(turntable.page_content.get(6));
            list.add(turntable.page_content.get(5));
            list.add(turntable.page_content.get(3));

            // The list is refilled in place, so the same list object that turntable holds is
            // reordered.
            turntable.page_content.clear();
            turntable.page_content.addAll(list);
        }
    }

    public void startCountDown() {
        // The first tick fires at once, then once every 1000 ms, so the label is filled without
        // waiting a second.
        countDownSubscription = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(new RpcTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Remaining time is end_date minus now, both in seconds. For example, an
                        // end_date 100 s ahead shows formatTime(100).
                        int currentTime = (int) (System.currentTimeMillis() / 1000);
                        int seconds = turntable.extra_award.end_date - currentTime;
                        if (seconds <= 0) {
                            // At zero or below, the ticker stops before the reload, so its reply
                            // can choose between draws and a fresh countdown.
                            cancelCountDown();
                            loadTurntable();
                        } else {
                            turntable_count_down.setText(AdPicker.formatTime(seconds));
                        }
                    }
                });
    }

    public void cancelCountDown() {
        if (countDownSubscription != null && !countDownSubscription.isDisposed()) {
            countDownSubscription.dispose();
            // Nulling after dispose lets the null-or-disposed check in updateViews see that no
            // ticker runs.
            countDownSubscription = null;
        }
    }
}
