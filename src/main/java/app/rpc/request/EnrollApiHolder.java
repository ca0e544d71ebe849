package app.rpc.request;

import app.network.ApiClient;
import app.network.api.ZenvaZaListApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class EnrollApiHolder {
    public ZenvaZaListApi service;
    public static final EnrollApiHolder instance = new EnrollApiHolder();

    {
        service = ApiClient.INSTANCE.retrofit.create(ZenvaZaListApi.class);
    }
}
