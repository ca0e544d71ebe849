/*
 * Singleton holding a SettingApi Retrofit proxy created from ApiClient.INSTANCE.retrofit at class
 * load; getInstance returns that same instance.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.SettingApi;

public class SettingApiHolder {
    public SettingApi api;
    public static final SettingApiHolder instance = new SettingApiHolder();

    public static SettingApiHolder getInstance() {
        return instance;
    }

    {
        api = ApiClient.INSTANCE.retrofit.create(SettingApi.class);
    }
}
