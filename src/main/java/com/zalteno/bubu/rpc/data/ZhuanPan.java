/*
 * Gson fills this activity payload from one JSON object: name, id, two int limits, an ad list, one
 * extra award, help text and a content page of two word lists. Absent keys leave ints at 0 and
 * objects null.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZhuanPan implements Serializable{

    @SerializedName("activity_name")
    public String activity_name;
    @SerializedName("activity_id")
    public String activity_id;
    @SerializedName("total_limit")
    public int total_limit;//总次数
    @SerializedName("day_limit")
    public int day_limit;//每日次数
    @SerializedName("ad_list")
    public ArrayList<Ad> ad_list;

    @SerializedName("extra_award")
    public Extra_award extra_award;

    /**
     * A single page object, like ChengYuInfo and unlike Choujiang's array of pages.
     */
    @SerializedName("page_content")
    public Page_content page_content;

    @SerializedName("help_message")
    public String help_message;

    /**
     * Field order differs from ChengYuInfo.Page_content but does not affect Gson, which matches
     * JSON keys by name.
     */
    public static class Page_content implements Serializable {
        @SerializedName("choose_words")
        public List<String> choose_words;
        @SerializedName("words")
        public List<String> words;
    }
}
