/*
 * For each Ad it receives, asks the fragment's adLoader to load a wide express ad from the ad's
 * code and the stored info's activity_id, placing it in the fragment's llContainer.
 */
package app.joke;

import com.zalteno.bubu.joke.JokeFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.JokeGetInfo;

import io.reactivex.functions.Consumer;

public class JokeGetCallback implements Consumer {
    public final JokeFragment fragment;
    public final JokeGetInfo info;

    public JokeGetCallback(JokeFragment fragment, JokeGetInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void accept(Object result) throws Exception {
        Ad ad = (Ad) result;
        fragment.adLoader.loadWideExpressAd(ad.code, info.activity_id, fragment.llContainer);
    }
}
