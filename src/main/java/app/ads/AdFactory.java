package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalteno.jidianzhang.R;

/**
 * Joins the app to the ads SDK: init starts it once at launch, and the screens reach its one
 * TTAdManager through any of the accessors below.
 */
public class AdFactory {

    /** The app id the ads SDK knows this app by. */
    private static final String APP_ID = "YOUR_AD_APP_ID";

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(context.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static TTAdManager getManager() {
        return get();
    }

    public static TTAdManager getAdManager() {
        return get();
    }

    public static TTAdManager getInstance() {
        return get();
    }
}
