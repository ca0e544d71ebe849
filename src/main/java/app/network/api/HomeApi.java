package app.network.api;

import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import h.a.k_2;

import retrofit2.http.GET;

public interface HomeApi {

    @GET("/api/index/index/getinfohassign")
    k_2<RpcResult<HomeInfo>> getHomeInfo();


    /**
     * Without a leading slash this resolves under the base URL path, which here is the root.
     */
    @GET("api/index/index/confirm")
    k_2<RpcResult<Boolean>>  confirm();


}
