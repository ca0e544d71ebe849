/*
 * Gson fills this home-screen payload from one JSON object, and several keys differ from the Java
 * names: weixininfo fills weixinInfo, task fills tasks and xianshi fills limits. Each list element
 * or sub-object has its own nested static Serializable class. The nested ActivityInfo and
 * Choujiang shadow the package classes of the same names, so every field typed with those names
 * inside HomeInfo uses the nested versions. Any key missing from the JSON leaves its long or int
 * at 0 and its object or list null.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeInfo implements Serializable {

    @SerializedName("totalnum")
    public long totalnum;
    @SerializedName("sustaintime")
    public long sustaintime;
    @SerializedName("daojishi")
    public long daojishi;
    @SerializedName("weixininfo")
    public Wexin weixinInfo;
    @SerializedName("headlist")
    public List<Headlist> headlist;
    /**
     * Typed as HomeInfo.Choujiang (title, texts, icon, activity), not the package-level Choujiang
     * with limits and ad list.
     */
    @SerializedName("choujiang")
    public Choujiang choujiang;
    /**
     * JSON key task fills tasks; when the key is absent the list stays null, so iteration needs a
     * null check.
     */
    @SerializedName("task")
    public List<Task> tasks;
    @SerializedName("dibutu")
    public List<Dibutu> dibutu;
    /**
     * JSON key xianshi fills limits, a list of TimeLimit items.
     */
    @SerializedName("xianshi")
    public List<TimeLimit> limits;
    @SerializedName("adlist")
    public ArrayList<Ad> adlist;
    @SerializedName("need_confirm")
    public int need_confirm;
    @SerializedName("signinfo")
    public SignInfo signinfo;//签到信息

    public static class Wexin implements Serializable {
        @SerializedName("openid")
        public String openid;
        @SerializedName("unionid")
        public String unionid;
    }

    /**
     * One task row: display texts, a link, an int redirecttype, an ad id, per-task display
     * counters in limit and an activity of the nested ActivityInfo shape.
     */
    public static class Task implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("sub_title")
        public String sub_title;
        @SerializedName("buttontext")
        public String buttontext;
        @SerializedName("url")
        public String url;
        @SerializedName("redirecttype")
        public int redirecttype;

        @SerializedName("adsenseid")
        public long adsenseid;
        @SerializedName("limit")
        public VideoLimit limit;

        @SerializedName("activity")
        public ActivityInfo activity;

        /**
         * Int codes 1, 2, 3, 8 and 10, implicitly public static final; values between them have no
         * name here.
         */
        public interface TaskType {
            int ANSWER_TYPE = 1;

            int CHOUJIANG_TYPE = 2;
            int H5_TYPE = 3;
            int FRAGMENT_TURNTABLE = 10;
            int SYNEMEX = 8;//滚卡
        }
    }

    public static class Headlist implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("coin")
        public String coin;
        @SerializedName("redirecttype")
        public int redirecttype;
        @SerializedName("adsenseid")
        public long adsenseid;
        @SerializedName("activityid")
        public int activityid;
    }

    /**
     * Like Task but with its own long id and without redirecttype or display counters.
     */
    public static class TimeLimit implements Serializable {

        @SerializedName("id")
        public long id;
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String sub_title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("buttontext")
        public String buttontext;
        @SerializedName("url")
        public String url;
        @SerializedName("adsenseid")
        public long adsenseid;
        @SerializedName("activity")
        public ActivityInfo activity;

    }

    /**
     * Reduced item with id, title, icon, link and activity, and no button text or ad id.
     */
    public static class Dibutu implements Serializable {

        @SerializedName("id")
        public long id;
        @SerializedName("title")
        public String title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("url")
        public String url;
        @SerializedName("activity")
        public ActivityInfo activity;

    }

    public static class Choujiang implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String sub_title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("buttontext")
        public String buttontext;
        @SerializedName("activity")
        public ActivityInfo activity;
    }


    /**
     * Inside HomeInfo this replaces the package ActivityInfo: activity_id is long and
     * activity_type is a String, and there is no redirecttype field.
     */
    public static class ActivityInfo implements Serializable {
        @SerializedName("activity_id")
        public long activity_id;
        @SerializedName("activity_type")
        public String activity_type;
    }


    /**
     * Show-count limits for one task; each int falls back to 0 when its key is missing, so 0 can
     * mean either absent or zero.
     */
    public static class VideoLimit implements Serializable {
        @SerializedName("day_limit")
        public int day_limit;//每日次数
        @SerializedName("cur_day_limit")
        public int cur_day_limit;//今天已经展示次数
        @SerializedName("interval_limit")
        public int interval_limit;//时间间隔限制
        @SerializedName("cur_interval_limit")
        public int cur_interval_limit;//间隔时间展示次数
        @SerializedName("cur_interval_limit_ttl")
        public int cur_interval_limit_ttl;//间隔时间超时时间单位（秒）
        @SerializedName("coin")
        public int coin;//金币
    }
}
