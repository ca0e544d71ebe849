package com.zalteno.bubu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.bun.miitmdid.core.JLibrary;
import com.bytedance.sdk.openadsdk.R;
import com.fm.openinstall.OpenInstall;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalteno.bubu.getui.BuBuYouMiIntentService;
import com.zalteno.bubu.getui.GetuiBbymActiveActivity;

import app.start.OaidHelper;
import app.ads.AdFactory;
import app.device.DeviceInfo;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Application entry point. onCreate runs once in every process of the app. Only the steps gated by
 * isMainProcess are limited to the main process; everything else also runs in secondary processes.
 */
public class MyApplication extends MultiDexApplication  {
    public static MyApplication instance;

    /**
     * Calls PushManager.registerPushActivity through reflection. Catching Throwable means a
     * missing or changed method only prints a stack trace and does not stop startup.
     */
    public final void registerPushActivity() {
        try {
            Class<?>[] parameterTypes = new Class<?>[2];
            parameterTypes[0] = Context.class;
            parameterTypes[1] = Class.class;
            Method method = PushManager.class.getDeclaredMethod("registerPushActivity", parameterTypes);
            method.setAccessible(true);
            method.invoke(PushManager.getInstance(), getApplicationContext(), GetuiBbymActiveActivity.class);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * True only when this pid's process name equals the package name, which Android uses as the
     * default main process name. Returns false if the pid is not in the running list.
     */
    public boolean isMainProcess() {
        String pkg = getApplicationInfo().packageName;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if(runningAppProcess.pid == pid) {
                return pkg.equals(runningAppProcess.processName);
            }
        }
        return false;
    }
    /**
     * Later steps read state set by earlier ones. Keep instance assigned first, because initUmeng
     * reads it for the channel lookup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // From Android 9, WebView rejects one data directory shared by several processes. So each
        // non-main process gets its own process name as a suffix, and the main process keeps the
        // default directory. The inner check repeats the outer one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    if (!isMainProcess()) {
                        String myProcessName = null;
                        int pid = android.os.Process.myPid();
                        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                            if (appProcess.pid == pid) {
                                myProcessName = appProcess.processName;
                                break;
                            }
                        }
                        // An empty or unresolved name leaves the default directory in place.
                        if (!TextUtils.isEmpty(myProcessName)) {
                            WebView.setDataDirectorySuffix(myProcessName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only this call is limited to the main process. Ads, push, Umeng and the OAID request
        // below run in every process.
        if (isMainProcess()) {
            OpenInstall.init(this);
        }

        AdFactory.init(this);
        //个推sdk初始化
        registerPushActivity();
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), BuBuYouMiIntentService.class);
        //友盟初始化
        initUmeng();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(final Activity activity) {
                System.out.println("activity---------->"+activity);
                if(activity.getClass().getSimpleName().equals("TTFullScreenVideoActivity")){
                    final View skipView = activity.findViewById(R.id.tt_video_skip_ad_btn);
                    activity.getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("skep------");
                            skipView.setVisibility(View.GONE);
                        }
                    },8 * 1000);
                    skipView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            System.out.println("addOnLayoutChangeListener------");
                            skipView.setVisibility(View.GONE);
                        }
                    });
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // The id library is initialised before the OAID request that follows.
        JLibrary.InitEntry(this);
        // The OAID arrives later through the callback. Until then DeviceInfo.customDeviceId keeps
        // whatever value it had, so reads made earlier in startup do not see it.
        OaidHelper oaidHelper = new OaidHelper(new OaidHelper.OaidCallback() {
            @Override
            public void onIdReceived(String oaid) {
                DeviceInfo.customDeviceId = oaid;
            }
        });
        oaidHelper.init(this);
    }

    /**
     * The channel is looked up through instance, so this must run after instance is set in
     * onCreate. SDK logging is always on.
     */
    public final void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", DeviceInfo.getChannel(instance),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
    }

}
