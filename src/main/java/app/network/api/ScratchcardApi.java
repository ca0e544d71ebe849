/*
 * Declares the scratch-card activity calls: reading the card, fetching an item for a position,
 * running and awarding it, and listing wins, sign-ins, today's win, the sign state and today's
 * award. Each method is a GET whose arguments become query parameters. Every argument is a String,
 * so the caller must format counts and multiples. The get, run and award paths are shared with
 * other activity services, and each declared type only fits when the server returns that shape.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardLotteryInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRankInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRunInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardSign;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardSignInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardTodayWinInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ScratchcardApi {
    @GET("/api/activity/activity/get")
    Observable<RpcResult<ScratchcardInfo>> getScratchcard(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/activity/getItem")
    Observable<RpcResult<ScratchcardLotteryInfo>> getScratchItem(
            @Query("activity_id") String activity_id,
            @Query("pos_id") String pos_id
    );

    @GET("/api/activity/activity/run")
    Observable<RpcResult<ScratchcardRunInfo>> runScratchcard(
            @Query("activity_id") String activity_id,
            @Query("pos_id") String pos_id,
            @Query("random_str") String random_str
    );

    /**
     * Unlike the turntable and wheel award calls, reached_cnt and multiple go out here as strings
     * the caller built, so a multiple of "2" becomes multiple=2 in the URL.
     */
    @GET("/api/activity/activity/award")
    Observable<RpcResult<AwardInfo>> awardScratchcard(
            @Query("activity_id") String activity_id,
            @Query("award_id") String award_id,
            @Query("award_type") String award_type,
            @Query("reached_cnt") String reached_cnt,
            @Query("multiple") String multiple
    );

    @GET("/api/activity/ggk/winList")
    Observable<RpcResult<ScratchcardRankInfo>> getWinList(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/ggk/signList")
    Observable<RpcResult<ArrayList<ScratchcardSignInfo>>> getSignList(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/ggk/todayWin")
    Observable<RpcResult<ScratchcardTodayWinInfo>> getTodayWin(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/activity/sign")
    Observable<RpcResult<ScratchcardSign>> getScratchSign(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/activity/todayAward")
    Observable<RpcResult<AwardInfo>> getTodayAward(
            @Query("activity_id") String activity_id
    );
}
