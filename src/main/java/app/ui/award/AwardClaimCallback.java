package app.ui.award;

import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.fragment.common.CommonAwardFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;

import app.network.RpcResultCallback;

public class AwardClaimCallback extends RpcResultCallback{
    public final CommonAwardFragment fragment;
    public final Ad ad;

    public AwardClaimCallback(CommonAwardFragment fragment, Ad ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public void onData(Object data) {
        AwardInfo awardInfo = (AwardInfo) data;
        // comeFrom is unboxed and runInfo is dereferenced, so both must be non-null. The
        // fragment's dismiss() runs only after the result dialog is shown.
        AwardResultShowDialogFragment.show(fragment,
                fragment.comeFrom.intValue(),
                awardInfo.award_coin, "下一篇",
                ad, fragment.runInfo.activity_id);
        fragment.dismiss();
    }
}
