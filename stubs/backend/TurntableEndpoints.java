// Part of the backend stand-in (see BackendStandIn): the lucky grid and energy bottles.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TurntableEndpoints {
    static final String ACTIVITY_ID = "5010";
    /** draws a day, and the draws a countdown's end (or a bottle) gives */
    static final int SEND_TIMES = 6;
    /** seconds until new draws once the day's are used */
    static final int WAIT_SECONDS = 2 * 3600;
    /** bottles to be had after a video in each window of WINDOW_SECONDS */
    static final int BOTTLE_CLAIMS = 3;
    static final int WINDOW_SECONDS = 4 * 3600;
    /** the grid's prize cells in row order (centre left out): their place in the ring, 0 to 7 */
    static final int[] ROW_ORDER_RING = {0, 1, 2, 7, 3, 6, 5, 4};

    /** a prize cell; goods (not coins) are won as pieces towards the goods */
    static final class Prize {
        final String title;
        final int coin;
        final Goods goods;

        Prize(String title, int coin, Goods goods) {
            this.title = title;
            this.coin = coin;
            this.goods = goods;
        }
    }

    static final class Goods {
        final String title;
        final String price;
        final int num;
        int userNum;

        Goods(String title, String price, int num) {
            this.title = title;
            this.price = price;
            this.num = num;
        }
    }

    private final BackendStandIn backend;
    private final List<Goods> goods = new ArrayList<>();
    /** the ring, clockwise from the top left; an ad prize is a coin prize of 0 */
    private final List<Prize> ring = new ArrayList<>();
    private final List<Map<String, Object>> log = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    /** award_id to the draw's result, until claimed */
    private final Map<Integer, Map<String, Object>> unclaimed = new HashMap<>();
    private final long startTime = System.currentTimeMillis() / 1000;
    private int draws = SEND_TIMES;
    private long nextDraws;
    private boolean dayAward;
    private int bottles;
    private int bottleClaims;
    private long windowEnd;

    private TurntableEndpoints(BackendStandIn backend) {
        this.backend = backend;
        Goods phone = new Goods("手机", "1999", 100);
        Goods earphones = new Goods("蓝牙耳机", "199", 20);
        goods.add(phone);
        goods.add(earphones);
        ring.add(new Prize("100金币", 100, null));
        ring.add(new Prize("手机碎片", 0, phone));
        ring.add(new Prize("10金币", 10, null));
        ring.add(new Prize("神秘礼包", 0, null));
        ring.add(new Prize("500金币", 500, null));
        ring.add(new Prize("耳机碎片", 0, earphones));
        ring.add(new Prize("50金币", 50, null));
        ring.add(new Prize("20金币", 20, null));
        notice("小鹿", "100金币");
        notice("阿杰", "耳机碎片");
    }

    static void register(final BackendStandIn backend) {
        final TurntableEndpoints state = new TurntableEndpoints(backend);
        backend.feature(10, ACTIVITY_ID, new BackendStandIn.Feature() {
            @Override
            public Object get(Map<String, String> query) {
                return state.turntable();
            }

            @Override
            public Object run(Map<String, String> query) {
                return state.draw();
            }

            @Override
            public Object award(Map<String, String> query) {
                throw new BackendStandIn.Refusal(1, "请在奖品弹窗领取");
            }
        });
        backend.endpoint("/api/activity/activity/dayAward", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.dayAward();
            }
        });
        backend.endpoint("/api/activity/activity/logList", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.logPage(Integer.parseInt(query.get("page")), Integer.parseInt(query.get("limit")));
            }
        });
        backend.endpoint("/api/activity/activity/awardJsp", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.claim(Integer.parseInt(query.get("award_id")), query.get("award_type"));
            }
        });
        backend.endpoint("/api/energy/bottle/get", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.bottle();
            }
        });
        backend.endpoint("/api/energy/bottle/consume", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.useBottle();
            }
        });
        backend.endpoint("/api/energy/bottle/run", ACTIVITY_ID, new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.claimBottle();
            }
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void notice(String nickname, String title) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("nickname", nickname);
        notice.put("title", title);
        notices.add(0, notice);
    }

    /** New draws come when the countdown is over. */
    private void refill() {
        if (draws <= 0 && nextDraws > 0 && now() >= nextDraws) {
            draws = SEND_TIMES;
            nextDraws = 0;
        }
    }

    private Map<String, Object> prize(int ringIndex) {
        Prize prize = ring.get(ringIndex);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", prize.title);
        item.put("icon", "");
        item.put("pos", ringIndex + 1);
        if (prize.goods != null) {
            item.put("price", prize.goods.price);
            item.put("num", prize.goods.num);
            item.put("user_num", prize.goods.userNum);
        }
        return item;
    }

    private Map<String, Object> goods(Goods item) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", item.title);
        row.put("price", item.price);
        row.put("icon", "");
        row.put("num", item.num);
        row.put("user_num", item.userNum);
        return row;
    }

    Map<String, Object> turntable() {
        refill();
        List<Object> pageContent = new ArrayList<>();
        for (int ringIndex : ROW_ORDER_RING) {
            pageContent.add(prize(ringIndex));
        }
        List<Object> list = new ArrayList<>();
        for (Goods item : goods) {
            list.add(goods(item));
        }
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("num", draws);
        extra.put("energy_bottle", bottles);
        extra.put("end_date", draws > 0 ? 0 : nextDraws);
        extra.put("list", list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_id", Integer.parseInt(ACTIVITY_ID));
        data.put("activity_name", "幸运九宫格");
        data.put("start_time", startTime);
        data.put("end_time", startTime + 30L * 24 * 3600);
        data.put("help_message", "每天可抽" + SEND_TIMES + "次；次数用完后倒计时结束再送" + SEND_TIMES
                + "次，用一个能量瓶可立即获得" + SEND_TIMES + "次。抽中的碎片计入奖品进度。");
        data.put("day_limit", SEND_TIMES);
        data.put("send_times", SEND_TIMES);
        data.put("is_day_award", dayAward);
        data.put("extra_award", extra);
        data.put("page_content", pageContent);
        data.put("notices", notices);
        data.put("ad_list", ads());
        return data;
    }

    static List<Object> ads() {
        List<Object> ads = new ArrayList<>();
        for (String[] ad : new String[][]{{"945000101", "banner"}, {"945000102", "rewardvideo"}}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("code", ad[0]);
            item.put("adstyle", ad[1]);
            ads.add(item);
        }
        return ads;
    }

    /** Uses one draw, picks a cell of the ring and logs the win; the award waits for its claim. */
    Map<String, Object> draw() {
        refill();
        if (draws <= 0) {
            throw new BackendStandIn.Refusal(1, "抽奖次数已用完");
        }
        draws--;
        if (draws == 0) {
            nextDraws = now() + WAIT_SECONDS;
        }
        int ringIndex = backend.random.nextInt(ring.size());
        Prize prize = ring.get(ringIndex);
        int awardId = log.size() + 1;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", awardId);
        record.put("uptime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("title", prize.title);
        record.put("is_coin", prize.goods == null ? 1 : 0);
        record.put("num", prize.goods == null ? prize.coin : 1);
        log.add(0, record);
        notice("我", prize.title);

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("activity_id", ACTIVITY_ID);
        result.put("award_id", awardId);
        result.put("pos", ringIndex + 1);
        result.put("award_name", prize.title);
        result.put("is_coin", prize.goods == null);
        result.put("award_coin", prize.goods == null ? prize.coin : 1);
        result.put("multiple", 2);
        result.put("icon", "");
        result.put("num", prize.goods == null ? 0 : prize.goods.num);
        result.put("user_num", prize.goods == null ? 0 : prize.goods.userNum);
        result.put("day_unfinish_num", draws);
        result.put("ad_list", ads());
        if (prize.goods != null || prize.coin > 0) {
            unclaimed.put(awardId, result);
        }
        return result;
    }

    /** The drawn award, once: coins to the user's total, pieces to the goods; double gives multiple times. */
    Map<String, Object> claim(int awardId, String type) {
        Map<String, Object> result = unclaimed.remove(awardId);
        if (result == null) {
            throw new BackendStandIn.Refusal(1, "奖励已领取");
        }
        int amount = (Integer) result.get("award_coin");
        if ("double".equals(type)) {
            amount *= (Integer) result.get("multiple");
        }
        Prize prize = ring.get((Integer) result.get("pos") - 1);
        if (prize.goods == null) {
            backend.coins += amount;
        } else {
            prize.goods.userNum = Math.min(prize.goods.num, prize.goods.userNum + amount);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("award_coin", String.valueOf(amount));
        return data;
    }

    /** The day's gift, once a day: a piece of each goods. */
    List<Object> dayAward() {
        if (!dayAward) {
            dayAward = true;
            for (Goods item : goods) {
                item.userNum = Math.min(item.num, item.userNum + 1);
            }
        }
        List<Object> gifts = new ArrayList<>();
        for (Goods item : goods) {
            Map<String, Object> gift = goods(item);
            gift.put("activity_id", ACTIVITY_ID);
            gift.put("max_num", item.num);
            gifts.add(gift);
        }
        return gifts;
    }

    List<Map<String, Object>> logPage(int page, int limit) {
        int from = Math.min(log.size(), Math.max(0, page) * limit);
        return new ArrayList<>(log.subList(from, Math.min(log.size(), from + limit)));
    }

    Map<String, Object> bottle() {
        if (windowEnd > 0 && now() >= windowEnd) {
            bottleClaims = 0;
            windowEnd = 0;
        }
        boolean waiting = bottleClaims >= BOTTLE_CLAIMS;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bottle_id", bottles > 0 ? 1 : 0);
        data.put("bottle_num", bottles);
        data.put("has_num", bottles > 0 ? 1 : 0);
        data.put("is_time", waiting ? 1 : 0);
        data.put("limit_second", waiting ? (int) (windowEnd - now()) : 0);
        data.put("end_date", waiting ? (int) windowEnd : 0);
        return data;
    }

    /** A bottle gives the draws at once. */
    Object useBottle() {
        if (bottles <= 0) {
            throw new BackendStandIn.Refusal(1, "没有能量瓶");
        }
        bottles--;
        draws += SEND_TIMES;
        nextDraws = 0;
        return null;
    }

    /** A bottle after a video, BOTTLE_CLAIMS times in each window. */
    Map<String, Object> claimBottle() {
        bottle();
        if (bottleClaims >= BOTTLE_CLAIMS) {
            throw new BackendStandIn.Refusal(1, "能量瓶领取次数已用完");
        }
        if (bottleClaims++ == 0) {
            windowEnd = now() + WINDOW_SECONDS;
        }
        bottles++;
        return bottle();
    }
}
