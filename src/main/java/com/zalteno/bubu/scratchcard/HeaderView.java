/*
 * Shows the scratch-card header: a background image sized to the screen, a progress count, the
 * user's coin total and a time text. Construction inflates the layout into this view and lets
 * ButterKnife fill the four view fields. setContent then writes the texts from a ScratchcardInfo
 * and starts a one-second interval whose ticks go to ScratchCountdownConsumer.
 */
package com.zalteno.bubu.scratchcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;

import app.scratchcard.ScratchCountdownConsumer;
import app.device.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class HeaderView extends RelativeLayout {
    public Context context;
    public View rootView;

    public ImageView imageBG;
    public TextView txtTime;
    public TextView txtNum;
    public TextView txtEarn;

    /**
     * Holds the interval that setContent starts. setContent checks it so that repeated calls keep
     * a single ticker running.
     */
    public Disposable countdownSubscription;

    public ScratchcardInfo scratchcardInfo;
    public LayoutParams layoutParams;

    public HeaderView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    /**
     * Each constructor ends here. Inflating with this view as the root attaches the layout
     * directly, and bind must run before the fields are used.
     */
    public final void initView() {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_scratch_card_header, this);
        ButterKnife.bind(this, rootView);

        // The image is the full screen width with a 270:193 aspect ratio. For a 1080-pixel screen,
        // the height is 1080 * 193 / 270 = 772 pixels.
        layoutParams = new LayoutParams(DeviceInfo.screenWidth, (int) (DeviceInfo.screenWidth * 193.0F / 270.0F));
        imageBG.setLayoutParams(layoutParams);
    }

    public void setContent(ScratchcardInfo data) {
        this.scratchcardInfo = data;

        // Produces num, a slash, then total_num, e.g. 3/10. Both data and its extra_award must be
        // non-null.
        RxUtils.appendAndSetText(new StringBuilder().append(scratchcardInfo.extra_award.num).append("/"),
                scratchcardInfo.extra_award.total_num, txtNum);
        RxUtils.appendAndSetText(new StringBuilder(), scratchcardInfo.user_coin, "", txtEarn);

        if (countdownSubscription == null || countdownSubscription.isDisposed()) {
            // Ticks start at once (delay 0) and repeat every 1000 ms. The consumer is given this
            // view.
            countdownSubscription = RxUtils.applySchedulers(Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS))
                    .subscribe(new ScratchCountdownConsumer(this));
        }

    }

}
