package app.turntable2;

/**
 * An empty marker interface with no methods.
 */
public interface TurntableCallback
{
}
