/*
 * Takes each Ad it receives and loads that ad's code as a wide express ad into the fragment's
 * container, passing the fragment's phrase id as a string.
 */
package phrase.ui;

import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.rpc.data.Ad;

import io.reactivex.functions.Consumer;

public class PhraseAdConsumer implements Consumer {
    public final PhraseFragment fragment;

    public PhraseAdConsumer(PhraseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object ad) throws Exception {
        fragment.adController.loadWideExpressAd(((Ad) ad).code, fragment.phraseId + "", fragment.container);
    }

}
