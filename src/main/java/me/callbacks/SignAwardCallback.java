package me.callbacks;

import common.util.AdPicker;
import app.network.ResultCallback;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.fragment.me.NewSignDialogFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RpcResult;

import java.util.ArrayList;

public class SignAwardCallback implements ResultCallback {
    public final NewSignDialogFragment fragment;

    public SignAwardCallback(NewSignDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object _result) {
        RpcResult result = (RpcResult) _result;
        // signInfo must be non-null; without tankuangad no ad is shown. The RPC result itself is never checked.
        ArrayList<Ad> ads = fragment.signInfo.tankuangad != null ? fragment.signInfo.tankuangad.ad : null;
        if (ads != null) {
            Ad ad = AdPicker.pickAd(ads);
            // No dialog appears when the list is null or the picker returns null.
            // dismiss() runs in every case.
            if (ad != null) {
                // The shown amount is addnum × multiple, so 20 × 3 shows as "60".
                AwardResultShowDialogFragment.show(fragment, 6, fragment.signInfo.addnum * fragment.signInfo.multiple + "",
                        "更多赚钱活动", ad, "-1");
            }
        }
        //签到成功以后
        fragment.dismiss();
    }
}
