package app.joke;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.joke.JokeAwardFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;

/**
 * Shows the award dialog with a "下一篇" button for the given ad under the fragment's runInfo
 * activity id, then calls dismiss().
 */
public class JokeContinueCallback extends RpcResultCallback {

    public final JokeAwardFragment fragment;
    public final Ad ad;

    public JokeContinueCallback(JokeAwardFragment fragment, Ad ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public void onData(Object result) {
        // Needs a non-null AwardInfo and a non-null fragment.runInfo.
        final AwardInfo info = (AwardInfo) result;
        AwardResultShowDialogFragment.show(fragment, 1, info.award_coin,
                "下一篇", ad, fragment.runInfo.activity_id);
        fragment.dismiss();
    }
}
