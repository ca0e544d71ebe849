/*
 * Fetches the cash info list, parsed as ZenvaZaListInfo; the call takes no parameters.
 */
package app.network.api;

import com.zalteno.bubu.rpc.data.ZenvaZaListInfo;
import com.zalteno.bubu.rpc.data.RpcResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ZenvaZaListApi {

    @GET("/api/cash/info/getlist")
    Observable<RpcResult<ZenvaZaListInfo>> getZenvaZaList();

}
