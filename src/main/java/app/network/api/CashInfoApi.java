/*
 * Requests coin info for an id; the raw RpcResult gives Gson no type for its data.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CashInfoApi {

    @GET("/api/cash/info/coin")
    Observable<RpcResult> getCoinInfo(
            @Query("id") int id
    );
}
