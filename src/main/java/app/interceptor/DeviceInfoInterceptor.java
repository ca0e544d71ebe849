package app.interceptor;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalteno.bubu.MyApplication;

import app.device.DeviceInfo;

import j.b0;
import j.d0;
import j.v;
import j.w;

import java.io.IOException;

/**
 * Adds device identifiers and fixed app fields to every request passing through. A lookup that
 * fails leaves its value as an empty string.
 */
public class DeviceInfoInterceptor implements w {

    @Override
    public d0 intercept(w.a chain) throws IOException {
        b0 request = chain.request();
        // 获取设备信息
        String imei = "";
        String oaid = "";
        String anid = "";
        String deviceid = DeviceInfo.getDeviceId();
        try {
            // Without phone-state permission this throws, and the empty catch leaves imei as an
            // empty string.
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
        v.a builder = request.b.f();
        builder.c(request.b.b_3);
        builder.b(request.b.e);
        builder.a("deviceid", deviceid);
        builder.a("imei", imei);
        builder.a("androidid", anid);
        builder.a("oaid", oaid);
        builder.a("channelid", DeviceInfo.getChannel(MyApplication.instance));
        builder.a("ostype", "android");
        // These four values are fixed literals and are not read from the installed package.
        builder.a("app_id", "2");
        builder.a("appversion", "1.5");
        builder.a("versioncode", "6");

        // 构建新的 Request
        b0.a requestBuilder = new b0.a(request);
        requestBuilder.a(request.c, request.e);
        requestBuilder.a_4 = builder.a();

        return chain.proceed(requestBuilder.a());
    }
}
