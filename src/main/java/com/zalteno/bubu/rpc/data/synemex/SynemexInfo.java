/*
 * Gson mapping of an activity response: ids, name, type, an Ad list, day and total limits, long
 * start and end times, page items, help text and an image. The extra_award object carries progress
 * counts and its own list. Nested JSON objects map onto the inner PageContent and ExtraAward
 * classes.
 */
package com.zalteno.bubu.rpc.data.synemex;

import com.google.gson.annotations.SerializedName;
import com.zalteno.bubu.rpc.data.Ad;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The nested classes are non-static, so each instance refers to a SynemexInfo. Java serialization
 * writes that enclosing object as well, so it must stay Serializable.
 */
public class SynemexInfo implements Serializable {
    @SerializedName("activity_id")
    public String activity_id;

    @SerializedName("activity_name")
    public String activity_name;

    @SerializedName("activity_type")
    public String activity_type;

    @SerializedName("ad_list")
    public ArrayList<Ad> ad_list;

    @SerializedName("day_limit")
    public int day_limit;

    /**
     * A long, like start_time, so values beyond the int range parse without failing.
     */
    @SerializedName("end_time")
    public long end_time;

    @SerializedName("extra_award")
    public ExtraAward extra_award;

    @SerializedName("help_message")
    public String help_message;

    @SerializedName("img")
    public String img;

    @SerializedName("page_content")
    public ArrayList<PageContent> page_content;

    @SerializedName("start_time")
    public long start_time;

    @SerializedName("total_limit")
    public int total_limit;

    public class PageContent implements Serializable {
        @SerializedName("coin_cnt")
        public int coin_cnt;

        @SerializedName("is_coin")
        public boolean is_coin;

        @SerializedName("pos")
        public int pos;

        @SerializedName("title")
        public String title;

    }

    public class AdList implements Serializable {
        @SerializedName("adsensetype")
        public int adsensetype;

        @SerializedName("adstyle")
        public String adstyle;

        @SerializedName("code")
        public String code;

        @SerializedName("config")
        public Config config;

        @SerializedName("id")
        public int id;

        /**
         * Nested two deep: a Config refers to its AdList, which refers to a SynemexInfo, so Java
         * serialization of a Config writes both enclosing objects.
         */
        public class Config implements Serializable {
            @SerializedName("adstyle")
            public String adstyle;

            @SerializedName("code")
            public String code;

            @SerializedName("showtime")
            public int showtime;
        }
    }

    public class ExtraAward implements Serializable {
        @SerializedName("current_finish_num")
        public int current_finish_num;

        @SerializedName("day_unfinish_num")
        public int day_unfinish_num;

        /**
         * The elements are ExtraAward.List, the inner class below, not java.util.List.
         */
        @SerializedName("list")
        public ArrayList<List> list;

        /**
         * This name shadows java.util.List inside ExtraAward, so code here must write
         * java.util.List in full to mean the interface.
         */
        public class List implements Serializable{

        }
    }
}
