/*
 * Gson fills this activity payload with name, id, two int limits, an ad list and one content page
 * of text fields; unlike ChengYuInfo, it has no extra award or help message.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JokeGetInfo implements Serializable {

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

    @SerializedName("page_content")
    public Page_content page_content;

    /**
     * Text page whose fields are all Strings, including pos_id, so Gson stores numeric JSON values
     * here as text.
     */
    public static class Page_content implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("good")
        public String good;
        @SerializedName("bad")
        public String bad;
        @SerializedName("pos_id")
        public String pos_id;
    }
}
