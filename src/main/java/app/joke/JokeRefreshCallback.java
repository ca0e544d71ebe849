package app.joke;

import app.network.RpcResultCallback;
import com.zalteno.bubu.joke.JokeAwardFragment;
import com.zalteno.bubu.joke.JokeRefreshEvent;
import com.zalteno.bubu.rpc.data.AwardInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts JokeRefreshEvent to subscribers, then calls dismiss() on the fragment; the award data is not
 * read.
 */
public class JokeRefreshCallback extends RpcResultCallback {

    public final JokeAwardFragment fragment;

    public JokeRefreshCallback(JokeAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object result) {
        AwardInfo info = (AwardInfo) result;
        EventBus.getDefault().post(new JokeRefreshEvent());
        fragment.dismiss();
    }
}
