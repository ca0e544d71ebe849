// Part of the backend stand-in (see BackendStandIn): the lucky-draw wheel.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class WheelEndpoints {
    /**
     * The wheel has no redirect type: the coins page's home info names it (choujiang.activity.activity_id).
     */
    static final String ACTIVITY_ID = "5020";
    static final int DAY_LIMIT = 10;
    /** the coins of the wheel's 8 slots of 45°; the even slots are ad slots */
    static final int[] SLOT_COINS = {0, 10, 0, 50, 0, 20, 0, 100};
    static final int MULTIPLE = 2;

    private final BackendStandIn backend;
    private int draws = DAY_LIMIT;
    /** award_id to the coins of a drawn slot, until claimed */
    private final Map<Integer, Integer> unclaimed = new HashMap<>();
    private int lastAwardId;

    private WheelEndpoints(BackendStandIn backend) {
        this.backend = backend;
    }

    static void register(final BackendStandIn backend) {
        final WheelEndpoints state = new WheelEndpoints(backend);
        backend.feature(0, ACTIVITY_ID, new BackendStandIn.Feature() {
            @Override
            public Object get(Map<String, String> query) {
                return state.config();
            }

            @Override
            public Object run(Map<String, String> query) {
                return state.spin();
            }

            @Override
            public Object award(Map<String, String> query) {
                return state.claim(Integer.parseInt(query.get("award_id")), query.get("award_type"));
            }
        });
    }

    private Map<String, Object> extraAward() {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("day_unfinish_num", draws);
        extra.put("current_finish_num", DAY_LIMIT - draws);
        extra.put("list", new ArrayList<Object>());
        return extra;
    }

    Map<String, Object> config() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_id", ACTIVITY_ID);
        data.put("activity_name", "幸运大转盘");
        data.put("total_limit", 0);
        data.put("day_limit", DAY_LIMIT);
        data.put("ad_list", TurntableEndpoints.ads());
        data.put("extra_award", extraAward());
        data.put("page_content", new ArrayList<Object>());
        data.put("help_message", "每天可抽" + DAY_LIMIT + "次，转到现金豆即可领取，看视频可领双倍。");
        return data;
    }

    /** Uses one of the day's draws and picks the slot the wheel stops on. */
    Map<String, Object> spin() {
        if (draws <= 0) {
            throw new BackendStandIn.Refusal(1, "今日抽奖次数已用完");
        }
        draws--;
        int pos = backend.random.nextInt(SLOT_COINS.length);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pos", pos);
        if (SLOT_COINS[pos] > 0) {
            lastAwardId++;
            unclaimed.put(lastAwardId, SLOT_COINS[pos]);
            data.put("award_id", lastAwardId);
            data.put("award_coin", SLOT_COINS[pos]);
            data.put("multiple", MULTIPLE);
        }
        data.put("activity_id", ACTIVITY_ID);
        data.put("ad_list", TurntableEndpoints.ads());
        data.put("extra_award", extraAward());
        return data;
    }

    /** The slot's coins, once, to the user's total: normal as drawn, double times MULTIPLE. */
    Map<String, Object> claim(int awardId, String type) {
        Integer coins = unclaimed.remove(awardId);
        if (coins == null) {
            throw new BackendStandIn.Refusal(1, "奖励已领取");
        }
        int amount = "double".equals(type) ? coins * MULTIPLE : coins;
        backend.coins += amount;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("award_coin", String.valueOf(amount));
        return data;
    }
}
