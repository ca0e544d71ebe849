/*
 * Holds the parsed form of a scratch-card activity JSON object. Gson fills each field from the key
 * named in its @SerializedName, and nested objects and arrays become the inner PageContent, Notice
 * and ExtraAward classes and Ad lists. A key absent from the JSON leaves its field at the Java
 * default, so lists and objects may be null, numbers 0 and flags false.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;
import com.zalteno.bubu.rpc.data.Ad;

import java.io.Serializable;
import java.util.ArrayList;

public class ScratchcardInfo implements Serializable {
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
     * Declared long, unlike the int limits, so values above 2147483647 still parse; an int field
     * given such a value fails the Gson read.
     */
    @SerializedName("end_time")
    public long end_time;

    /**
     * A single nested object rather than a list; it is null when the key is absent or JSON null.
     */
    @SerializedName("extra_award")
    public ExtraAward extra_award;

    @SerializedName("help_message")
    public String help_message;

    @SerializedName("img")
    public String img;

    @SerializedName("notice_list")
    public ArrayList<Notice> notice_list;

    @SerializedName("page_content")
    public ArrayList<PageContent> page_content;

    @SerializedName("start_time")
    public long start_time;

    @SerializedName("total_limit")
    public int total_limit;

    @SerializedName("user_coin")
    public int user_coin;


    /**
     * Non-static inner class: each instance keeps a hidden reference to a ScratchcardInfo, which
     * Java serialization writes along with it, so the outer class must stay Serializable.
     */
    public class PageContent implements Serializable {
        @SerializedName("icon")
        public String icon;

        @SerializedName("is_exp")
        public int is_exp;

        @SerializedName("money")
        public int money;

        @SerializedName("num")
        public int num;

        @SerializedName("pos")
        public int pos;

        @SerializedName("total_num")
        public int total_num;
    }

    public class Notice implements Serializable {
        @SerializedName("icon")
        public String icon;

        @SerializedName("money")
        public int money;

        @SerializedName("name")
        public String name;

    }

    public class ExtraAward implements Serializable {
        @SerializedName("day_unfinish_num")
        public int day_unfinish_num;

        @SerializedName("end_date")
        public int end_date;

        @SerializedName("extra_id")
        public int extra_id;

        @SerializedName("is_time")
        public boolean is_time;

        @SerializedName("limit_seconds")
        public int limit_seconds;

        @SerializedName("num")
        public int num;

        @SerializedName("total_num")
        public int total_num;

        @SerializedName("total_run")
        public int total_run;
    }
}
