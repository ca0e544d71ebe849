/*
 * Turns a successful award call from the turntable answer fragment into a result dialog that
 * carries the awarded coins and the ad given at construction.
 */
package app.turntable;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.fragment.turntable.TurnTableAnswerFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;

/**
 * Same steps as TurntableContinueCallback: award dialog for the given ad, then dismiss() on the
 * fragment.
 */
public class TurntableContinueAwardCallback extends RpcResultCallback {

    public final TurnTableAnswerFragment fragment;
    public final Ad ad;

    public TurntableContinueAwardCallback(TurnTableAnswerFragment fragment, Ad ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public void onData(Object result) {
        AwardInfo info = (AwardInfo) result;
        // activity_id is read from the fragment's DialogInfo when the callback runs, not from the
        // ad, and the result dialog is shown from the fragment before it is dismissed.
        AwardResultShowDialogFragment.show(fragment, 2, info.award_coin,
                "继续抽奖", ad, TurnTableAnswerFragment.getDialogInfo(fragment).activity_id);

        fragment.dismiss();
    }
}
