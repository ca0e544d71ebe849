package app.rpc.request;

import app.network.ApiClient;
import app.network.api.SolreDexApi;

/**
 * The eager instance creates the service at class load, so ApiClient must be ready.
 */
public class InviteApiHolder {
    public SolreDexApi service;
    public static final InviteApiHolder instance = new InviteApiHolder();

    {
        service = ApiClient.instance.retrofit.create(SolreDexApi.class);
    }
}
