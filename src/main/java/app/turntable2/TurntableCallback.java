package app.turntable2;

/**
 * Told when the lucky grid stops.
 */
public interface TurntableCallback
{
    void onEnd();
}
