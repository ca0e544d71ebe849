// Part of the backend stand-in (see BackendStandIn): scratch cards: the cards' get, sign, getItem, run,
// award and todayAward, and /api/activity/ggk/todayWin, winList and signList.
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class ScratchEndpoints {
    static final String ACTIVITY_ID = "5011";
    /** cash (yuan) of each card, by pos; a card with a daily limit gets that many a day */
    static final int[] MONEY = {5, 10, 20, 50, 100};
    static final int[] DAILY_LIMIT = {0, 0, 0, 3, 2};
    /** coins for 1, 2 and 3 matching images; 4 to 6 pay the card's cash, which this stand-in never deals */
    static final int[] MATCH_COINS = {10, 30, 80};
    static final int[] CASH_TENTHS = {2, 5, 10};
    static final int[] SIGN_COINS = {10, 20, 30, 40, 50, 60, 100};
    /** the stand-in has no art: images go by name (the app shows its placeholders) */
    static final String WIN_IMAGE = "scratch/win.png";
    static final String OTHER_IMAGE = "scratch/other.png";
    static final int DAY_TARGET = 10;
    static final int DAY_TARGET_COINS = 2000;
    static final int MULTIPLE = 3;

    private final BackendStandIn backend;
    private final Random random = new Random();
    private LocalDate day;
    private int runs;
    private int claimedToday;
    private boolean targetClaimed;
    private int[] leftToday = new int[MONEY.length];
    private int signDays;
    private LocalDate lastSign;
    private int wonCoins;
    /** the dealt card per pos: its random_str and its matching count */
    private final Map<Integer, Object[]> dealt = new HashMap<>();
    /** award_id to {coins, claimed} */
    private final Map<String, int[]> awards = new HashMap<>();
    /** the other players: name to coins won */
    private final Map<String, Integer> players = new LinkedHashMap<>();

    private ScratchEndpoints(BackendStandIn backend) {
        this.backend = backend;
        players.put("小鹿", 5200);
        players.put("阿星", 3900);
        players.put("木木", 2600);
        players.put("大橙子", 1500);
        players.put("青禾", 900);
        players.put("路人甲", 300);
    }

    static void register(final BackendStandIn backend) {
        final ScratchEndpoints scratch = new ScratchEndpoints(backend);
        backend.feature(11, ACTIVITY_ID, new BackendStandIn.Feature() {
            @Override
            public Object get(Map<String, String> query) {
                return scratch.info();
            }

            @Override
            public Object run(Map<String, String> query) {
                return scratch.run(pos(query), query.get("random_str"));
            }

            @Override
            public Object award(Map<String, String> query) {
                return scratch.award(query.get("award_id"), query.get("award_type"), query.get("multiple"));
            }
        });
        backend.endpoint("/api/activity/activity/getItem", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return scratch.deal(pos(query));
            }
        });
        backend.endpoint("/api/activity/activity/sign", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return scratch.sign();
            }
        });
        backend.endpoint("/api/activity/activity/todayAward", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return scratch.todayAward();
            }
        });
        backend.endpoint("/api/activity/ggk/todayWin", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return scratch.todayWin();
            }
        });
        backend.endpoint("/api/activity/ggk/winList", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return scratch.winList();
            }
        });
        backend.endpoint("/api/activity/ggk/signList", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return scratch.signList();
            }
        });
    }

    private static int pos(Map<String, String> query) {
        try {
            int pos = Integer.parseInt(query.get("pos_id"));
            if (pos >= 1 && pos <= MONEY.length) {
                return pos;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new BackendStandIn.Refusal(1, "no such card: " + query.get("pos_id"));
    }

    /** Starts a new day's counts when the date has changed. */
    private void today() {
        LocalDate now = LocalDate.now();
        if (!now.equals(day)) {
            day = now;
            claimedToday = 0;
            targetClaimed = false;
            leftToday = DAILY_LIMIT.clone();
        }
    }

    private static Map<String, Object> ad(String code, String style) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("code", code);
        ad.put("adstyle", style);
        return ad;
    }

    private static List<Object> ads() {
        List<Object> ads = new ArrayList<>();
        ads.add(ad("945011001", "rewardvideo"));
        ads.add(ad("945011002", "banner"));
        return ads;
    }

    Object info() {
        today();
        List<Object> pages = new ArrayList<>();
        for (int i = 0; i < MONEY.length; i++) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pos", i + 1);
            page.put("money", MONEY[i]);
            page.put("is_exp", DAILY_LIMIT[i] > 0 ? 1 : 0);
            page.put("num", leftToday[i]);
            page.put("total_num", DAILY_LIMIT[i]);
            pages.add(page);
        }
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("num", claimedToday);
        extra.put("total_num", DAY_TARGET);
        extra.put("total_run", runs);
        extra.put("end_date", day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        List<Object> notices = new ArrayList<>();
        for (Map.Entry<String, Integer> player : players.entrySet()) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("name", player.getKey());
            notice.put("money", player.getValue() / 100);
            notices.add(notice);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_id", ACTIVITY_ID);
        data.put("activity_name", "刮刮卡");
        data.put("help_message", "1. 每刮开一张卡，相同图案越多奖励越多。\n2. 每日刮满" + DAY_TARGET + "张可领" + DAY_TARGET_COINS
                + "现金豆。\n3. 每日限领的卡每天有固定张数。");
        data.put("user_coin", backend.coins);
        data.put("ad_list", ads());
        data.put("extra_award", extra);
        data.put("notice_list", notices);
        data.put("page_content", pages);
        return data;
    }

    /** Deals the card at pos: six images under the cover, of which a random 1 to 3 match the card's image. */
    Object deal(int pos) {
        today();
        int matches = 1 + random.nextInt(3);
        String randomStr = UUID.randomUUID().toString().replace("-", "");
        dealt.put(pos, new Object[]{randomStr, matches});
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            images.add(i < matches ? WIN_IMAGE : OTHER_IMAGE);
        }
        Collections.shuffle(images, random);
        List<Object> items = new ArrayList<>();
        for (int num = 1; num <= 6; num++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("num", num);
            item.put("is_coin", num <= MATCH_COINS.length);
            item.put("coin", num <= MATCH_COINS.length ? MATCH_COINS[num - 1] : MONEY[pos - 1] * CASH_TENTHS[num - 4] / 10);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_exp", DAILY_LIMIT[pos - 1] > 0 ? 1 : 0);
        data.put("random_str", randomStr);
        data.put("list", items);
        data.put("result_list", images);
        data.put("win_icon", WIN_IMAGE);
        data.put("win_small", WIN_IMAGE);
        data.put("win_money", MONEY[pos - 1]);
        data.put("win_num", 6);
        data.put("user_coin", backend.coins);
        data.put("ad_list", ads());
        return data;
    }

    /** Scratches the dealt card: its award waits to be claimed. */
    Object run(int pos, String randomStr) {
        today();
        Object[] card = dealt.get(pos);
        if (card == null || !card[0].equals(randomStr)) {
            throw new BackendStandIn.Refusal(1, "这张卡已失效");
        }
        if (DAILY_LIMIT[pos - 1] > 0) {
            if (leftToday[pos - 1] == 0) {
                throw new BackendStandIn.Refusal(1, "今日刮卡数量已领取完 请明日再来");
            }
            leftToday[pos - 1]--;
        }
        dealt.remove(pos);
        runs++;
        int matches = (Integer) card[1];
        String awardId = UUID.randomUUID().toString().replace("-", "");
        awards.put(awardId, new int[]{MATCH_COINS[matches - 1], 0});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_id", ACTIVITY_ID);
        data.put("pos_id", pos);
        data.put("award_id", awardId);
        data.put("award_coin", MATCH_COINS[matches - 1]);
        data.put("is_coin", true);
        data.put("multiple", MULTIPLE);
        data.put("win_num", matches);
        data.put("total_num", runs);
        data.put("ad_list", ads());
        return data;
    }

    /** Claims a scratched card's award, normal or multiplied: it counts towards today's cards. */
    Object award(String awardId, String type, String multiple) {
        today();
        int[] award = awards.get(awardId);
        if (award == null || award[1] == 1) {
            throw new BackendStandIn.Refusal(1, "奖励已领取");
        }
        int coins = award[0];
        if ("double".equals(type)) {
            if (!String.valueOf(MULTIPLE).equals(multiple)) {
                throw new BackendStandIn.Refusal(1, "翻倍倍数不符");
            }
            coins *= MULTIPLE;
        }
        award[1] = 1;
        claimedToday++;
        wonCoins += coins;
        backend.coins += coins;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("award_coin", String.valueOf(coins));
        return data;
    }

    Object todayWin() {
        today();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", DAY_TARGET_COINS);
        data.put("is_win", targetClaimed);
        data.put("run_num", claimedToday);
        data.put("win_num", DAY_TARGET);
        return data;
    }

    /** The day's target award, once today's cards reach the target. */
    Object todayAward() {
        today();
        if (targetClaimed || claimedToday < DAY_TARGET) {
            throw new BackendStandIn.Refusal(1, targetClaimed ? "今日奖励已领取" : "今日刮卡未满" + DAY_TARGET + "张");
        }
        targetClaimed = true;
        wonCoins += DAY_TARGET_COINS;
        backend.coins += DAY_TARGET_COINS;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("award_coin", String.valueOf(DAY_TARGET_COINS));
        return data;
    }

    /** The silent daily sign-in: the first call of a day signs the next of seven days. */
    Object sign() {
        today();
        int coins = 0;
        if (!day.equals(lastSign)) {
            signDays = signDays % SIGN_COINS.length + 1;
            lastSign = day;
            coins = SIGN_COINS[signDays - 1];
            backend.coins += coins;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("award_coin", coins);
        data.put("day", signDays);
        return data;
    }

    Object signList() {
        today();
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= SIGN_COINS.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("day", i);
            item.put("coin", SIGN_COINS[i - 1]);
            item.put("is_sign", i <= signDays);
            item.put("can_sign", i == signDays + 1 && !day.equals(lastSign));
            list.add(item);
        }
        return list;
    }

    /** The players by the coins the cards paid them, the user among them. */
    Object winList() {
        today();
        Map<String, Integer> all = new LinkedHashMap<>(players);
        all.put("我", wonCoins);
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(all.entrySet());
        ranked.sort(Collections.reverseOrder(Comparator.comparing(Map.Entry<String, Integer>::getValue)));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : ranked) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", entry.getKey());
            item.put("coin", entry.getValue());
            list.add(item);
        }
        List<Object> notices = new ArrayList<>();
        for (Map.Entry<String, Integer> player : players.entrySet()) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("name", player.getKey());
            notice.put("date", day.toString());
            notice.put("content", "刮中" + player.getValue() + "现金豆");
            notices.add(notice);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nick_name", "我");
        user.put("coin", wonCoins);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("help_message", "每日按刮卡所得现金豆排名，24点清零。");
        data.put("win_money", MONEY[MONEY.length - 1]);
        data.put("user_info", user);
        data.put("list", list);
        data.put("notice", notices);
        return data;
    }
}
