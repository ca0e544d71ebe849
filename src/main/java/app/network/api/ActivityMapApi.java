/*
 * Retrofit service that fetches the activity map as a list of ActivityInfo wrapped in an
 * RpcResult.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.ActivityInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface ActivityMapApi {

    @GET("/api/activity/map/get")
    Observable<RpcResult<ArrayList<ActivityInfo>>> getActivityMap();
}
