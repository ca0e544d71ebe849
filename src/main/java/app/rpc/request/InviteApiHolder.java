package app.rpc.request;

import app.network.ApiClient;
import app.network.api.SolreDexApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class InviteApiHolder {
    public SolreDexApi api;
    public static final InviteApiHolder instance = new InviteApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(SolreDexApi.class);
    }
}
