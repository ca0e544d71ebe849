// Part of the backend stand-in (see BackendStandIn): card flip.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class SyneMexEndpoints implements BackendStandIn.Feature {
    static final String ACTIVITY_ID = "5008";
    static final int DAY_LIMIT = 5;
    static final int MULTIPLE = 2;
    /** the coins a card can hide */
    static final int[] CARD_COINS = {10, 20, 30, 50, 88, 100};

    private final BackendStandIn backend;
    private final Random random = new Random();
    private final Map<Integer, int[]> unclaimed = new HashMap<>();
    private int drawsToday;
    private int nextAwardId = 1;

    private SyneMexEndpoints(BackendStandIn backend) {
        this.backend = backend;
    }

    static void register(final BackendStandIn backend) {
        backend.feature(8, ACTIVITY_ID, new SyneMexEndpoints(backend));
    }

    private Map<String, Object> extraAward() {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("day_unfinish_num", DAY_LIMIT - drawsToday);
        extra.put("current_finish_num", drawsToday);
        return extra;
    }

    @Override
    public Object get(Map<String, String> query) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_name", "翻牌");
        data.put("activity_id", ACTIVITY_ID);
        data.put("total_limit", 0);
        data.put("day_limit", DAY_LIMIT);
        data.put("ad_list", PhraseEndpoints.ads("945008001", "945008002", "945008003"));
        data.put("extra_award", extraAward());
        data.put("help_message", "每天可翻牌" + DAY_LIMIT + "次，每次从九张牌中选一张，翻开即得牌上的现金豆；看视频可领"
                + MULTIPLE + "倍。");
        return data;
    }

    /** Uses one of the day's draws; the chosen card hides coins the server deals at random. */
    @Override
    public Object run(Map<String, String> query) {
        if (drawsToday >= DAY_LIMIT) {
            throw new BackendStandIn.Refusal(1, "今日翻牌次数已用完，请明天再来");
        }
        drawsToday++;
        int coin = CARD_COINS[random.nextInt(CARD_COINS.length)];
        int awardId = nextAwardId++;
        unclaimed.put(awardId, new int[]{coin, MULTIPLE});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pos", 0);
        data.put("award_id", awardId);
        data.put("award_coin", coin);
        data.put("multiple", MULTIPLE);
        data.put("activity_id", ACTIVITY_ID);
        data.put("ad_list", PhraseEndpoints.ads("945008001", "945008002", "945008003"));
        data.put("extra_award", extraAward());
        return data;
    }

    /** normal or double, once an award. */
    @Override
    public Object award(Map<String, String> query) {
        return backend.payOnce(unclaimed, query);
    }
}
