package app.rpc.request;

import app.network.ApiClient;
import app.network.api.TurntableApi;

/**
 * Holds the lucky-grid service; the relays typed to this class ignore the instance they are given.
 */
public class TurntableService {
    public TurntableApi api;
    public static final TurntableService instance = new TurntableService();

    {
        api = ApiClient.INSTANCE.retrofit.create(TurntableApi.class);
    }
}
