package app.rpc.request;

import app.network.ApiClient;
import app.network.api.SettingApi;

/**
 * The eager instance creates the service at class load, so ApiClient.instance must already be set.
 */
public class LotteryApiHolder {
    public SettingApi api;
    public static final LotteryApiHolder instance = new LotteryApiHolder();

    public static LotteryApiHolder getInstance() {
        return instance;
    }

    {
        api = ApiClient.INSTANCE.retrofit.create(SettingApi.class);
    }
}
