/*
 * Full-screen dialog that fetches the user's win state for today each time it is shown and fills
 * its content area with one of three views. A won day shows the end view. A day still short of its
 * win count shows a progress view. An unwon day that has reached the count shows a notice whose
 * button claims the award. The button listeners are separate classes that hold this dialog and
 * call back into cancel, dismiss or claimAward.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardTodayWinInfo;
import com.zalteno.jidianzhang.R;

import app.aop.ClickFilter;
import app.device.ActivityRouter;
import app.network.RpcResultCallback;
import app.rpc.request.ScratchAwardErrorLogger;
import app.rpc.request.ScratchcardRepository;
import app.rpc.request.RpcResultPublisher;
import app.util.RxUtils;

public class ScratchCardAwardDialog extends Dialog implements View.OnClickListener {

    /**
     * Static part for this class's own onClick, built once when the class loads.
     */
    public static final org.aspectj.lang.JoinPoint.StaticPart CLICK_JOIN_POINT;

    public Context context;
    public RelativeLayout contentLayout;
    public View rootView;

    /**
     * Holds the latest successful fetch; it stays null until the first result arrives.
     */
    public ScratchcardTodayWinInfo todayWinInfo;

    /**
     * Read only when the views are built, so it must be assigned before show; otherwise they
     * display 0.
     */
    public int myCoin;   // 我的金豆数

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ScratchCardAwardDialog.java", ScratchCardAwardDialog.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalteno.bubu.scratchcard.ScratchCardAwardDialog", "android.view.View", "v", "",
                        "void"), 360);
    }

    public ScratchCardAwardDialog(Context context) {
        super(context);
        this.context = context;

        // The title feature is requested again in onCreate, before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
        ClickFilter.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        // repeated clicks within the filter interval are dropped
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            ClickFilter.lastClickTime = System.currentTimeMillis();
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The fetch starts from onShow, so each reopening refreshes the content rather than
        // reusing the earlier result.
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                loadTodayWinInfo();
            }
        });
        setCancelable(true);
        // Inflated without a parent, so the root's own layout_ attributes are dropped and the
        // window size set in onStart governs.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scratchcard_award, null);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.relative_scratch_card_award_main);

        this.setContentView(rootView);
    }

    @Override
    public void onStart() {
        // A transparent background, so only the inflated layout is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 加载用户在当前玩法下当天的赢金豆信息
     */
    public final void loadTodayWinInfo() {
        // The id is looked up the same way as in claimAward, then turned into text for the
        // request.
        int activity_id = ActivityRouter.findActivityId(11);
        ScratchcardRepository repository = ScratchcardRepository.instance;
        String activityIdText = RxUtils.concat(activity_id, "");
        RpcResultCallback<ScratchcardTodayWinInfo> callback = new RpcResultCallback<ScratchcardTodayWinInfo>() {

                    @Override
                    public void onResult(RpcResult<ScratchcardTodayWinInfo> result) {
                        // A null result or null data leaves the dialog as it was, keeping any
                        // content it already had.
                        if (result != null && result.data != null) {
                            todayWinInfo = result.data;
                            // Clearing first keeps repeated shows from stacking views.
                            contentLayout.removeAllViews();

                            // The outer test and the one below are exact opposites, so each result
                            // adds exactly one view: is_win picks the end view, run_num below
                            // win_num picks the progress view, and any other case gets the notice.
                            // Example: run_num 2 of win_num 5 shows progress 2/5, while 5 of 5
                            // without a win shows the notice.
                            if (todayWinInfo.is_win || todayWinInfo.run_num < todayWinInfo.win_num) {
                                if (todayWinInfo.is_win) {
                                    View endView = LayoutInflater.from(context).inflate(R.layout.a_scratch_card_award_dialog_end, null);
                                    TextView myCoinText = (TextView) endView.findViewById(R.id.tv_scratchcard_award_end_num);
                                    myCoinText.setText(RxUtils.newBuilder("我的现金豆：").append(myCoin).toString());
                                    TextView maxCoinText = (TextView) endView.findViewById(R.id.tv_scratchcard_award_end_maxnum);
                                    maxCoinText.setText(RxUtils.newBuilder("").append(todayWinInfo.coin).toString());
                                    TextView closeTextView = (TextView) endView.findViewById(R.id.tv_scratchcard_award_end_continue);
                                    // Continue on the end view cancels and closes the dialog; the
                                    // more button goes to its own listener.
                                    closeTextView.setOnClickListener(new AwardDialogCancelClick(ScratchCardAwardDialog.this));
                                    TextView moreTextView = (TextView) endView.findViewById(R.id.tv_scratchcard_award_end_more);
                                    moreTextView.setOnClickListener(new AwardDialogClickListener(ScratchCardAwardDialog.this));
                                    contentLayout.addView(endView);
                                } else {
                                    View startView = LayoutInflater.from(context).inflate(R.layout.a_scratch_card_award_dialog_start, null);
                                    TextView numText = (TextView) startView.findViewById(R.id.tv_scratchcard_award_start_num);
                                    numText.setText(RxUtils.newBuilder("我的现金豆：").append(myCoin).toString());
                                    TextView title1Text = (TextView) startView.findViewById(R.id.tv_scratchcard_award_start_title1);
                                    RxUtils.appendAndSetText(new StringBuilder(), todayWinInfo.win_num, "", title1Text);
                                    TextView coinText = (TextView) startView.findViewById(R.id.tv_scratchcard_award_start_maxnum);
                                    RxUtils.appendAndSetText(new StringBuilder(), todayWinInfo.coin, "", coinText);
                                    ProgressBar startProgressBar = (ProgressBar) startView.findViewById(R.id.pb_scratchcard_award_start);
                                    // Max is set before progress because ProgressBar clamps
                                    // progress to the current maximum, which would cut a run_num
                                    // above the default 100.
                                    startProgressBar.setMax(todayWinInfo.win_num);
                                    startProgressBar.setProgress(todayWinInfo.run_num);
                                    TextView startProgressText = (TextView) startView.findViewById(R.id.tv_scratchcard_award_start_progress);
                                    startProgressText.setText(todayWinInfo.run_num + "/" + todayWinInfo.win_num);
                                    TextView continueTextView = (TextView) startView.findViewById(R.id.tv_scratchcard_award_start_continue);
                                    // Continue here only dismisses, so the dialog's cancel
                                    // listener does not run.
                                    continueTextView.setOnClickListener(new AwardDialogCloseClick(ScratchCardAwardDialog.this));

                                    contentLayout.addView(startView);
                                }
                            }

                            if (!todayWinInfo.is_win && todayWinInfo.run_num >= todayWinInfo.win_num) {
                                View noticeView = LayoutInflater.from(context).inflate(R.layout.a_scratch_card_award_dialog_notice, null);
                                TextView noticeNumText = (TextView) noticeView.findViewById(R.id.tv_scratchcard_award_notice_num);
                                RxUtils.appendAndSetText(new StringBuilder(), todayWinInfo.run_num, "", noticeNumText);
                                TextView maxNumText = (TextView) noticeView.findViewById(R.id.tv_scratchcard_award_notice_maxnum);
                                RxUtils.appendAndSetText(new StringBuilder(), todayWinInfo.coin, "", maxNumText);

                                TextView continueTextView = (TextView) noticeView.findViewById(R.id.tv_scratchcard_award_notice_continue);
                                // This button is the only path in this file that leads to
                                // claimAward.
                                continueTextView.setOnClickListener(new AwardDialogClaimClick(ScratchCardAwardDialog.this));

                                contentLayout.addView(noticeView);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                };
        RxUtils.applySchedulers(repository.api.getTodayWin(activityIdText))
                .subscribe(new RpcResultPublisher(repository, callback), new ScratchAwardErrorLogger(repository));
    }

    /**
     * 用户点击领取现金豆
     */
    public final void claimAward() {
        // Uses the same activity id as loadTodayWinInfo, so the claim targets the play whose state
        // was shown.
        int activity_id = ActivityRouter.findActivityId(11);
        ScratchcardRepository repository = ScratchcardRepository.instance;
        String activityIdText = RxUtils.concat(activity_id, "");
        RpcResultCallback<AwardInfo> callback = new RpcResultCallback<AwardInfo>() {

                    @Override
                    public void onResult(RpcResult<AwardInfo> result) {
                        // Any delivered result counts as success: the toast shows and the dialog
                        // closes without the result being inspected.
                        Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                };
        RxUtils.applySchedulers(repository.api.getTodayAward(activityIdText))
                .subscribe(new RpcResultPublisher(repository, callback), new ScratchAwardErrorLogger(repository));
    }
}
