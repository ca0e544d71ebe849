/*
 * Callback for an award request that, once data arrives, asks JokeRefreshEvent subscribers to
 * reload and then closes the CommonAwardFragment it was built with.
 */
package app.ui.award;

import com.zalteno.bubu.fragment.common.CommonAwardFragment;
import com.zalteno.bubu.joke.JokeRefreshEvent;
import com.zalteno.bubu.rpc.data.AwardInfo;

import org.greenrobot.eventbus.EventBus;
import app.network.RpcResultCallback;

public class AwardRefreshCallback extends RpcResultCallback {
    public final CommonAwardFragment fragment;

    public AwardRefreshCallback(CommonAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object data) {
        // The cast throws ClassCastException unless the payload is an AwardInfo or null.
        AwardInfo awardInfo = (AwardInfo) data;
        // On success it posts a JokeRefreshEvent through EventBus.getDefault() and then calls the fragment's dismiss().
        EventBus.getDefault().post(new JokeRefreshEvent());
        fragment.dismiss();
    }
}
