/*
 * Abstract base that adds nothing to ResultCallback, so each subclass must supply onResult.
 */
package app.network;

public abstract class RawCallback<T> implements ResultCallback<T> {
}
