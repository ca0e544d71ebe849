package app.rpc.request;

import app.network.ApiClient;
import app.network.api.JokeApi;

/**
 * The eager instance creates the service at class load, so ApiClient.instance must already be set.
 */
public class ScratchApiHolder {
    public JokeApi api;
    public static final ScratchApiHolder instance = new ScratchApiHolder();

    public static ScratchApiHolder getInstance() {
        return instance;
    }

    {
        api = ApiClient.INSTANCE.retrofit.create(JokeApi.class);
    }
}
