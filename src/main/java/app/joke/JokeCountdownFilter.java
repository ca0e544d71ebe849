/*
 * Keeps only ads whose adstyle is exactly "countdown"; a null adstyle fails the test, and the
 * constructor keeps no reference to the fragment.
 */
package app.joke;

import com.zalteno.bubu.joke.JokeFragment;
import com.zalteno.bubu.rpc.data.Ad;

import io.reactivex.functions.Predicate;

public class JokeCountdownFilter implements Predicate {
    public JokeCountdownFilter(JokeFragment fragment) {
    }

    @Override
    public boolean test(Object value) throws Exception {
        Ad ad = (Ad) value;
        return "countdown".equals(ad.adstyle);
    }
}
