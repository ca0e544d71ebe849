/*
 * Handles WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this object. For a successful login answer,
 * its code is sent with APP_ID through the Retrofit WeixinBindApi, and a server error shows as a
 * toast. Each path ends in finish: an unhandled intent, a request, a failed or non-login answer,
 * and the bind call's reply or failure.
 */
package com.zalteno.jidianzhang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalteno.bubu.rpc.data.RpcResult;

import app.network.ApiClient;
import app.network.api.WeixinBindApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat's answer to the login request that MyFragment sends: an authorised code binds the user's WeChat account
 * (/api/user/weixin/bind), and the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false turns off the SDK's signature check of the WeChat app.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false for an intent it cannot handle, so no callback will come and
        // the page closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled; the page just closes.
        finish();
    }

    /**
     * Only an authorised login answer carries a code to bind; a refused or cancelled one just closes the page.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
            WeixinBindApi service = ApiClient.INSTANCE.retrofit.create(WeixinBindApi.class);
            // Enqueued so the call runs off the main thread; on Android, Retrofit delivers both
            // callbacks on the main thread, where the toast and finish can run.
            service.bindWeixin(((SendAuth.Resp) resp).code, APP_ID).enqueue(new Callback<RpcResult>() {
                @Override
                public void onResponse(Call<RpcResult> call, Response<RpcResult> response) {
                    RpcResult result = response.body();
                    // A missing body or errno 0 closes quietly; only a server error is shown, and
                    // "" + turns a null errmsg into text.
                    if (result != null && result.errno != 0) {
                        Toast.makeText(getApplicationContext(), "" + result.errmsg, Toast.LENGTH_SHORT).show();
                    }
                    // finish runs whatever the outcome, so the page closes whether or not binding
                    // worked.
                    finish();
                }

                @Override
                public void onFailure(Call<RpcResult> call, Throwable t) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
