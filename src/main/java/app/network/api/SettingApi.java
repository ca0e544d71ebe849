/*
 * Fetches upgrade info and setting info; neither call takes parameters, and each sends its request
 * only once something subscribes.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.SettingInfo;
import com.zalteno.bubu.rpc.data.UpgradeInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SettingApi {

    @GET("/api/setting/update/index")
    Observable<RpcResult<UpgradeInfo>> getUpgradeInfo();

    @GET("/api/setting/info/index")
    Observable<RpcResult<SettingInfo>> getSettingInfo();

}
