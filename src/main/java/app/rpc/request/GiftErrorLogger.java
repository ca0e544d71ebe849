package app.rpc.request;

public class GiftErrorLogger implements h.a.y.f_2 {
    public GiftErrorLogger(ScratchcardRepository holder) {
    }

    /**
     * Only prints the stack trace, so no callback hears of the failure.
     */
    @Override
    public void a(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
