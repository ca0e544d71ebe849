package app.rpc.request;

import app.network.ApiClient;
import app.network.api.HomeApi;

/**
 * Holds the home service for the new-user reward claim (HomeApi.confirm).
 */
public class UserRequest {
    public HomeApi api;
    public static final UserRequest INSTANCE = new UserRequest();

    {
        api = ApiClient.INSTANCE.retrofit.create(HomeApi.class);
    }
}
