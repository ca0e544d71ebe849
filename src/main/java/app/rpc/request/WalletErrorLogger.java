package app.rpc.request;

public class WalletErrorLogger implements h.a.y.f_2 {
    public WalletErrorLogger(InviteApiHolder holder) {
    }

    /**
     * Only prints the stack trace, so no callback hears of the failure.
     */
    @Override
    public void a(Object o) throws Exception {
        Throwable e = (Throwable) o;
        e.printStackTrace();
    }
}
