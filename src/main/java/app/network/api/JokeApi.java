/*
 * Reads an activity and runs it at a position, using the shared activity get and run paths, with
 * responses parsed as the joke types.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.JokeGetInfo;
import com.zalteno.bubu.rpc.data.JokeRunInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JokeApi {

    @GET("/api/activity/activity/get")
    Observable<RpcResult<JokeGetInfo>> getJokeInfo(
            @Query("activity_id") String activity_id
    );

    /**
     * This uses the same run path as the other activity services, but it sends only activity_id
     * and pos_id.
     */
    @GET("/api/activity/activity/run")
    Observable<RpcResult<JokeRunInfo>> runJoke(
            @Query("activity_id") String activity_id,
            @Query("pos_id") String pos_id
    );
}
