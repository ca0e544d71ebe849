/*
 * Singleton holding a CashInfoApi Retrofit proxy, created from ApiClient.INSTANCE.retrofit when
 * the class loads.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.CashInfoApi;

public class CashInfoApiHolder {
    public CashInfoApi api;
    public static final CashInfoApiHolder instance = new CashInfoApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(CashInfoApi.class);
    }
}
