/*
 * Hands a successful draw result to TurntableFragment.forwardChoujiang for its fragment; a result
 * of another type throws ClassCastException, while null is passed through.
 */
package app.turntable;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.turntable.TurntableFragment;
import com.zalteno.bubu.rpc.data.Choujiang;

public class TurntableDrawCallback extends RpcResultCallback {

    public final TurntableFragment fragment;

    public TurntableDrawCallback(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object result) {
        TurntableFragment.forwardChoujiang(fragment, (Choujiang) result);
    }
}
