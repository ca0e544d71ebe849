package app.rpc.request;

import app.network.ApiClient;
import app.network.api.ThirdPartyApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class ActivityApiHolder {
    public ThirdPartyApi api;
    public static final ActivityApiHolder instance = new ActivityApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(ThirdPartyApi.class);
    }
}
