/*
 * Singleton holding a ZenvaZaListApi Retrofit proxy in the field service, created from
 * ApiClient.INSTANCE.retrofit at class load.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.ZenvaZaListApi;

public class ZenvaZaListApiHolder {
    public ZenvaZaListApi service;
    public static final ZenvaZaListApiHolder instance = new ZenvaZaListApiHolder();

    {
        service = ApiClient.INSTANCE.retrofit.create(ZenvaZaListApi.class);
    }
}
