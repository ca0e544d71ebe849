package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import h.a.k_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

//在此处定义api
public interface ThirdPartyApi {

    @GET("/api/thirdparty/toutiao/activate")
    k_2<RpcResult> activate(
            @Query("imei") String imei,
            @Query("deviceid") String deviceid,
            @Query("androidid") String androidid,
            @Query("oaid") String oaid
    );
}
