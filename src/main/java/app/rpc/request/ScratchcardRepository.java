/*
 * Singleton that issues scratchcard requests through a ScratchcardApi Retrofit proxy and reports
 * the outcome to an RpcResultCallback. Each public method builds one call, passes it through
 * RpcTransformer and subscribes with two anonymous consumers. The first forwards the emitted
 * RpcResult to onResult. The second prints the Throwable and forwards it to onError. The proxy is
 * created from ApiClient.INSTANCE.retrofit when the static instance is built at class load, so
 * that client must be ready before this class is first used. The Disposable from subscribe is
 * never kept, so none of these requests can be cancelled through this class.
 */
package app.rpc.request;

import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardSign;

import app.network.ApiClient;
import app.network.RpcResultCallback;
import app.network.api.ScratchcardApi;
import app.network.transform.RpcTransformer;

public class ScratchcardRepository {
    public static final ScratchcardRepository instance = new ScratchcardRepository();

    {
        // Instance initializer, run as the static instance is constructed; the api field declared
        // below has no initializer of its own, so this assignment is not overwritten.
        api = ApiClient.INSTANCE.retrofit.create(ScratchcardApi.class);
    }

    /**
     * Public and non-final, so code elsewhere can replace the proxy for every caller of the
     * singleton.
     */
    public ScratchcardApi api;

    public ScratchcardRepository() {
    }

    /**
     * The callback sees every result, including a null one, in onResult, and a failed request in
     * onError.
     */
    public void fetchScratchcardInfo(String activityId, RpcResultCallback<ScratchcardInfo> callback) {
        // Nothing is returned; the outcome reaches the caller only through callback, and with a
        // null callback the request still runs but its result is dropped.
        api.getScratchcard(activityId)
                .compose(new RpcTransformer())
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // Raw cast: the payload is passed on as emitted, with no check
                                   // here that it really holds a ScratchcardInfo.
                                   RpcResult result = (RpcResult) o;
                                   if (callback != null) {
                                       callback.onResult(result);
                                   }
                               }
                           }
                        , new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   Throwable throwable = (Throwable) o;
                                   // The stack trace is printed whether or not a callback exists,
                                   // so a failure is logged in both cases.
                                   throwable.printStackTrace();
                                   if (callback != null) {
                                       callback.onError(throwable);
                                   }
                               }
                           }
                );
    }

    /**
     * This follows the same contract as fetchScratchcardInfo: every result, including a null one,
     * goes to onResult, and errors go to onError.
     */
    public void fetchScratchcardSign(String activityId, RpcResultCallback<ScratchcardSign> callback) {
        // Same pipeline as fetchScratchcardInfo but against getScratchSign; the two methods share
        // nothing except the api proxy.
        api.getScratchSign(activityId)
                .compose(new RpcTransformer())
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   RpcResult result = (RpcResult) o;
                                   if (callback != null) {
                                       callback.onResult(result);
                                   }
                               }
                           }
                        , new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   Throwable throwable = (Throwable) o;
                                   throwable.printStackTrace();
                                   if (callback != null) {
                                       callback.onError(throwable);
                                   }
                               }
                           }
                );
    }

    /**
     * The five strings go to awardScratchcard in exactly this order. Because all of them are
     * String, swapping two still compiles but sends wrong values. Errors go to the callback's
     * onError.
     */
    public void drawAward(String activityId, String awardId, String awardType, String reachedCnt, String multiple, RpcResultCallback<AwardInfo> callback) {
        // Values are forwarded unchanged, with no validation or conversion, so reachedCnt and
        // multiple must already be in the string form the service accepts.
        api.awardScratchcard(activityId, awardId, awardType, reachedCnt, multiple)
                .compose(new RpcTransformer())
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // As in the other methods, a null result is still delivered to
                                   // onResult, so the callback must handle null itself.
                                   RpcResult result = (RpcResult) o;
                                   if (callback != null) {
                                       callback.onResult(result);
                                   }
                               }
                           }
                        , new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   Throwable throwable = (Throwable) o;
                                   throwable.printStackTrace();
                                   if (callback != null) {
                                       callback.onError(throwable);
                                   }
                               }
                           }
                );
    }
}
