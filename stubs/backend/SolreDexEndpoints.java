// Part of the backend stand-in (see BackendStandIn): bookkeeping: the entries' run, get and /api/activity/charge/del.
package backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class SolreDexEndpoints {
    private SolreDexEndpoints() {
    }

    static final String ACTIVITY_ID = "5014";
    /** charge_type 0 (expense) and 1 (income): the categories by their 1-based type_id */
    static final String[][] TYPE_NAMES = {
            {"餐饮", "购物", "交通", "住宿", "娱乐", "水电", "人情", "医疗", "通讯", "孩子", "教育", "美容", "长辈", "旅行", "其他"},
            {"工资", "奖金", "报销", "补贴", "收红包", "生活费", "投资", "理财", "兼职", "借款", "外快", "其他"}};
    /** entries a day that earn an award, and its coins */
    static final int AWARDS_A_DAY = 5;
    static final int AWARD_COIN = 20;
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static void register(final BackendStandIn backend) {
        final List<Map<String, Object>> records = new ArrayList<>();
        // award_id to the coins it pays, until claimed
        final Map<Integer, Integer> awards = new HashMap<>();
        final Map<String, Integer> awardsByDay = new HashMap<>();
        final int[] lastId = {0};

        backend.feature(13, ACTIVITY_ID, new BackendStandIn.Feature() {
            @Override
            public Object get(Map<String, String> query) {
                String month = query.get("year") + "-" + String.format("%02d", Integer.parseInt(query.get("month")));
                List<Map<String, Object>> entries = new ArrayList<>();
                TreeSet<Integer> years = new TreeSet<>();
                for (Map<String, Object> record : records) {
                    String date = (String) record.get("charge_date");
                    years.add(Integer.parseInt(date.substring(0, 4)));
                    if (date.startsWith(month + "-")) {
                        entries.add(record);
                    }
                }
                // newest day first, the latest entry first within a day
                Collections.sort(entries, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int byDate = ((String) b.get("charge_date")).compareTo((String) a.get("charge_date"));
                        return byDate != 0 ? byDate : (Integer) b.get("id") - (Integer) a.get("id");
                    }
                });
                List<Map<String, Object>> days = new ArrayList<>();
                BigDecimal monthIn = BigDecimal.ZERO;
                BigDecimal monthOut = BigDecimal.ZERO;
                Map<String, Object> day = null;
                BigDecimal dayIn = BigDecimal.ZERO;
                BigDecimal dayOut = BigDecimal.ZERO;
                for (Map<String, Object> entry : entries) {
                    String date = (String) entry.get("charge_date");
                    if (day == null || !date.equals(day.get("charge_date"))) {
                        day = newDay(date);
                        days.add(day);
                        dayIn = BigDecimal.ZERO;
                        dayOut = BigDecimal.ZERO;
                    }
                    BigDecimal money = new BigDecimal((String) entry.get("money"));
                    if ("1".equals(entry.get("charge_type"))) {
                        dayIn = dayIn.add(money);
                        monthIn = monthIn.add(money);
                    } else {
                        dayOut = dayOut.add(money);
                        monthOut = monthOut.add(money);
                    }
                    day.put("in", dayIn.setScale(2).toPlainString());
                    day.put("out", dayOut.setScale(2).toPlainString());
                    ((List<Object>) day.get("list")).add(entry);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("activity_id", ACTIVITY_ID);
                data.put("activity_name", "记账");
                data.put("year", query.get("year"));
                data.put("month", query.get("month"));
                data.put("in_money", monthIn.setScale(2).toPlainString());
                data.put("out_money", monthOut.setScale(2).toPlainString());
                data.put("year_list", new ArrayList<>(years));
                data.put("list", days);
                return data;
            }

            @Override
            public Object run(Map<String, String> query) {
                int chargeType = parseInt(query.get("charge_type"), -1);
                if (chargeType != 0 && chargeType != 1) {
                    throw new BackendStandIn.Refusal(1, "记账类型不对");
                }
                int typeId = parseInt(query.get("type_id"), 0);
                if (typeId < 1 || typeId > TYPE_NAMES[chargeType].length) {
                    throw new BackendStandIn.Refusal(1, "请选择记账类型");
                }
                BigDecimal money;
                try {
                    money = new BigDecimal(query.get("money")).setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (RuntimeException e) {
                    money = BigDecimal.ZERO;
                }
                if (money.signum() <= 0) {
                    throw new BackendStandIn.Refusal(1, "请输入记账金额");
                }
                String date = query.get("charge_date");
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    format.setLenient(false);
                    format.parse(date);
                } catch (ParseException | RuntimeException e) {
                    throw new BackendStandIn.Refusal(1, "记账日期不对");
                }
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", ++lastId[0]);
                record.put("charge_date", date);
                record.put("charge_type", String.valueOf(chargeType));
                record.put("type_id", String.valueOf(typeId));
                record.put("type_name", TYPE_NAMES[chargeType][typeId - 1]);
                record.put("icon", null);
                record.put("money", money.toPlainString());
                record.put("remark", query.get("remark") == null ? "" : query.get("remark"));
                record.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                records.add(record);

                Map<String, Object> data = new LinkedHashMap<>();
                data.put("activity_id", ACTIVITY_ID);
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                int awarded = awardsByDay.containsKey(today) ? awardsByDay.get(today) : 0;
                if (awarded < AWARDS_A_DAY) {
                    awardsByDay.put(today, awarded + 1);
                    awards.put(lastId[0], AWARD_COIN);
                    data.put("award_id", lastId[0]);
                    data.put("award_coin", AWARD_COIN);
                    data.put("multiple", 2);
                    data.put("ad_list", ads());
                } else {
                    data.put("award_id", 0);
                    data.put("award_coin", 0);
                    data.put("multiple", 1);
                }
                return data;
            }

            @Override
            public Object award(Map<String, String> query) {
                Integer coins = awards.remove(parseInt(query.get("award_id"), 0));
                if (coins == null) {
                    throw new BackendStandIn.Refusal(1, "奖励已领取");
                }
                if ("double".equals(query.get("award_type"))) {
                    coins *= Math.max(1, parseInt(query.get("multiple"), 1));
                }
                backend.coins += coins;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("award_coin", String.valueOf(coins));
                return data;
            }
        });
        backend.endpoint("/api/activity/charge/del", new BackendStandIn.Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                int id = parseInt(query.get("charge_id"), 0);
                for (Map<String, Object> record : records) {
                    if (record.get("id").equals(id)) {
                        records.remove(record);
                        return new LinkedHashMap<String, Object>();
                    }
                }
                throw new BackendStandIn.Refusal(1, "没有这条记录");
            }
        });
    }

    static Map<String, Object> newDay(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                Integer.parseInt(date.substring(8, 10)));
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("charge_date", date);
        day.put("date", Integer.parseInt(date.substring(5, 7)) + "月" + Integer.parseInt(date.substring(8, 10)) + "日");
        day.put("week", WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        day.put("list", new ArrayList<Object>());
        return day;
    }

    /** the ads an award dialog shows: a banner beside it and the reward video that doubles it */
    static List<Map<String, Object>> ads() {
        List<Map<String, Object>> ads = new ArrayList<>();
        for (String[] ad : new String[][]{{"945000014", "banner"}, {"945000015", "rewardvideo"}}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("code", ad[0]);
            item.put("adstyle", ad[1]);
            ads.add(item);
        }
        return ads;
    }

    static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
