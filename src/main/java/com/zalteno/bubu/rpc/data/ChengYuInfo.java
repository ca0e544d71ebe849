/*
 * Gson fills this activity payload from one JSON object: name, id, two int limits, an ad list, one
 * extra award, help text and page content holding two word lists. Any key absent from the JSON
 * leaves its int at 0 and its object or list null.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChengYuInfo implements Serializable {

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
     * Here page_content is a single JSON object, whereas Choujiang maps the same key to an array,
     * so Gson fails if the server sends the other shape.
     */
    @SerializedName("page_content")
    public Page_content page_content;

    @SerializedName("help_message")
    public String help_message;

    /**
     * Gson keeps both lists in JSON array order; nothing in this class ties choose_words to words.
     */
    public static class Page_content implements Serializable {
        @SerializedName("words")
        public List<String> words;
        @SerializedName("choose_words")
        public List<String> choose_words;
    }
}
