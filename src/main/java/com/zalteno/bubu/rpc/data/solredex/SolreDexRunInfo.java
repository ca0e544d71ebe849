/*
 * Gson mapping of a run result with activity id, Ad list, awarded coins, award id and multiple;
 * here award_id is an int, so a missing value reads as 0 rather than null.
 */
package com.zalteno.bubu.rpc.data.solredex;

import com.google.gson.annotations.SerializedName;
import com.zalteno.bubu.rpc.data.Ad;

import java.io.Serializable;
import java.util.ArrayList;

public class SolreDexRunInfo implements Serializable {
    @SerializedName("activity_id")
    public String activity_id;
    @SerializedName("ad_list")
    public ArrayList<Ad> ad_list;
    @SerializedName("award_coin")
    public int award_coin;
    @SerializedName("award_id")
    public int award_id;
    @SerializedName("multiple")
    public int multiple;

}
