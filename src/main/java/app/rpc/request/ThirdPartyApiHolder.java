/*
 * Singleton holding a ThirdPartyApi Retrofit proxy, created from ApiClient.INSTANCE.retrofit when
 * the class is loaded.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.ThirdPartyApi;

public class ThirdPartyApiHolder {
    public ThirdPartyApi api;
    public static final ThirdPartyApiHolder instance = new ThirdPartyApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(ThirdPartyApi.class);
    }
}
