/*
 * Reads SolreDex entries for an activity and month, and adds or deletes charges. getSolreDex and
 * runCharge use the shared activity get and run paths, while deletion has its own charge path
 * keyed by charge_id.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.rpc.data.solredex.SolreDexList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SolreDexApi {

    /**
     * Same path as the other activity reads; the response for this activity_id must parse as
     * SolreDexList.
     */
    @GET("/api/activity/activity/get")
    Observable<RpcResult<SolreDexList>> getSolreDex(
            @Query("activity_id") String activity_id,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * money is written with Double.toString, so 12.5 goes out as 12.5 and 10000000.0 as 1.0E7. A
     * null remark or charge_date is left out of the URL.
     */
    @GET("/api/activity/activity/run")
    Observable<RpcResult<RunInfo>> runCharge(
            @Query("activity_id") String activity_id,
            @Query("charge_type") int charge_type,
            @Query("type_id") int type_id,
            @Query("money") double money,
            @Query("charge_date") String charge_date,
            @Query("remark") String remark
    );

    @GET("/api/activity/charge/del")
    Observable<RpcResult<AwardInfo>> deleteCharge(
            @Query("charge_id") int charge_id
    );
}
