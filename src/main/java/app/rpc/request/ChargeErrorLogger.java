/*
 * RxJava error consumer that prints the received Throwable's stack trace; the holder argument is
 * not kept.
 */
package app.rpc.request;

public class ChargeErrorLogger implements io.reactivex.functions.Consumer {
    public ChargeErrorLogger(SolreDexApiHolder holder) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
        e.printStackTrace();
    }
}
