package common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AdType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers the screens share: picking an ad of the wanted style from a server's ad list,
 * the status bar, dp to pixels, time and date text, toasts and a fast-click guard.
 */
public class AdPicker {

    /** Taps closer together than this count as one (see isFastClick). */
    private static final long FAST_CLICK_INTERVAL = 500L;
    private static long lastFastClickTime;

    /**
     * The first ad shown as a native express ad (style "banner" or "banner1"), or null when the
     * list is null or holds none.
     */
    public static Ad pickAd(List<Ad> ads) {
        if (ads == null) {
            return null;
        }
        for (Ad ad : ads) {
            if (ad != null && (AdType.BANNER_TYPE.equals(ad.adstyle) || AdType.BANNER_TYPE1.equals(ad.adstyle))) {
                return ad;
            }
        }
        return null;
    }

    /**
     * The first reward video ad (style "rewardvideo"), or null when the list is null or holds
     * none.
     */
    public static Ad pickRewardAd(List<Ad> ads) {
        if (ads == null) {
            return null;
        }
        for (Ad ad : ads) {
            if (ad != null && AdType.REWARD_VIDEO_TYPE.equals(ad.adstyle)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Paints the status bar with a colour resource.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Dark status bar icons for a light background; only from API 23 (M), a no-op before.
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 90 as "00:01:30".
     */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Epoch milliseconds in a SimpleDateFormat pattern.
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * True when this tap follows the last accepted one within the interval; an accepted tap
     * restarts the interval.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastFastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastFastClickTime = now;
        return false;
    }
}
