/*
 * RxJava error consumer that prints the received Throwable's stack trace; the holder argument is
 * not kept.
 */
package app.rpc.request;

public class NewMemberRewardErrorLogger implements io.reactivex.functions.Consumer {
    public NewMemberRewardErrorLogger(HomeApiHolder holder) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
