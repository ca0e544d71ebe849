/*
 * Turns a successful run call into the fragment's award dialog; a null result shows nothing, and
 * errors reaching onErrorHandled are swallowed with no visible response.
 */
package app.joke;

import app.network.RpcResultCallback;
import com.zalteno.bubu.joke.JokeFragment;
import com.zalteno.bubu.rpc.data.JokeRunInfo;

public class JokeRunCallback extends RpcResultCallback {

    public final JokeFragment fragment;

    public JokeRunCallback(JokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorHandled(Throwable e) {

    }

    @Override
    public void onData(Object result) {
        JokeRunInfo runInfo = (JokeRunInfo) result;
        if (null != runInfo) {
            fragment.showAwardDialog(runInfo);
        }
    }
}
