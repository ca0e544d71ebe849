package app.rpc.request;

import app.network.ApiClient;
import app.network.api.MyInfoApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class CouponApiHolder {
    public MyInfoApi api;
    public static final CouponApiHolder instance = new CouponApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(MyInfoApi.class);
    }
}
