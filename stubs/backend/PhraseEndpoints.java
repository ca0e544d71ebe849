// Part of the backend stand-in (see BackendStandIn): the idiom game.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PhraseEndpoints implements BackendStandIn.Feature {
    static final String ACTIVITY_ID = "5002";
    /** the word grid's columns (the layout's gv_phrase) and rows */
    static final int COLUMNS = 9;
    static final int ROWS = 4;
    static final int DAY_LIMIT = 20;
    static final int COIN = 30;
    static final int MULTIPLE = 2;
    /** the extra-award tiers: right answers needed, and their coins */
    static final int[][] TIERS = {{3, 100}, {10, 300}, {30, 1000}};

    /** an idiom across the top row crossed by one down from its first word; a cell of the idiom across is the blank */
    static final class Puzzle {
        final List<String> words = new ArrayList<>();
        final String answer;
        final List<String> choices;

        Puzzle(String across, String down, int blank, String choices) {
            for (int i = 0; i < COLUMNS * ROWS; i++) {
                words.add("");
            }
            int cross = across.indexOf(down.charAt(0));
            for (int i = 0; i < 4; i++) {
                words.set(2 + i, across.substring(i, i + 1));
                words.set(COLUMNS * i + 2 + cross, down.substring(i, i + 1));
            }
            words.set(2 + blank, "*");
            answer = across.substring(blank, blank + 1);
            this.choices = Arrays.asList(choices.split(""));
        }
    }

    private final BackendStandIn backend;
    private final List<Puzzle> puzzles = new ArrayList<>();
    private final Map<Integer, int[]> unclaimed = new HashMap<>();
    private final List<Integer> claimedTiers = new ArrayList<>();
    private int current;
    private int rightTotal;
    private int rightToday;
    private int nextAwardId = 1;

    private PhraseEndpoints(BackendStandIn backend) {
        this.backend = backend;
        puzzles.add(new Puzzle("一心一意", "心想事成", 3, "意见思义天地人和"));
        puzzles.add(new Puzzle("画龙点睛", "龙飞凤舞", 2, "笔墨点山水线头面"));
        puzzles.add(new Puzzle("百发百中", "中流砥柱", 1, "花发千十箭射万中"));
        puzzles.add(new Puzzle("马到成功", "功成名就", 0, "牛羊马车人天风水"));
    }

    static void register(final BackendStandIn backend) {
        backend.feature(2, ACTIVITY_ID, new PhraseEndpoints(backend));
    }

    private Map<String, Object> extraAward() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] tier : TIERS) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cnt", tier[0]);
            info.put("coin", tier[1]);
            info.put("is_reached", rightTotal >= tier[0] ? 1 : 0);
            info.put("coin_recieved", claimedTiers.contains(tier[0]) ? 1 : 0);
            list.add(info);
        }
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("day_unfinish_num", DAY_LIMIT - rightToday);
        extra.put("current_finish_num", rightTotal);
        extra.put("list", list);
        return extra;
    }

    static List<Map<String, Object>> ads(String banner, String reward, String countdown) {
        List<Map<String, Object>> ads = new ArrayList<>();
        for (String[] ad : new String[][]{{banner, "banner"}, {reward, "rewardvideo"}, {countdown, "countdown"}}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("code", ad[0]);
            item.put("adstyle", ad[1]);
            ads.add(item);
        }
        return ads;
    }

    @Override
    public Object get(Map<String, String> query) {
        Puzzle puzzle = puzzles.get(current);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("words", puzzle.words);
        page.put("choose_words", puzzle.choices);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_name", "成语解答");
        data.put("activity_id", ACTIVITY_ID);
        data.put("total_limit", 0);
        data.put("day_limit", DAY_LIMIT);
        data.put("ad_list", ads("945002001", "945002002", "945002003"));
        data.put("extra_award", extraAward());
        data.put("page_content", page);
        data.put("help_message", "<p>从下方选出一个字填入空格，组成成语。</p><p>每天可答对" + DAY_LIMIT
                + "题，每答对一题得" + COIN + "金币；累计答对题数达到档位可再领额外奖励。</p>");
        return data;
    }

    /** Right when the choice fills the blank of the puzzle on offer; a right answer moves on to the next puzzle. */
    @Override
    public Object run(Map<String, String> query) {
        Puzzle puzzle = puzzles.get(current);
        List<String> words = new Gson().fromJson(query.get("words"), new TypeToken<List<String>>() {
        }.getType());
        if (!puzzle.words.equals(words)) {
            throw new BackendStandIn.Refusal(2, "题目已更新，请刷新");
        }
        if (rightToday >= DAY_LIMIT) {
            throw new BackendStandIn.Refusal(3, "今日答题次数已用完");
        }
        if (!puzzle.answer.equals(query.get("choose_words"))) {
            throw new BackendStandIn.Refusal(1, "回答错误");
        }
        rightTotal++;
        rightToday++;
        current = (current + 1) % puzzles.size();
        int awardId = nextAwardId++;
        unclaimed.put(awardId, new int[]{COIN, MULTIPLE});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pos", 0);
        data.put("award_id", awardId);
        data.put("award_coin", COIN);
        data.put("multiple", MULTIPLE);
        data.put("activity_id", ACTIVITY_ID);
        data.put("ad_list", ads("945002001", "945002002", "945002003"));
        data.put("extra_award", extraAward());
        return data;
    }

    /** normal or double for a right answer (once each), reached for a tier of right answers (once each). */
    @Override
    public Object award(Map<String, String> query) {
        if ("reached".equals(query.get("award_type"))) {
            int cnt = Integer.parseInt(query.get("reached_cnt"));
            int coin = 0;
            for (int[] tier : TIERS) {
                if (tier[0] == cnt) {
                    coin = tier[1];
                }
            }
            if (coin == 0 || rightTotal < cnt) {
                throw new BackendStandIn.Refusal(1, "任务未达成");
            }
            if (claimedTiers.contains(cnt)) {
                throw new BackendStandIn.Refusal(1, "奖励已经领取过了");
            }
            claimedTiers.add(cnt);
            return backend.pay(coin);
        }
        return backend.payOnce(unclaimed, query);
    }
}
