/*
 * Singleton holding a JokeApi Retrofit proxy created from ApiClient.INSTANCE.retrofit at class
 * load; getInstance returns that same instance.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.JokeApi;

public class JokeApiHolder {
    public JokeApi api;
    public static final JokeApiHolder instance = new JokeApiHolder();

    public static JokeApiHolder getInstance() {
        return instance;
    }

    {
        api = ApiClient.INSTANCE.retrofit.create(JokeApi.class);
    }
}
