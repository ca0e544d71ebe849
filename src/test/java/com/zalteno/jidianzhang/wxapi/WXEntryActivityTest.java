/*
 * Tests the WeChat login entry activity by imitating WeChat's reply. answerLogin packs a SendAuth
 * response into a bundle, sends it to the app's own package with the SDK's MMessageActV2, and
 * starts the activity that Robolectric recorded as launched. An accepted login must call the bind
 * endpoint with its code and the app id, while a denied login must finish without calling it.
 */
package com.zalteno.jidianzhang.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalteno.bubu.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Plays the WeChat app: answers the login request by starting the app's entry activity with its response. */
    public static Activity answerLogin(int errCode, String code) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // If send fails, no activity is recorded as started, so the next line would have nothing
        // to start.
        assertTrue(MMessageActV2.send(app, args));
        return TestHost.start(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAuthorisedLoginBindsItsCodeAndCloses() throws Exception {
        BackendStandIn backend = TestHost.backend();
        Activity entry = answerLogin(BaseResp.ErrCode.ERR_OK, "c0de");

        // The accepted case polls for finishing instead of asserting it at once.
        assertTrue(TestHost.waitFor(entry::isFinishing));
        String bind = backend.requests().stream().filter(r -> r.startsWith("/api/user/weixin/bind?")).findFirst().get();
        // The bind request itself is the assertion message, so a failure shows what was actually
        // sent.
        assertTrue(bind, bind.contains("code=c0de&app_id=" + WXEntryActivity.APP_ID));
    }

    @Test
    public void aRefusedLoginBindsNothing() throws Exception {
        BackendStandIn backend = TestHost.backend();
        Activity entry = answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED, null);

        // The denied case is already finishing with no wait.
        assertTrue(entry.isFinishing());
        TestHost.settle(200);
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("/api/user/weixin/bind")));
    }
}
