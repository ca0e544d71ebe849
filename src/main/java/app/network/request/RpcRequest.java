package app.network.request;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.Choujiang;
import com.zalteno.bubu.rpc.data.HomeInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;

import app.network.ApiClient;
import app.network.RpcResultCallback;
import app.network.api.HomeApi;
import app.network.api.ZhuanPanApi;
import app.network.transform.RpcTransformer;

import io.reactivex.Observable;

/**
 * The activity requests the screens share: load an activity, run it, claim its award (normal or
 * double, or the extra award for a reached count), and reload the home info. Each reply goes to
 * the callback's onResult, each failure to its onError.
 */
public class RpcRequest {
    public static final RpcRequest INSTANCE = new RpcRequest();

    /** The award_type of an extra award claimed for a reached count. */
    private static final String AWARD_TYPE_REACHED = "reached";

    public ZhuanPanApi service;
    private HomeApi homeService;

    {
        service = ApiClient.INSTANCE.retrofit.create(ZhuanPanApi.class);
        homeService = ApiClient.INSTANCE.retrofit.create(HomeApi.class);
    }

    public void fetchTurnTable(String activityId, RpcResultCallback<Choujiang> callback) {
        send(service.getChoujiang(activityId), callback);
    }

    public void fetchRunInfo(String activityId, String words, String chooseWords, RpcResultCallback<RunInfo> callback) {
        send(service.runZhuanPan(activityId, words, chooseWords), callback);
    }

    /**
     * awardType is "normal" or "double".
     */
    public void claimAward(String activityId, String awardType, int awardId, int multiple, RpcResultCallback<AwardInfo> callback) {
        send(service.awardMultiple(activityId, awardType, awardId, multiple), callback);
    }

    public void claimContinueAward(String activityId, int reachedCnt, RpcResultCallback<AwardInfo> callback) {
        send(service.awardReached(activityId, AWARD_TYPE_REACHED, reachedCnt), callback);
    }

    public void fetchHomeInfo(RpcResultCallback<HomeInfo> callback) {
        send(homeService.getHomeInfo(), callback);
    }

    /**
     * A null callback drops the reply and the failure.
     */
    private <T> void send(Observable<RpcResult<T>> request, final RpcResultCallback<T> callback) {
        request.compose(new RpcTransformer<RpcResult<T>>())
                .subscribe(new io.reactivex.functions.Consumer<RpcResult<T>>() {
                               @Override
                               public void accept(RpcResult<T> result) throws Exception {
                                   if (callback != null) {
                                       callback.onResult(result);
                                   }
                               }
                           }, new io.reactivex.functions.Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (callback != null) {
                                       callback.onError(throwable);
                                   }
                               }
                           }
                );
    }
}
