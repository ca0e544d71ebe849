package phrase.ui;

import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.rpc.data.Ad;

import h.a.y.o;

public class CountdownAdFilter implements o {

    public CountdownAdFilter(PhraseFragment phraseFragment) {

    }

    @Override
    public boolean a(Object _ad) throws Exception {
        // Keeps only ads whose adstyle is exactly "countdown". A null adstyle is rejected.
        return "countdown".equals(((Ad) _ad).adstyle);
    }

}
