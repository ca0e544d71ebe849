// Part of the backend stand-in (see BackendStandIn): jokes.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JokeEndpoints implements BackendStandIn.Feature {
    static final String ACTIVITY_ID = "5013";
    static final int DAY_LIMIT = 10;
    static final int MULTIPLE = 2;

    /** a joke: title, content, likes, dislikes and the coins for reading it */
    private static final Object[][] JOKES = {
            {"迟到", "老师：你为什么又迟到了？\n学生：路上有个牌子写着“学校前方，慢行”，我就慢慢走来了。", 128, 6, 20},
            {"数学课上的分苹果问题", "老师问：“三个人分五个苹果怎么分才公平？”\n小明说：“做成果汁。”", 96, 3, 30},
            {"减肥时的一点点奶茶", "朋友说要减肥，晚饭只吃了一点点。\n我问：“一点点是多少？”\n他说：“一点点奶茶，大杯的。”", 210, 12, 25},
    };

    private final BackendStandIn backend;
    private final Map<Integer, int[]> unclaimed = new HashMap<>();
    private final List<Integer> paid = new ArrayList<>();
    private int next;
    private int runsToday;
    private int nextAwardId = 1;

    private JokeEndpoints(BackendStandIn backend) {
        this.backend = backend;
    }

    static void register(final BackendStandIn backend) {
        backend.feature(12, ACTIVITY_ID, new JokeEndpoints(backend));
    }

    /** Each call gives the next joke, round the list. */
    @Override
    public Object get(Map<String, String> query) {
        int pos = next;
        next = (next + 1) % JOKES.length;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("title", JOKES[pos][0]);
        page.put("content", JOKES[pos][1]);
        page.put("good", String.valueOf(JOKES[pos][2]));
        page.put("bad", String.valueOf(JOKES[pos][3]));
        page.put("pos_id", String.valueOf(pos));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_name", "笑话大全");
        data.put("activity_id", ACTIVITY_ID);
        data.put("total_limit", 0);
        data.put("day_limit", DAY_LIMIT);
        data.put("ad_list", PhraseEndpoints.ads("945013001", "945013002", "945013003"));
        data.put("page_content", page);
        return data;
    }

    /** The coins of the joke at pos_id, once a joke and up to DAY_LIMIT a day. */
    @Override
    public Object run(Map<String, String> query) {
        int pos = Integer.parseInt(query.get("pos_id"));
        if (pos < 0 || pos >= JOKES.length) {
            throw new BackendStandIn.Refusal(1, "没有这篇笑话");
        }
        if (paid.contains(pos)) {
            throw new BackendStandIn.Refusal(2, "这篇已经领过了");
        }
        if (runsToday >= DAY_LIMIT) {
            throw new BackendStandIn.Refusal(3, "今日领取次数已用完");
        }
        paid.add(pos);
        runsToday++;
        int coin = (Integer) JOKES[pos][4];
        int awardId = nextAwardId++;
        unclaimed.put(awardId, new int[]{coin, MULTIPLE});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pos", pos);
        data.put("award_id", awardId);
        data.put("award_coin", coin);
        data.put("multiple", MULTIPLE);
        data.put("activity_id", ACTIVITY_ID);
        data.put("extra_award", new ArrayList<Object>());
        data.put("ad_list", PhraseEndpoints.ads("945013001", "945013002", "945013003"));
        return data;
    }

    /** normal or double, once an award. */
    @Override
    public Object award(Map<String, String> query) {
        return backend.payOnce(unclaimed, query);
    }
}
