/*
 * Reads sign-in info and adds a sign-in. addSign sends award_type as text and multiple as a
 * decimal integer, and its raw RpcResult leaves data untyped.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.SignInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SignApi {

    @GET("/api/user/sign/getinfo")
    Observable<RpcResult<SignInfo>> getSignInfo();

    @GET("/api/user/sign/add")
    Observable<RpcResult> addSign(
            @Query("award_type") String award_type,
            @Query("multiple") int multiple
    );
}
