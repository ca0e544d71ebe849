/*
 * Declares the wheel activity calls: reading the wheel or a draw, claiming awards, and running a
 * spin with chosen words. Reads go through the shared activity get path, and the declared type
 * decides how Gson parses each reply.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.Choujiang;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.rpc.data.ZhuanPan;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

//转盘活动的api
public interface ZhuanPanApi {

    @GET("/api/activity/activity/get")
    Observable<RpcResult<ZhuanPan>> getZhuanPan(
            @Query("activity_id") String activity_id
    );

    /**
     * awardReached and awardMultiple call the same award path. They differ only in their
     * parameters: the first sends reached_cnt, the second award_id and multiple.
     */
    @GET("/api/activity/activity/award")
    Observable<RpcResult<AwardInfo>> awardReached(
            @Query("activity_id") String activity_id,
            @Query("award_type") String award_type,
            @Query("reached_cnt") int reached_cnt
    );

    @GET("/api/activity/activity/award")
    Observable<RpcResult<AwardInfo>> awardMultiple(
            @Query("activity_id") String activity_id,
            @Query("award_type") String award_type,
            @Query("award_id") int award_id,
            @Query("multiple") int multiple
    );

    @GET("/api/activity/activity/run")
    Observable<RpcResult<RunInfo>> runZhuanPan(
            @Query(value = "activity_id",encoded = true) String activity_id,
            //带encoded 参数的注解是，这个参数不需要进行编码

            @Query("words") String words,
            @Query("choose_words") String choose_words
    );

    @GET("/api/activity/activity/get")
    Observable<RpcResult<Choujiang>> getChoujiang(
            @Query("activity_id") String activity_id
    );
}
