/*
 * Passes only ads whose adstyle is exactly "countdown"; a null adstyle fails the test, and the
 * PhraseFragment given to the constructor isn't kept.
 */
package phrase.ui;

import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.rpc.data.Ad;

import io.reactivex.functions.Predicate;

public class CountdownAdFilter implements Predicate {

    public CountdownAdFilter(PhraseFragment phraseFragment) {

    }

    @Override
    public boolean test(Object _ad) throws Exception {
        return "countdown".equals(((Ad) _ad).adstyle);
    }

}
