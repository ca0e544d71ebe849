package app.ui.award;

import com.zalteno.bubu.fragment.common.CommonAwardFragment;
import com.zalteno.bubu.joke.JokeRefreshEvent;
import com.zalteno.bubu.rpc.data.AwardInfo;

import l.b.a.c_2;
import app.network.RpcResultCallback;

public class AwardRefreshCallback extends RpcResultCallback {
    public final CommonAwardFragment fragment;

    public AwardRefreshCallback(CommonAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object data) {
        AwardInfo awardInfo = (AwardInfo) data;
        // On success it posts a JokeRefreshEvent through c_2.b() and then calls the fragment's D0.
        c_2.b().b(new JokeRefreshEvent());
        fragment.D0();
    }
}
