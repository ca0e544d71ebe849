package app.rpc.request;

public class TicketErrorLogger implements h.a.y.f_2 {
    public TicketErrorLogger(SignRepository holder) {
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
