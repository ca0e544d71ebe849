/*
 * Declares the turntable activity calls: reading the wheel, paging winning records, running a
 * spin, claiming awards and daily gifts, and reading, running or consuming an energy bottle. Every
 * method is a GET whose arguments become query parameters, with ints written in decimal.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataEnergyBottle;
import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableGift;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableRaffleRet;
import com.zalteno.bubu.rpc.data.turntable.DataWinningRecord;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TurntableApi {
    @GET("/api/activity/activity/get")
    Observable<RpcResult<DataTurntable>> getTurntable(
            @Query("activity_id") String activity_id
    );

    /**
     * page and limit select one slice of records; for example, page 2 with limit 20 asks the
     * server for that page's 20 entries. The server decides how pages are numbered.
     */
    @GET("/api/activity/activity/logList")
    Observable<RpcResult<ArrayList<DataWinningRecord>>> getWinningRecords(
            @Query("activity_id") String activity_id,
            @Query("page") int page,
            @Query("limit") int limit
    );

    @GET("/api/activity/activity/awardJsp")
    Observable<RpcResult<AwardInfo>> awardTurntable(
            @Query("activity_id") String activity_id,
            @Query("award_type") String award_type,
            @Query("award_id") int award_id,
            @Query("reached_cnt") int reached_cnt,
            @Query("multiple") int multiple
    );

    @GET("/api/energy/bottle/consume")
    Observable<RpcResult> consumeEnergy(
            @Query("activity_id") String activity_id
    );

    /**
     * Because encoded is set, Retrofit treats activity_id as already URL-encoded and does not
     * escape it, so the caller must pass a value that is valid inside a query.
     */
    @GET("/api/activity/activity/run")
    Observable<RpcResult<DataTurntableRaffleRet>> runTurntable(
            @Query(value = "activity_id", encoded = true) String activity_id
    );

    @GET("/api/energy/bottle/run")
    Observable<RpcResult<DataEnergyBottle>> runEnergyBottle(
            @Query("activity_id") String activity_id
    );

    @GET("/api/energy/bottle/get")
    Observable<RpcResult<DataEnergyBottle>> getEnergyBottle(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/activity/dayAward")
    Observable<RpcResult<ArrayList<DataTurntableGift>>> getDayAwards(
            @Query("activity_id") String activity_id
    );
}
