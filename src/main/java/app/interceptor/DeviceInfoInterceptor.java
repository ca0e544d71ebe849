/*
 * An OkHttp interceptor that rewrites each request passing through it, appending device
 * identifiers and fixed app metadata as query parameters before handing it down the chain. The
 * device id, telephony device id, Android id, OAID and channel are read on every call through
 * DeviceInfo and MyApplication.instance, so that application instance must be set before any
 * request goes through. Only the telephony and Android id lookups are wrapped in try blocks, so if
 * either throws, its parameter stays an empty string and the request still proceeds.
 */
package app.interceptor;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalteno.bubu.MyApplication;

import app.device.DeviceInfo;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;

public class DeviceInfoInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // 获取设备信息
        String imei = "";
        String oaid = "";
        String anid = "";
        String deviceid = DeviceInfo.getDeviceId();
        try {
            // getDeviceId needs the phone-state permission on Android; without it the
            // SecurityException lands in the empty catch and imei stays empty.
            TelephonyManager tm = (TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
        }

        try {
            anid = DeviceInfo.getAndroidId(MyApplication.instance);
        } catch (Exception e) {
        }
        oaid = DeviceInfo.customDeviceId;

        // 构建 URL
        HttpUrl.Builder builder = request.url().newBuilder();
        // Scheme and host are set back to their own values, so the target is unchanged and only
        // the query string grows.
        builder.scheme(request.url().scheme());
        builder.host(request.url().host());
        // addQueryParameter appends rather than replaces, so a name already in the URL ends up
        // twice.
        builder.addQueryParameter("deviceid", deviceid);
        builder.addQueryParameter("imei", imei);
        builder.addQueryParameter("androidid", anid);
        builder.addQueryParameter("oaid", oaid);
        builder.addQueryParameter("channelid", DeviceInfo.getChannel(MyApplication.instance));
        builder.addQueryParameter("ostype", "android");
        builder.addQueryParameter("app_id", "2");
        builder.addQueryParameter("appversion", "1.5");
        builder.addQueryParameter("versioncode", "6");

        // 构建新的 Request
        Request.Builder requestBuilder = request.newBuilder();
        // Method and body are carried over unchanged; the URL is the only difference.
        requestBuilder.method(request.method(), request.body());
        requestBuilder.url(builder.build());

        return chain.proceed(requestBuilder.build());
    }
}
