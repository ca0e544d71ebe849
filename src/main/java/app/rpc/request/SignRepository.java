/*
 * Singleton that sends a sign-in call through a SignApi Retrofit proxy, created from
 * ApiClient.INSTANCE.retrofit when the static instance is built at class load. addSign subscribes
 * to the RpcTransformer-composed call and passes a non-null result to the callback. Failures are
 * only printed and never reach the callback.
 */
package app.rpc.request;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.SignInfo;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.network.api.SignApi;
import app.network.transform.RpcTransformer;

public class SignRepository {
    public static final SignRepository INSTANCE = new SignRepository();

    {
        api = ApiClient.INSTANCE.retrofit.create(SignApi.class);
    }

    public SignApi api;

    public void addSign(String awardType, int multiple, ResultCallback<RpcResult<SignInfo>> callback) {
        api.addSign(awardType, multiple)
                .compose(new RpcTransformer())
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   RpcResult result = (RpcResult) o;
                                   // Unlike ScratchcardRepository, a null result is dropped here
                                   // instead of being passed to onResult.
                                   if (result != null && callback != null) {
                                       callback.onResult(result);
                                   }
                               }
                           }
                        , new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   Throwable throwable = (Throwable) o;
                                   // The callback gets no error notification, so a caller waiting
                                   // on it hears nothing when the request fails.
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    public SignRepository() {
    }
}
