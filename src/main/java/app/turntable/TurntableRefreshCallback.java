package app.turntable;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.turntable.TurnTableAnswerFragment;
import com.zalteno.bubu.fragment.turntable.TurntableRefreshEvent;
import com.zalteno.bubu.rpc.data.AwardInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * On a successful award call, tells event subscribers to refresh the turntable, then calls dismiss() on
 * the fragment.
 */
public class TurntableRefreshCallback extends RpcResultCallback {

    public final TurnTableAnswerFragment fragment;

    public TurntableRefreshCallback(TurnTableAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object result) {
        // The cast needs an AwardInfo or null; its fields are not read here.
        AwardInfo info = (AwardInfo) result;
        EventBus.getDefault().post(new TurntableRefreshEvent());
        fragment.dismiss();
    }
}
