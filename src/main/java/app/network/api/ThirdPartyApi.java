/*
 * Sends device identifiers to an activation endpoint; a null identifier is dropped from the query
 * rather than sent empty.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

//在此处定义api
public interface ThirdPartyApi {

    @GET("/api/thirdparty/toutiao/activate")
    Observable<RpcResult> activate(
            @Query("imei") String imei,
            @Query("deviceid") String deviceid,
            @Query("androidid") String androidid,
            @Query("oaid") String oaid
    );
}
