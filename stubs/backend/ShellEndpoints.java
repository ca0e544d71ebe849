// Part of the backend stand-in (see BackendStandIn): the shell: /api/setting/update/index, /api/thirdparty/toutiao/activate, /api/activity/map/get, /api/log/log/adlog.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShellEndpoints {
    /** Where the update's apk is served, under the stand-in's base URL. */
    public static final String APK_PATH = "download/app.apk";

    /** The update on offer: its description, null when the app is up to date. */
    public static volatile String updateMsg;
    /** Whether the update on offer is forced. */
    public static volatile boolean forceUpdate;
    /** The apk of the update on offer. */
    public static volatile byte[] apk;
    /** The ad reports received, each "activity_id,adcode,adtype,adscene". */
    public static final List<String> adLogs = Collections.synchronizedList(new ArrayList<String>());
    /** The activation reports received: each one's imei, deviceid, androidid and oaid. */
    public static final List<Map<String, String>> activations = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private ShellEndpoints() {
    }

    static void register(final BackendStandIn backend) {
        updateMsg = null;
        forceUpdate = false;
        apk = "stand-in apk of the next version".getBytes(StandardCharsets.UTF_8);
        adLogs.clear();
        activations.clear();
        backend.endpoint("/api/setting/update/index", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                if (updateMsg == null) {
                    throw new BackendStandIn.Refusal(1, "已是最新版本");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("forceupdate", forceUpdate);
                data.put("url", backend.baseUrl() + APK_PATH);
                data.put("msg", updateMsg);
                return data;
            }
        });
        backend.endpoint("/" + APK_PATH, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return apk;
            }
        });
        backend.endpoint("/api/thirdparty/toutiao/activate", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                Map<String, String> report = new LinkedHashMap<>();
                for (String key : new String[]{"imei", "deviceid", "androidid", "oaid"}) {
                    report.put(key, query.get(key));
                }
                activations.add(report);
                return null;
            }
        });
        backend.endpoint("/api/activity/map/get", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                List<Map<String, Object>> map = new ArrayList<>();
                for (Map.Entry<Integer, String> entry : backend.activityIds.entrySet()) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("activity_id", Integer.parseInt(entry.getValue()));
                    info.put("redirecttype", entry.getKey());
                    map.add(info);
                }
                return map;
            }
        });
        backend.endpoint("/api/log/log/adlog", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                adLogs.add(query.get("activity_id") + "," + query.get("adcode") + "," + query.get("adtype") + ","
                        + query.get("adscene"));
                return null;
            }
        });
    }
}
