package app.rpc.request;

import app.network.ApiClient;
import app.network.api.AdLogApi;
import app.network.transform.RpcTransformer;

public class JobRepository {
    public static final JobRepository instance = new JobRepository();

    {
        // This runs before the constructor body. The field declared below has no initializer, so
        // this value is kept.
        service = ApiClient.INSTANCE.retrofit.create(AdLogApi.class);
    }

    public AdLogApi service;

    /**
     * The response is discarded and failures are only printed, so callers cannot tell whether the
     * send worked.
     */
    public void fetchRecords(String financeType, String logTypes, int limit, int pageNum) {
        service.sendAdLog(financeType, logTypes, limit, pageNum)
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

    public JobRepository() {
    }
}
