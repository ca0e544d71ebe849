/*
 * Holds the parsed JSON result of a scratch-card run: activity and award ids, awarded coins with a
 * multiple, a position and win counts, plus Ad entries. Missing keys leave numbers at 0, flags
 * false and references null.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;
import com.zalteno.bubu.rpc.data.Ad;

import java.util.ArrayList;

public class ScratchcardRunInfo {
    @SerializedName("activity_id")
    public String activity_id;

    @SerializedName("ad_list")
    public ArrayList<Ad> ad_list;

    @SerializedName("award_coin")
    public int award_coin;

    @SerializedName("award_id")
    public String award_id;

    @SerializedName("is_coin")
    public boolean is_coin;

    @SerializedName("multiple")
    public int multiple;

    @SerializedName("pos_id")
    public int pos_id;

    @SerializedName("total_num")
    public int total_num;

    @SerializedName("win_num")
    public int win_num;
}
