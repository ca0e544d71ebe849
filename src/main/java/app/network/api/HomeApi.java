/*
 * Reads the home info and sends a confirm call whose data is parsed as a Boolean.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface HomeApi {

    @GET("/api/index/index/getinfohassign")
    Observable<RpcResult<HomeInfo>> getHomeInfo();


    @GET("api/index/index/confirm")
    Observable<RpcResult<Boolean>>  confirm();


}
