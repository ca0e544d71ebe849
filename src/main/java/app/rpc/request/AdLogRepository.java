/*
 * Singleton that sends an ad log call through an AdLogApi Retrofit proxy and ignores the response.
 * The proxy is created from ApiClient.INSTANCE.retrofit when the static instance is built at class
 * load, so that client must be ready first. Failures are only printed, and the caller gets no
 * success or failure signal.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.AdLogApi;
import app.network.transform.RpcTransformer;

public class AdLogRepository {
    public static final AdLogRepository instance = new AdLogRepository();

    {
        service = ApiClient.INSTANCE.retrofit.create(AdLogApi.class);
    }

    public AdLogApi service;

    /**
     * Returns right after subscribing and keeps no Disposable, so the call cannot be cancelled
     * from here.
     */
    public void sendAdLog(String activityId, String adCode, int adType, int adScene) {
        service.sendAdLog(activityId, adCode, adType, adScene)
                .compose(new RpcTransformer())
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // the response is not used
                               }
                           }, new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   Throwable throwable = (Throwable) o;
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    public AdLogRepository() {
    }
}
