/*
 * Singleton holding a SolreDexApi Retrofit proxy, created from ApiClient.INSTANCE.retrofit when
 * the class loads.
 */
package app.rpc.request;

import app.network.ApiClient;
import app.network.api.SolreDexApi;

public class SolreDexApiHolder {
    public SolreDexApi api;
    public static final SolreDexApiHolder instance = new SolreDexApiHolder();

    {
        api = ApiClient.INSTANCE.retrofit.create(SolreDexApi.class);
    }
}
