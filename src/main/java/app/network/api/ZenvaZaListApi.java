package app.network.api;

import com.zalteno.bubu.rpc.data.ZenvaZaListInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import h.a.k_2;

import retrofit2.http.GET;

public interface ZenvaZaListApi {

    /**
     * This method adds no query parameters; the path alone selects the list.
     */
    @GET("/api/cash/info/getlist")
    k_2<RpcResult<ZenvaZaListInfo>> getZenvaZaList();

}
