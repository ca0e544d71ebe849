// Part of the backend stand-in (see BackendStandIn): the me tab: /api/me/info/get, /api/cash/info/coin, /api/cash/info/getlist, /api/user/weixin/bind.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeEndpoints {
    private MeEndpoints() {
    }

    /** The cash-out tiers on offer: id, money (yuan), coins it costs, the streak it needs, new-user tier. */
    private static final Object[][] TIERS = {
            {1, "0.3", 3000, 0, 1},
            {2, "1", 10000, 2, 0},
            {3, "5", 50000, 6, 0},
            {4, "10", 100000, 6, 0},
            {5, "20", 200000, 13, 0},
            {6, "50", 500000, 29, 0},
    };

    static void register(final BackendStandIn backend) {
        final Map<String, Object> weixin = new LinkedHashMap<>();
        final List<Map<String, Object>> cashOuts = new ArrayList<>();
        // today's coins: the total's growth since the first read of the day, cash-outs not counted
        final String[] day = {""};
        final long[] dayStart = {0};

        backend.endpoint("/api/me/info/get", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (!today.equals(day[0])) {
                    day[0] = today;
                    dayStart[0] = backend.coins;
                }
                Map<String, Object> coin = new LinkedHashMap<>();
                coin.put("todaynum", Math.max(0, backend.coins - dayStart[0]));
                coin.put("totalnum", backend.coins);
                coin.put("sustaintime", backend.signDays);
                List<Map<String, Object>> tiers = new ArrayList<>();
                for (Object[] tier : TIERS) {
                    if (tier[4].equals(1) && cashedNewTier(cashOuts)) {
                        continue;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", tier[0]);
                    item.put("money", tier[1]);
                    item.put("coin", tier[2]);
                    item.put("sustaintime", tier[3]);
                    item.put("isnew", tier[4]);
                    tiers.add(item);
                }
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("code", "945000003");
                ad.put("adstyle", "banner");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("weixin", weixin.isEmpty() ? null : weixin);
                data.put("coin", coin);
                data.put("sustaintime", backend.signDays);
                data.put("cashlist", tiers);
                data.put("ad", Collections.singletonList(ad));
                return data;
            }
        });
        backend.endpoint("/api/cash/info/coin", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                Object[] tier = null;
                for (Object[] t : TIERS) {
                    if (String.valueOf(t[0]).equals(query.get("id"))) {
                        tier = t;
                    }
                }
                if (tier == null) {
                    throw new BackendStandIn.Refusal(1, "没有这个提现档位");
                }
                if (tier[4].equals(1) && cashedNewTier(cashOuts)) {
                    throw new BackendStandIn.Refusal(2, "新人专享提现只能一次");
                }
                int cost = (Integer) tier[2];
                if (backend.coins < cost) {
                    throw new BackendStandIn.Refusal(3, "余额不足");
                }
                if (backend.signDays < (Integer) tier[3]) {
                    throw new BackendStandIn.Refusal(4, "签到数小于" + tier[3] + "天,不能提现");
                }
                if (weixin.isEmpty()) {
                    throw new BackendStandIn.Refusal(5, "请先绑定微信");
                }
                backend.coins -= cost;
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("tier", tier[0]);
                record.put("money", new BigDecimal((String) tier[1]).movePointRight(2).toBigInteger().toString());
                record.put("paymentno", "");
                record.put("status", "审核中");
                record.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                cashOuts.add(0, record);
                return null;
            }
        });
        backend.endpoint("/api/cash/info/getlist", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("count", cashOuts.size());
                data.put("list", new ArrayList<>(cashOuts));
                return data;
            }
        });
        backend.endpoint("/api/user/weixin/bind", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                String code = query.get("code");
                if (code == null || code.isEmpty()) {
                    throw new BackendStandIn.Refusal(1, "微信授权失败");
                }
                // the WeChat user the code stands for
                weixin.put("openid", "openid-" + code);
                weixin.put("unionid", "unionid-" + code);
                return null;
            }
        });
    }

    private static boolean cashedNewTier(List<Map<String, Object>> cashOuts) {
        for (Map<String, Object> record : cashOuts) {
            if (record.get("tier").equals(TIERS[0][0])) {
                return true;
            }
        }
        return false;
    }
}
