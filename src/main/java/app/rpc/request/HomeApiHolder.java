package app.rpc.request;

import app.network.ApiClient;
import app.network.api.HomeApi;

/**
 * Holds the home service for the new-user reward claim (HomeApi.confirm).
 */
public class HomeApiHolder {
    public HomeApi api;
    public static final HomeApiHolder INSTANCE = new HomeApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(HomeApi.class);
    }
}
