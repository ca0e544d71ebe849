/*
 * Reports an ad event as a GET whose four arguments become the activity_id, adcode, adtype and
 * adscene query parameters.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdLogApi {

    @GET("/api/log/log/adlog")
    Observable<RpcResult> sendAdLog(
            @Query("activity_id") String activity_id,
            @Query("adcode") String adcode,
            @Query("adtype") int adtype,
            @Query("adscene") int adscene
    );
}
