// Part of the backend stand-in (see BackendStandIn): the coins page (issue 9): /api/index/index/getinfohassign,
// api/index/index/confirm, the watch-video task's run and award.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(final BackendStandIn backend) {
        backend.endpoint("/api/index/index/getinfohassign", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                Map<String, Object> cash = new LinkedHashMap<>();
                cash.put("title", "每日签到");
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("cursign", backend.signDays);
                sign.put("sustaintime", backend.signDays);
                sign.put("cash", cash);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("totalnum", backend.coins);
                data.put("signinfo", sign);
                return data;
            }
        });
    }
}
