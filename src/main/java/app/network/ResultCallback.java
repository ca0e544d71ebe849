/*
 * Single-method callback through which a finished request hands its result to the caller.
 */
package app.network;

public interface ResultCallback<T> {

    /**
     * 收到请求结果时回调
     */
    void onResult(T result);

}
