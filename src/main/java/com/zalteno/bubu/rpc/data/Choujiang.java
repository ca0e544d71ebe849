/*
 * Gson fills this activity payload from one JSON object: name, id, two int limits, an ad list, one
 * extra award, help text and a list of word pages. Absent keys leave ints at 0 and objects null.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Choujiang implements Serializable{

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
     * An array of pages, unlike the single page_content object in ChengYuInfo and ZhuanPan; a JSON
     * object here makes Gson fail.
     */
    @SerializedName("page_content")
    public List<Page_content> page_content;

    @SerializedName("help_message")
    public String help_message;

    /**
     * Separate type from ChengYuInfo.Page_content despite identical fields, so instances are not
     * interchangeable.
     */
    public static class Page_content implements Serializable {
        @SerializedName("words")
        public List<String> words;
        @SerializedName("choose_words")
        public List<String> choose_words;
    }
}
