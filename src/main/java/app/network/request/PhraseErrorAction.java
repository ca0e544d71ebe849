package app.network.request;

public class PhraseErrorAction implements io.reactivex.functions.Consumer {
    public PhraseErrorAction(RpcRequest holder) {
    }

    /**
     * Only prints the stack trace, so no callback hears of the failure.
     */
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
