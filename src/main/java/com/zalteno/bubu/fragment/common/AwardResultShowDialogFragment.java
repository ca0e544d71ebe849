/*
 * Shows a centered dialog with the coins won, a continue button and, when ads are enabled, a
 * native express ad. show packs the coin number, button text, activity id, origin code and Ad into
 * arguments. initView unpacks them into fields and fills the views set by
 * AwardResultShowDialogFragment_ViewBinding. onStart centers the window each time the dialog
 * starts.
 */
package com.zalteno.bubu.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.ui.base.BaseDialogFragment;

/**
 * 视频后的结果信息页面
 */
public class AwardResultShowDialogFragment extends BaseDialogFragment {

    public LinearLayout container;
    public TextView tv_money;
    public TextView continueView;

    public NativeExpressAdLoader adLoader;
    public String coinNumber;
    public String buttonText;
    public Integer comeFrom;
    public Ad ad;
    public String activityId;

    /**
     * Ad goes in through putSerializable, so it must be Serializable. The dialog is shown on
     * fragment.getFragmentManager() under the tag "AwardResultShowDialogFragment".
     */
    public static void show(Fragment fragment, int comeFrom, String coinNumber, String buttonText, Ad ad, String activityId) {
        AwardResultShowDialogFragment dialogFragment = new AwardResultShowDialogFragment();
        Bundle args = new Bundle();
        args.putString("coinNumber", coinNumber);
        args.putString("buttonText", buttonText);
        args.putString("activity_id", activityId);
        args.putInt("comeFrom", comeFrom);
        args.putSerializable("ad", ad);
        dialogFragment.setArguments(args);
        dialogFragment.show(fragment.getFragmentManager(), "AwardResultShowDialogFragment");
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        coinNumber = arguments.getString("coinNumber");
        buttonText = arguments.getString("buttonText");
        activityId = arguments.getString("activity_id");
        // getInt returns 0 when "comeFrom" is absent, which does not match the 7 check below.
        comeFrom = arguments.getInt("comeFrom");
        ad = (Ad) arguments.getSerializable("ad");

        if (!TextUtils.isEmpty(coinNumber)) {
            tv_money.setText("恭喜获得" + coinNumber + "金币");
        }
        if (!TextUtils.isEmpty(buttonText)) {
            continueView.setText(buttonText);
        }
        // This runs after the buttonText step, so origin 7 shows "继续记账" whatever text the caller
        // passed.
        if (comeFrom == 7) {
            continueView.setText("继续记账");
        }
        // The container is shown whenever ads are enabled, but an ad is requested only when the Ad
        // is present and has a non-empty code. Otherwise the container stays visible without a
        // loaded ad.
        if (LoginEntry.getInstance().isShowAD()) {
            container.setVisibility(View.VISIBLE);
            adLoader = new NativeExpressAdLoader(AdFactory.get().createAdNative(getAppContext()), getHostActivity());
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                adLoader.loadExpressAd(ad.code, activityId, container);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_dialog_after_video;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Gravity is applied after super.onStart, and it is reapplied on every start.
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }
}
