package app.rpc.request;

import app.network.ApiClient;
import app.network.api.CashInfoApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class ShareApiHolder {
    public CashInfoApi service;
    public static final ShareApiHolder instance = new ShareApiHolder();

    {
        service = ApiClient.instance.retrofit.create(CashInfoApi.class);
    }
}
