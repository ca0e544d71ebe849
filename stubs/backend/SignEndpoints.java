// Part of the backend stand-in (see BackendStandIn): the daily check-in: /api/user/sign/getinfo, /api/user/sign/add.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SignEndpoints {
    /** the coins of the check-in on each day of the 7-day strip; the 7th is the red-packet day */
    static final int[] DAY_COINS = {10, 20, 30, 40, 50, 60, 200};
    /** what "double" multiplies the day's coins by */
    static final int MULTIPLE = 2;

    private SignEndpoints() {
    }

    static void register(final BackendStandIn backend) {
        backend.endpoint("/api/user/sign/getinfo", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return signInfo(backend);
            }
        });
        backend.endpoint("/api/user/sign/add", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                if (backend.signedToday) {
                    throw new BackendStandIn.Refusal(1, "今天已经签到过了");
                }
                int coins = DAY_COINS[backend.signDays % 7];
                if ("double".equals(query.get("award_type"))) {
                    coins *= MULTIPLE;
                }
                backend.coins += coins;
                backend.signDays++;
                backend.signedToday = true;
                return signInfo(backend);
            }
        });
    }

    /** The check-in state as /api/user/sign/getinfo and the coins page give it (SignInfo). */
    static Map<String, Object> signInfo(BackendStandIn backend) {
        int next = backend.signDays % 7;
        int coins = DAY_COINS[next];
        Map<String, Object> cash = new LinkedHashMap<>();
        cash.put("icon", "");
        cash.put("title", "连续签到7天领" + DAY_COINS[6] + "金币红包");
        Map<String, Object> tankuangad = new LinkedHashMap<>();
        tankuangad.put("title", "今日签到可领" + coins + "金币");
        tankuangad.put("list", ads("banner", "rewardvideo"));
        Map<String, Object> sign = new LinkedHashMap<>();
        // the days of the current round of the strip: a finished round stays full until the next check-in
        sign.put("cursign", backend.signDays == 0 ? 0 : (backend.signDays - 1) % 7 + 1);
        sign.put("multiple", MULTIPLE);
        sign.put("redcash", !backend.signedToday && next == 6 ? 1 : 0);
        sign.put("needadd", backend.signedToday ? 0 : 1);
        sign.put("addnum", coins);
        sign.put("sustaintime", backend.signDays);
        sign.put("cash", cash);
        sign.put("tankuangad", tankuangad);
        sign.put("ad", ads("banner", "banner"));
        return sign;
    }

    /** An ad list (Ad: code, adstyle) with one slot of each style given. */
    static List<Map<String, Object>> ads(String... styles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < styles.length; i++) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("code", "94500000" + (i + 1));
            ad.put("adstyle", styles[i]);
            list.add(ad);
        }
        return list;
    }
}
