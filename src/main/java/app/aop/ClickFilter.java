package app.aop;

/**
 * The click filter the woven click listeners share: one timestamp of the last accepted click and
 * one interval, so a click anywhere blocks every filtered view until the interval has passed.
 */
public class ClickFilter {

    private static final ClickFilter INSTANCE = new ClickFilter();

    /** Time of the last accepted click, in milliseconds. */
    public static long lastClickTime;

    /** Clicks closer than this to the last accepted one are dropped, in milliseconds. */
    public static long clickInterval = 500L;

    /**
     * The one filter instance the woven listeners ask for.
     */
    public static ClickFilter aspectOf() {
        return INSTANCE;
    }
}
