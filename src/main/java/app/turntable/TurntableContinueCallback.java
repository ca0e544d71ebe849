package app.turntable;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.fragment.turntable.TurnTableAnswerFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;

/**
 * Shows the award result dialog with a "继续抽奖" button for the given ad, then calls dismiss() on the
 * fragment.
 */
public class TurntableContinueCallback extends RpcResultCallback {

    public final TurnTableAnswerFragment fragment;
    public final Ad ad;

    public TurntableContinueCallback(TurnTableAnswerFragment fragment, Ad ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public void onData(Object result) {
        // A null result fails at info.award_coin, and getDialogInfo(fragment) must not be null.
        AwardInfo info = (AwardInfo) result;
        AwardResultShowDialogFragment.show(fragment, 2, info.award_coin,
                "继续抽奖", ad, TurnTableAnswerFragment.getDialogInfo(fragment).activity_id);
        fragment.dismiss();
    }
}
