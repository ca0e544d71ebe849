/*
 * Builds the ranking header: the constructors inflate a layout into this RelativeLayout and let
 * ButterKnife fill the view fields, then setData shows the current user's winnings, avatar,
 * nickname and coins plus up to three ranked entries. setData also starts a once-per-second timer
 * that is handed the next local midnight. The timer's Disposable is shared between setData, which
 * starts one only when none is live, and onDetachedFromWindow, which disposes it.
 */
package com.zalteno.bubu.scratchcard.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRankInfo;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;

import app.scratchcard.CircleCropTransform;
import app.scratchcard.rank.ScratchCountdownConsumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ScratchCardRankHeaderView extends RelativeLayout {

    public Context context;
    public View rootView;
    public ScratchcardRankInfo rankInfo;

    public TextView txtMaxCash;
    public ImageView imageAvatar;
    public TextView txtNickname;
    public TextView txtCoin;
    public TextView txtTime;

    public ImageView imageTwoAvatar;
    public TextView txtTwoName;
    public TextView txtTwoNum;
    public TextView txtTwoRank;

    public ImageView imageOneAvatar;
    public TextView txtOneName;
    public TextView txtOneNum;
    public TextView txtOneRank;

    public ImageView imageThreeAvatar;
    public TextView txtThreeName;
    public TextView txtThreeNum;
    public TextView txtThreeRank;

    public Disposable subscription;

    public ScratchCardRankHeaderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ScratchCardRankHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ScratchCardRankHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // With this as parent, the inflated views are attached as children and inflate returns
        // this, so rootView is the header itself; bind has to come after inflate, since its
        // required lookups search rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_scratch_card_rank_header, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * rankInfo and its user_info must be non-null; list may be null or short, and a podium row
     * past its size keeps whatever it showed before.
     */
    public void setData(ScratchcardRankInfo rankInfo) {
        this.rankInfo = rankInfo;
        RxUtils.appendAndSetText(RxUtils.newBuilder("￥"), this.rankInfo.win_money, txtMaxCash);
        Glide.with(context).load(this.rankInfo.user_info.head_img).transform(new CircleCropTransform(context)).into(imageAvatar);
        txtNickname.setText(this.rankInfo.user_info.nick_name);
        RxUtils.appendAndSetText(new StringBuilder(), this.rankInfo.user_info.coin, "", txtCoin);
        // Entry 0 is rank 1 and each row has its own size check, so a two-item list fills ranks 1
        // and 2 and leaves rank 3 untouched.
        if (this.rankInfo.list != null && this.rankInfo.list.size() > 0) {
            ScratchcardRankInfo.RankItem item = this.rankInfo.list.get(0);
            Glide.with(context).load(item.icon).transform(new CircleCropTransform(context)).into(imageOneAvatar);
            txtOneName.setText(item.name);
            RxUtils.appendAndSetText(new StringBuilder(), item.coin, "", txtOneNum);
            txtOneRank.setText("1");
        }

        if (this.rankInfo.list != null && this.rankInfo.list.size() > 1) {
            ScratchcardRankInfo.RankItem item = this.rankInfo.list.get(1);
            Glide.with(context).load(item.icon).transform(new CircleCropTransform(context)).into(imageTwoAvatar);
            txtTwoName.setText(item.name);
            RxUtils.appendAndSetText(new StringBuilder(), item.coin, "", txtTwoNum);
            txtTwoRank.setText("2");
        }

        if (this.rankInfo.list != null && this.rankInfo.list.size() > 2) {
            ScratchcardRankInfo.RankItem item = this.rankInfo.list.get(2);
            Glide.with(context).load(item.icon).transform(new CircleCropTransform(context)).into(imageThreeAvatar);
            txtThreeName.setText(item.name);
            RxUtils.appendAndSetText(new StringBuilder(), item.coin, "", txtThreeNum);
            txtThreeRank.setText("3");
        }

        // A second setData while the timer is live refreshes the texts but keeps the running timer
        // and the end time it was first given.
        if (subscription == null || subscription.isDisposed()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            // Formatting tomorrow's date without a time and parsing it back yields local midnight
            // at the start of tomorrow; at 15:30 the end is 8.5 hours away.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            String tomorrow;
            tomorrow = sdf.format(calendar.getTime());
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            long endSeconds = 0;
            try {
                endSeconds = sdf.parse(tomorrow).getTime() / 1000;
            } catch (ParseException e) {
                // If parsing fails, endSeconds stays 0 and the timer still starts with that value.
                e.printStackTrace();
            }
            // The first tick comes at once, then one per second on the schedulers RxUtils applies;
            // the consumer gets this view and the end as epoch seconds.
            subscription = RxUtils.applySchedulers(Observable.interval(0, 1000, TimeUnit.MILLISECONDS))
                    .subscribe(new ScratchCountdownConsumer(this, endSeconds));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The countdown ends with the view; a later setData starts a new one.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
