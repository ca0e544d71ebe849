/*
 * Runs the turntable lottery screen. onCreate binds the layout, creates a SyneMexView with a
 * SyneMexAwardListener and places it in the centre layout. It then requests the turntable data for
 * SyneMexCallback. The loaded Choujiang lives in lottery, which the static getLottery returns.
 * loadBannerAd needs lottery to be set, because it reads the ad list and activity id from it.
 */
package com.zalteno.bubu.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.start.ui.SyneMexAwardListener;
import app.start.ui.SyneMexCallback;
import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.synemex.SyneMexRuleDialog;
import app.network.request.RpcRequest;
import app.util.RxUtils;
import common.util.AdPicker;
import com.zalteno.bubu.synemex.SyneMexAwardDialog;
import com.zalteno.bubu.synemex.SyneMexView;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.Choujiang;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

public class SyneMexActivity extends BaseActivity {

    public FrameLayout frameBack;

    public TextView txtRule;

    public ImageView imageBanner;

    //中间的转盘
    public RelativeLayout relativeSyneMex;
    //剩余抽奖次数
    public TextView mTxtCount;
    public LinearLayout mLinearBanner;
    public SyneMexRuleDialog ruleDialog;
    public NativeExpressAdLoader adLoader;
    public SyneMexAwardDialog awardDialog;
    /**
     * Null until the turntable data is stored; openRule copes with that, but loadBannerAd does
     * not.
     */
    public Choujiang lottery;

    public static Choujiang getLottery(SyneMexActivity activity) {
        return activity.lottery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // relativeSyneMex stays null until then.
        setContentView(R.layout.activity_roll_card);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.red_1);

        DeviceInfo.updateScreenSize(this);
        ButterKnife.bind(this);

        // Built from the factory's native ad object for this activity; loadBannerAd loads the
        // banner through it.
        adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(this), this);
        SyneMexView syneMexView = new SyneMexView(this);
        // The listener is given both the activity and the turntable view it reports on.
        SyneMexAwardListener listener = new SyneMexAwardListener(this, syneMexView);
        syneMexView.setOnSyneMexCompleteListener(listener);
        relativeSyneMex.addView(syneMexView);
        // The turntable's activity id is sent as a string, and the answer goes to SyneMexCallback,
        // which is given this activity.
        int activityId = ActivityRouter.findActivityId(8);
        RpcRequest repository = RpcRequest.INSTANCE;
        String id = RxUtils.concat(activityId, "");
        SyneMexCallback callback = new SyneMexCallback(this);
        repository.fetchTurnTable(id, callback);
    }

    public void close() {
        finish();
    }

    public void openRule() {

        // The dialog is built once and reused, and its text is refreshed on every open from
        // lottery's help_message; it stays empty until lottery has loaded.
        if (ruleDialog == null) {
            ruleDialog = new SyneMexRuleDialog(this);
        }
        ruleDialog.show();
        //设置数据
        ruleDialog.lottery = lottery;
        ruleDialog.contentText.setText(ruleDialog.lottery != null ? ruleDialog.lottery.help_message : "");
    }

    public static void loadBannerAd(SyneMexActivity activity) {
        // lottery must be non-null here. A null ad list, or no ad picked from it, leaves the
        // banner empty.
        ArrayList<Ad> ads = activity.lottery.ad_list;
        if (ads == null) {
            return;
        }
        Ad ad = AdPicker.pickAd(ads);
        if (ad == null) {
            return;
        }
        // The ad code and the turntable's activity_id are passed with mLinearBanner as the
        // container to load into.
        activity.adLoader.loadWideExpressAd(ad.code, activity.lottery.activity_id, activity.mLinearBanner);
    }
}
