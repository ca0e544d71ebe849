package app.rpc.request;

public class LotteryErrorLogger implements h.a.y.f_2 {
    public LotteryErrorLogger(EnrollApiHolder holder) {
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
