// Part of the backend stand-in (see BackendStandIn): the coins page: /api/index/index/getinfohassign,
// api/index/index/confirm, the watch-video task's run and award.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    /** the watch-video task (redirect type 7) */
    static final String VIDEO_ACTIVITY_ID = "5007";
    static final int VIDEO_TYPE = 7;
    static final int VIDEO_DAY_LIMIT = 5;
    /** seconds between two videos */
    static final int VIDEO_INTERVAL = 300;
    static final int VIDEO_COIN = 100;
    /** the new-member gift, shown as "+4000" */
    static final int GIFT_COIN = 4000;

    private final BackendStandIn backend;
    private boolean giftClaimed;
    private int videoClaims;
    private long lastVideoAt;
    private int lastAwardId;
    /** the award the last run handed out, until claimed (0: none) */
    private int unclaimedAwardId;

    private HomeEndpoints(BackendStandIn backend) {
        this.backend = backend;
    }

    static void register(final BackendStandIn backend) {
        final HomeEndpoints state = new HomeEndpoints(backend);
        backend.endpoint("/api/index/index/getinfohassign", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return state.homeInfo();
            }
        });
        backend.endpoint("/api/index/index/confirm", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                if (state.giftClaimed) {
                    throw new BackendStandIn.Refusal(1, "新人奖励已经领取过了");
                }
                state.giftClaimed = true;
                backend.coins += GIFT_COIN;
                return true;
            }
        });
        backend.feature(VIDEO_TYPE, VIDEO_ACTIVITY_ID, new BackendStandIn.Feature() {
            @Override
            public Object get(Map<String, String> query) {
                return state.videoLimit();
            }

            @Override
            public Object run(Map<String, String> query) {
                if (state.videoClaims >= VIDEO_DAY_LIMIT) {
                    throw new BackendStandIn.Refusal(1, "今日次数已用完，明日再来");
                }
                state.unclaimedAwardId = ++state.lastAwardId;
                Map<String, Object> run = new LinkedHashMap<>();
                run.put("pos", 0);
                run.put("award_id", state.unclaimedAwardId);
                run.put("award_coin", VIDEO_COIN);
                run.put("multiple", 1);
                run.put("activity_id", VIDEO_ACTIVITY_ID);
                run.put("ad_list", SignEndpoints.ads("banner", "rewardvideo"));
                return run;
            }

            @Override
            public Object award(Map<String, String> query) {
                if (state.unclaimedAwardId == 0 || !String.valueOf(state.unclaimedAwardId).equals(query.get("award_id"))) {
                    throw new BackendStandIn.Refusal(1, "没有可领取的奖励");
                }
                state.unclaimedAwardId = 0;
                state.videoClaims++;
                state.lastVideoAt = System.currentTimeMillis();
                backend.coins += VIDEO_COIN;
                Map<String, Object> award = new LinkedHashMap<>();
                award.put("award_coin", String.valueOf(VIDEO_COIN));
                return award;
            }
        });
    }

    /** HomeInfo: the coin total, the check-in, the tasks, the time-limited rows, the banner, the ads. */
    private Map<String, Object> homeInfo() {
        List<Object> tasks = new ArrayList<>();
        Map<String, Object> video = row("看视频赚金币", "看完视频即可领取金币", "立即领取", "", VIDEO_TYPE);
        video.put("limit", videoLimit());
        tasks.add(video);
        tasks.add(row("看资讯", "浏览资讯页面领金币", "去看看", page("news"), 9));
        tasks.add(row("猜成语", "答对成语领金币", "去答题", "", 2));
        tasks.add(row("翻卡片", "翻出相同卡片领金币", "去翻卡", "", 8));
        tasks.add(row("集碎片", "转盘集碎片换大奖", "去抽奖", "", 10));
        tasks.add(row("刮刮卡", "刮开就有金币", "去刮卡", "", 11));
        tasks.add(row("看笑话", "看笑话领金币", "去看看", "", 12));

        Map<String, Object> limit = row("限时福利", "体验活动页面领金币", "去完成", page("limited"), 0);
        limit.put("id", 1);
        List<Object> limits = new ArrayList<>();
        limits.add(limit);

        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", 1);
        banner.put("title", "福利中心");
        banner.put("icon", icon("banner"));
        banner.put("url", page("welfare"));
        List<Object> dibutu = new ArrayList<>();
        dibutu.add(banner);

        Map<String, Object> choujiang = row("幸运抽奖", "每天10次抽奖机会", "去抽奖", "", 0);
        choujiang.put("activity", activity(Long.parseLong(WheelEndpoints.ACTIVITY_ID)));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalnum", backend.coins);
        data.put("sustaintime", backend.signDays);
        data.put("choujiang", choujiang);
        data.put("task", tasks);
        data.put("dibutu", dibutu);
        data.put("xianshi", limits);
        data.put("adlist", SignEndpoints.ads("banner", "rewardvideo"));
        data.put("need_confirm", giftClaimed ? 0 : 1);
        data.put("signinfo", SignEndpoints.signInfo(backend));
        return data;
    }

    /** A task row (HomeInfo.Task, also the shape of the time-limited rows): with its activity where one serves the type. */
    private Map<String, Object> row(String title, String subTitle, String buttonText, String url, int redirectType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("icon", icon("task" + redirectType));
        row.put("sub_title", subTitle);
        row.put("buttontext", buttonText);
        row.put("url", url);
        row.put("redirecttype", redirectType);
        String activityId = backend.activityIds.get(redirectType);
        if (activityId != null) {
            row.put("activity", activity(Long.parseLong(activityId)));
        }
        return row;
    }

    private static Map<String, Object> activity(long activityId) {
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("activity_id", activityId);
        activity.put("activity_type", "");
        return activity;
    }

    /** The video task's limit state (HomeInfo.VideoLimit): today's claims and the seconds left of the interval. */
    private Map<String, Object> videoLimit() {
        long left = VIDEO_INTERVAL - (System.currentTimeMillis() - lastVideoAt) / 1000;
        Map<String, Object> limit = new LinkedHashMap<>();
        limit.put("day_limit", VIDEO_DAY_LIMIT);
        limit.put("cur_day_limit", videoClaims);
        limit.put("interval_limit", VIDEO_INTERVAL);
        limit.put("cur_interval_limit", videoClaims > 0 && left > 0 ? 1 : 0);
        limit.put("cur_interval_limit_ttl", videoClaims > 0 && left > 0 ? left : 0);
        limit.put("coin", VIDEO_COIN);
        return limit;
    }

    /** A web page of the stand-in's host (the app shows it in its web view). */
    private String page(String name) {
        return backend.baseUrl() + "h5/" + name;
    }

    /** The address of an image; the stand-in serves no art, so the app keeps its placeholder. */
    private String icon(String name) {
        return backend.baseUrl() + "icon/" + name + ".png";
    }
}
