package app.network.api;

import com.zalteno.bubu.rpc.data.ActivityInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import h.a.k_2;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface ActivityMapApi {

    /**
     * Gson builds an ArrayList from the JSON array in data.
     */
    @GET("/api/activity/map/get")
    k_2<RpcResult<ArrayList<ActivityInfo>>> getActivityMap();
}
