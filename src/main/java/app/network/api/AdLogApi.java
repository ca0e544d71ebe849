package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import h.a.k_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdLogApi {

    /**
     * Raw RpcResult; adtype and adscene are always sent as decimal ints.
     */
    @GET("/api/log/log/adlog")
    k_2<RpcResult> sendAdLog(
            @Query("activity_id") String activity_id,
            @Query("adcode") String adcode,
            @Query("adtype") int adtype,
            @Query("adscene") int adscene
    );
}
