/*
 * On award data, shows the award result dialog and then dismisses the answer dialog. The dialog
 * gets the coins won, the "继续答题" label, the ad given at construction and the current activity id.
 */
package phrase.ui;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.fragment.phrase.PhraseAnswerFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;

public class PhraseContinueAwardCallback extends RpcResultCallback {
    public final PhraseAnswerFragment fragment;
    public final Ad ad;

    public PhraseContinueAwardCallback(PhraseAnswerFragment phraseAnswerFragment, Ad ad) {
        fragment = phraseAnswerFragment;
        this.ad = ad;
    }

    @Override
    public void onData(Object _result) {
        AwardInfo result = (AwardInfo) _result;
        // show is handed the fragment while it is still open, and it needs runInfoResult and its
        // data to be non-null to read activity_id.
        AwardResultShowDialogFragment.show(fragment, 1, result.award_coin, "继续答题", ad, fragment.runInfoResult.data.activity_id);
        fragment.dismiss();
    }
}
