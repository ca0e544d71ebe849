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

import h.a.k_2;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ScratchcardApi {
    /**
     * Same path as the other activity reads; activity_id decides the payload, which must parse as
     * ScratchcardInfo.
     */
    @GET("/api/activity/activity/get")
    k_2<RpcResult<ScratchcardInfo>> getScratchcard(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/activity/getItem")
    k_2<RpcResult<ScratchcardLotteryInfo>> getScratchItem(
            @Query("activity_id") String activity_id,
            @Query("pos_id") String pos_id
    );

    /**
     * Unlike the encoded activity_id elsewhere, all three values here are percent-encoded by
     * Retrofit.
     */
    @GET("/api/activity/activity/run")
    k_2<RpcResult<ScratchcardRunInfo>> runScratchcard(
            @Query("activity_id") String activity_id,
            @Query("pos_id") String pos_id,
            @Query("random_str") String random_str
    );

    /**
     * Every parameter is a String, so a null one is left out of the query instead of being sent as
     * a number.
     */
    @GET("/api/activity/activity/award")
    k_2<RpcResult<AwardInfo>> awardScratchcard(
            @Query("activity_id") String activity_id,
            @Query("award_id") String award_id,
            @Query("award_type") String award_type,
            @Query("reached_cnt") String reached_cnt,
            @Query("multiple") String multiple
    );

    @GET("/api/activity/ggk/winList")
    k_2<RpcResult<ScratchcardRankInfo>> getWinList(
            @Query("activity_id") String activity_id
    );

    /**
     * The data array becomes an ArrayList; an empty array gives an empty list.
     */
    @GET("/api/activity/ggk/signList")
    k_2<RpcResult<ArrayList<ScratchcardSignInfo>>> getSignList(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/ggk/todayWin")
    k_2<RpcResult<ScratchcardTodayWinInfo>> getTodayWin(
            @Query("activity_id") String activity_id
    );

    @GET("/api/activity/activity/sign")
    k_2<RpcResult<ScratchcardSign>> getScratchSign(
            @Query("activity_id") String activity_id
    );

    /**
     * Returns the same AwardInfo payload as the award call, but is keyed only by activity_id.
     */
    @GET("/api/activity/activity/todayAward")
    k_2<RpcResult<AwardInfo>> getTodayAward(
            @Query("activity_id") String activity_id
    );
}
