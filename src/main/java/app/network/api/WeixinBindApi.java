/*
 * Binds an account using a code and app id, and returns a plain Call that runs through execute or
 * enqueue instead of RxJava.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeixinBindApi {

    @GET("/api/user/weixin/bind")
    Call<RpcResult> bindWeixin(
            @Query("code") String code,
            @Query("app_id") String app_id
    );
}
