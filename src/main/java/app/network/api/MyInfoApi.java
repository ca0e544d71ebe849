/*
 * Fetches a single MyInfo record; the request takes no parameters.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.MyInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MyInfoApi {

    @GET("/api/me/info/get")
    Observable<RpcResult<MyInfo>> get();
}
