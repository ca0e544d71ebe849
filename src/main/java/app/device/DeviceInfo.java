/*
 * Gathers device facts: the install channel read from the APK, screen and status-bar sizes, and a
 * device id. resolveDeviceId, reached through initDeviceId and getDeviceId, walks a fallback
 * chain: in-memory cache, stored preference, validated IMEI, registered IdProviders, Android ID,
 * then an id built from Build field lengths. Each id it finds past the preference step goes into
 * both deviceIdCache and SharedPreferences, so later calls and later launches reuse it. getChannel
 * keeps its result in ApkChannelReader.cachedChannel.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier;
import com.zalteno.bubu.MyApplication;

import lib.channel.ApkChannelReader;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceInfo {
    public static int screenHeight;
    public static int screenWidth;

    /**
     * Exceptions become an empty string, but a null from getAndroidId (a blank or rejected id)
     * still comes back as null.
     */
    public static String getAndroidIdOrEmpty() {
        String androidId = "";
        try {
            androidId = getAndroidId(MyApplication.instance);
        } catch (Exception ignored) {
        }
        return androidId;
    }

    /**
     * Reads the channel from the APK signing block, falling back to the zip comment.
     * Returns "11111" when no channel is found.
     */
    public static String getChannel(Context context) {
        // Only a non-null result sticks: when both the signing-block read and the zip-comment read
        // fail, null is stored back, so every later call reads the file again.
        if (ApkChannelReader.cachedChannel == null) {
            File apkFile = new File(ApkChannelReader.getApkPath(context));
            System.out.println(new StringBuilder("try to read channel info from apk : ").append(apkFile.getAbsolutePath())
                    .toString());
            boolean exists = apkFile.exists();
            String v1Channel = null;
            String channel;
            // Tries the channel entry of the APK Signing Block first; a missing file, an absent
            // block or an IOException leaves channel null instead of throwing.
            if (exists && apkFile.isFile()) {
                byte[] channelBytes;
                if (apkFile.exists() && apkFile.isFile()) {
                    ByteBuffer channelBuffer;
                    if (apkFile.exists() && apkFile.isFile()) {
                        Map<Integer, ByteBuffer> idValueMap;
                        if (apkFile.exists() && apkFile.isFile()) {
                            try {
                                idValueMap = ApkChannelReader.parseIdValues(ApkChannelReader.getApkSigningBlock(apkFile));
                            } catch (IOException e) {
                                e.printStackTrace();
                                idValueMap = null;
                            } catch (ApkSignatureSchemeV2Verifier.SignatureNotFoundException e) {
                                System.out.println(new StringBuilder("APK : ").append(apkFile.getAbsolutePath())
                                        .append(" not have apk signature block").toString());
                                idValueMap = null;
                            }
                        } else {
                            idValueMap = null;
                        }
                        System.out.println(new StringBuilder("getByteBufferValueById , destApk ")
                                .append(apkFile.getAbsolutePath()).append(" IdValueMap = ").append(idValueMap).toString());
                        // -2012129793 is the id of the channel entry in the signing block
                        if (idValueMap != null) {
                            channelBuffer = idValueMap.get(-2012129793);
                        } else {
                            channelBuffer = null;
                        }
                    } else {
                        channelBuffer = null;
                    }
                    System.out.println("getByteValueById , id = -2012129793 , value = " + channelBuffer);
                    if (channelBuffer != null) {
                        // Copies only the buffer's remaining bytes out of the backing array: with
                        // arrayOffset 8, position 0 and limit 5 the range is [8, 13), five bytes.
                        // array() needs a heap buffer and throws for one without an accessible
                        // array.
                        byte[] backingArray = channelBuffer.array();
                        int arrayOffset = channelBuffer.arrayOffset();
                        int start = channelBuffer.position() + arrayOffset;
                        int endOffset = channelBuffer.arrayOffset();
                        channelBytes = Arrays.copyOfRange(backingArray, start, channelBuffer.limit() + endOffset);
                    } else {
                        channelBytes = null;
                    }
                } else {
                    channelBytes = null;
                }
                try {
                    // An empty entry is treated like a missing one and also falls through to the
                    // zip comment.
                    if (channelBytes != null && channelBytes.length > 0) {
                        channel = new String(channelBytes, "UTF-8");
                    } else {
                        channel = null;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    channel = null;
                }
            } else {
                channel = null;
            }
            Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel);
            // The zip-comment fallback logs any exception and leaves channel null.
            if (channel == null) {
                File fallbackFile = new File(ApkChannelReader.getApkPath(context));
                try {
                    v1Channel = ApkChannelReader.readZipCommentChannel(fallbackFile);
                } catch (Exception e) {
                    System.out.println(new StringBuilder("APK : ").append(fallbackFile.getAbsolutePath())
                            .append(" not have channel info from Zip Comment").toString());
                }
                channel = v1Channel;
                Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + channel);
            }
            ApkChannelReader.cachedChannel = channel;
        }
        String cached = ApkChannelReader.cachedChannel;
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        return "11111";
    }

    /**
     * Returns "" when the service is missing or the call throws, for example a SecurityException
     * without the phone-state permission; otherwise it returns whatever getDeviceId yields, which
     * can be null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiSafe() {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception ignored) {
        }
        return imei;
    }

    public static String getCustomDeviceId() {
        return customDeviceId;
    }

    /**
     * Builds a 15-character id: "35" followed by thirteen digits, each one a Build field's length
     * modulo 10; a BRAND of "google" (6 characters) adds 6. Devices whose fields have equal
     * lengths get the same id.
     */
    public static String buildFakeDeviceId() {
        StringBuilder devIdShort = new StringBuilder("35");
        devIdShort.append(Build.BOARD.length() % 10)
                .append(Build.BRAND.length() % 10)
                .append(Build.CPU_ABI.length() % 10)
                .append(Build.DEVICE.length() % 10)
                .append(Build.DISPLAY.length() % 10)
                .append(Build.HOST.length() % 10)
                .append(Build.ID.length() % 10)
                .append(Build.MANUFACTURER.length() % 10)
                .append(Build.MODEL.length() % 10)
                .append(Build.PRODUCT.length() % 10)
                .append(Build.TAGS.length() % 10)
                .append(Build.TYPE.length() % 10)
                .append(Build.USER.length() % 10);

        return devIdShort.toString();
    }


    /**
     * Only the "DeviceId" key is used; writes here happen under the class lock of resolveDeviceId.
     */
    public static Map<String, Object> deviceIdCache = new ConcurrentHashMap<>();
    /**
     * resolveDeviceId reads these in list order once the IMEI step fails; the first non-empty id
     * wins.
     */
    public static final List<IdProvider> idProviders = new ArrayList<>();
    public static String customDeviceId = "";

    /**
     * Warms deviceIdCache; it takes the same class monitor as resolveDeviceId, which reacquires it
     * reentrantly.
     */
    public static synchronized void initDeviceId() {
        resolveDeviceId(MyApplication.instance);
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. Width comes from
     * getMetrics. Height is then replaced by Display.getRealSize, which includes system bars; it
     * is called through reflection, so a failure only logs and keeps the getMetrics height.
     */
    public static void updateScreenSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        try {
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
            screenHeight = point.y;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String size = screenWidth + "--" + screenHeight;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // If the framework lacks this dimen, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static String getAndroidId(Context context) {
        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // Blank ids and one specific fixed value both become null, so callers move on to another
        // source.
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            return null;
        }
        return androidId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static synchronized String resolveDeviceId(Context context) {
        Objects.requireNonNull(context);
        // The in-memory copy returns first, then the stored preference, so an id chosen once stays
        // the same across calls and restarts even if a better source appears later.
        String deviceId = (String) deviceIdCache.get("DeviceId");
        if (deviceId != null) {
            return deviceId;
        } else {
            String localId = null;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            deviceId = prefs.getString("imei_", null);
            if (deviceId == null || TextUtils.isEmpty(deviceId)) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        deviceId = telephonyManager.getDeviceId();
                    }
                } catch (Exception e) {
                }

                // Only an IMEI that passes the check digit is kept; an invalid one drops through
                // to the providers, then the Android ID, then the built id.
                if (deviceId != null && isValidImei(deviceId)) {
                    prefs.edit().putString("imei_", deviceId).apply();
                    deviceIdCache.put("DeviceId", deviceId);
                    return deviceId;
                } else {
                    try {
                        if (!idProviders.isEmpty()) {
                            // Iterates a copy, so changes to idProviders during the loop don't
                            // disturb it; because one try wraps the whole loop, a provider that
                            // throws skips all later providers and moves on to the Android ID.
                            List<IdProvider> providers = new ArrayList<>(idProviders);

                            for (IdProvider provider : providers) {
                                String out = provider.getId();
                                if (!android.text.TextUtils.isEmpty(out)) {
                                    prefs.edit().putString("imei_", out).apply();
                                    deviceIdCache.put("DeviceId", out);
                                    return out;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        localId = getAndroidId(context);
                        if (!android.text.TextUtils.isEmpty(localId)) {
                            prefs.edit().putString("imei_", localId).apply();
                            deviceIdCache.put("DeviceId", localId);
                            return localId;
                        }
                    } catch (Exception ignored) {
                    }
                    // This last step has no failure branch, so the chain ends with an id that is
                    // stored in both places.
                    localId = buildFakeDeviceId();
                    prefs.edit().putString("imei_", localId).apply();
                    deviceIdCache.put("DeviceId", localId);
                    return localId;
                }
            } else {
                // A stored value is not validated again and is cached only in memory, since it is
                // already persisted.
                deviceIdCache.put("DeviceId", deviceId);
                return deviceId;
            }
        }
    }

    /** Checks the IMEI's Luhn check digit. */
    public static boolean isValidImei(String imei) {
        if (android.text.TextUtils.isEmpty(imei)) {
            return false;
        } else if (imei.length() < 15) {
            return false;
        } else if (imei.equals("000000000000000")) {
            return false;
        } else {

            String lastNum;
            String imeiNum;
            try {
                // Digits 1–14 feed the sum and everything from index 14 on is compared, so a
                // string longer than 15 can never match the single computed digit.
                lastNum = imei.substring(14);
                char[] imeiAry = imei.substring(0, 14).toCharArray();
                int sum = 0;

                // Each pass takes a pair: the first digit is added as is, the second doubled and
                // reduced by 9 when it reaches 10. For 490154203237518 the sum is 52, 52 % 10 = 2,
                // and 10 − 2 = 8 matches the final 8.
                for (int i = 0; i < imeiAry.length; ++i) {
                    int k = Integer.parseInt(String.valueOf(imeiAry[i]));
                    ++i;
                    int j = Integer.parseInt(String.valueOf(imeiAry[i]));
                    j *= 2;
                    if (j >= 10) {
                        j -= 9;
                    }

                    sum += k;
                    sum += j;
                }

                int i = sum % 10;
                if (i == 0) {
                    imeiNum = String.valueOf(i);
                } else {
                    i = 10 - i;
                    imeiNum = String.valueOf(i);
                }
            } catch (NumberFormatException e) {
                return false;
            }

            return android.text.TextUtils.equals(imeiNum, lastNum);
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static synchronized String getDeviceId() {
        return resolveDeviceId(MyApplication.instance);
    }

    /**
     * A provider returning null or empty lets the next one try; one that throws ends the provider
     * loop.
     */
    public interface IdProvider {
        String getId();
    }
}
