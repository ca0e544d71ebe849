/*
 * Singleton holding a MyInfoApi Retrofit proxy, created from ApiClient.INSTANCE.retrofit when the
 * class loads.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.MyInfoApi;

public class MyInfoApiHolder {
    public MyInfoApi api;
    public static final MyInfoApiHolder instance = new MyInfoApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(MyInfoApi.class);
    }
}
