/*
 * On award data from the RPC, this tells subscribers to refresh the phrase screen and then closes
 * the answer dialog. The AwardInfo is cast, but none of its fields are read.
 */
package phrase.ui;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.phrase.PhraseAnswerFragment;
import com.zalteno.bubu.fragment.phrase.PhraseRefreshEvent;
import com.zalteno.bubu.rpc.data.AwardInfo;

public class PhraseAwardCallback extends RpcResultCallback {
    public final PhraseAnswerFragment fragment;

    public PhraseAwardCallback(PhraseAnswerFragment phraseAnswerFragment) {
        fragment = phraseAnswerFragment;
    }

    @Override
    public void onData(Object _result) {
        AwardInfo result = (AwardInfo) _result;
        // A new PhraseRefreshEvent goes to EventBus.getDefault().post before dismiss() runs.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PhraseRefreshEvent());
        fragment.dismiss();
    }
}
