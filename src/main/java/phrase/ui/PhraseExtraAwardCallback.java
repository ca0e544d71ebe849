/*
 * Receives extra-award data in onData and casts it to AwardInfo with nothing further done; the
 * adapter given to the constructor isn't kept.
 */
package phrase.ui;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.phrase.PhraseExtraAward;
import com.zalteno.bubu.rpc.data.AwardInfo;

public class PhraseExtraAwardCallback extends RpcResultCallback {
    public PhraseExtraAwardCallback(PhraseExtraAward.ExtraAdapter extraAdapter) {

    }

    @Override
    public void onData(Object _result) {
        AwardInfo result = (AwardInfo) _result;
    }

}
