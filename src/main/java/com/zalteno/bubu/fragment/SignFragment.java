/*
 * Daily sign-in page. initView titles the host SignTerminalActivity, creates a native express ad
 * loader and requests the sign info. The response goes through an RpcCallbackDispatcher to a
 * SignCallback that holds this fragment. showSignInfo renders the title, up to two ads, the streak
 * text and a seven-day strip. It opens NewSignDialogFragment when needadd or redcash equals 1. A
 * tap on the welfare image opens the scratch-card page.
 */
package com.zalteno.bubu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalteno.bubu.activity.ScratchCardActivity;
import com.zalteno.bubu.activity.SignTerminalActivity;
import com.zalteno.bubu.fragment.me.NewSignDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.SignInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.rpc.request.RpcCallbackDispatcher;
import app.rpc.request.SignRepository;
import app.rpc.request.SignErrorLogger;
import app.ui.SignCallback;
import app.ui.base.BaseFragment;
import app.util.RxUtils;

public class SignFragment extends BaseFragment {

    public SignInfo signInfo;

    public TextView title;

    public TextView tv_sustaintime;

    public LinearLayout signContainer;

    public LinearLayout adContainer1;

    public LinearLayout adContainer2;

    public NativeExpressAdLoader adLoader;

    /**
     * Static accessor for the fragment's stored signInfo field.
     */
    public static SignInfo getSignInfo(SignFragment fragment) {
        return fragment.signInfo;
    }

    @Override
    public void initView(View view) {
        ((SignTerminalActivity)getActivity()).showTitle("每日签到");

        // Built before the request goes out, so it already exists when showSignInfo loads ads.
        adLoader = new NativeExpressAdLoader(AdFactory.get().createAdNative(getContext()), this.getActivity());

        SignRepository repository = SignRepository.INSTANCE;
        SignCallback callback = new SignCallback(this);
        // The response goes to a SignCallback holding this fragment. Errors go to
        // SignErrorLogger.
        RxUtils.applySchedulers(repository.api.getSignInfo())
                .subscribe(new RpcCallbackDispatcher(repository, callback), new SignErrorLogger(repository));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign;
    }

    public final void showSignInfo(SignInfo signInfo) {
        // 标题(上部)
        if (signInfo.cash != null) {
            title.setText(signInfo.cash.title);
        }

        // show the ad if any
        if (signInfo.ad != null) {
            // Only indices 0 and 1 load an ad, into the first and second container. Later entries
            // only repeat the visibility update. When isShowAD is false, both containers are
            // hidden whatever the list holds.
            for (int i = 0; i < signInfo.ad.size(); i++) {
                if (LoginEntry.getInstance().isShowAD()) {
                    adContainer1.setVisibility(View.VISIBLE);
                    adContainer2.setVisibility(View.VISIBLE);
                    Ad ad = AdPicker.pickAd(signInfo.ad);
                    if (i == 0) {
                        adLoader.loadWideExpressAd(ad.code, "-1", adContainer1);
                    }
                    if (i == 1) {
                        adLoader.loadWideExpressAd(ad.code, "-1", adContainer2);
                    }
                } else {
                    adContainer1.setVisibility(View.GONE);
                    adContainer2.setVisibility(View.GONE);
                }

            }
        }

        // 持续（底部）
        RxUtils.appendAndSetText(RxUtils.newBuilder(""), signInfo.sustaintime, tv_sustaintime);

        // 每日（依赖于当前用第1天或者是第2天或者是第3天...第7天）
        for (int i = 0; i < 7; i ++) {
            // Inflated with attachToRoot false and added at the end of the loop body, so each day
            // gets its own row.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_item, signContainer, false);
            TextView tv_day = itemView.findViewById(R.id.tv_day);
            ImageView iconView = itemView.findViewById(R.id.iv_icon);

            // Labels run from "1天" to "7天".
            tv_day.setText((i + 1) + "天");
            // cursign counts the signed days. With cursign 3, days 1 to 3 turn red and days 4 to 7
            // get the unsigned icon.
            if (signInfo.cursign > i) {
                // 已签到的天数变色
                tv_day.setTextColor(Color.RED);
            } else {
                // 未签到
                iconView.setImageResource(R.drawable.today_unsign);
            }
            // 第7天
            if (i == 6) {
                // The seventh day's icon is always replaced, signed or not.
                iconView.setImageResource(R.drawable.today_read);
            }

            signContainer.addView(itemView);
        }

        // 弹出对话框
        if (signInfo.needadd == 1 || signInfo.redcash == 1) {
            // Either flag alone is enough to open the dialog.
            NewSignDialogFragment.show(this, signInfo);
        }
    }

    // 开启刮卡赢钱
    public void openScratchCard() {
        // Passes a null options bundle, so the activity starts with no launch options.
        startActivity(new Intent(getActivity(), ScratchCardActivity.class), null);
    }
}
