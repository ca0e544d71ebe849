package app.rpc.request;

import app.network.ApiClient;
import app.network.api.CashInfoApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class ShareApiHolder {
    public CashInfoApi api;
    public static final ShareApiHolder instance = new ShareApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(CashInfoApi.class);
    }
}
