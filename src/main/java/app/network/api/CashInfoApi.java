package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import h.a.k_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CashInfoApi {

    /**
     * Raw RpcResult, so data has no declared type to parse into.
     */
    @GET("/api/cash/info/coin")
    k_2<RpcResult> getCoinInfo(
            @Query("id") int id
    );
}
