/*
 * Gson fills this result record with position, award id and amount, multiplier, activity id, ad
 * list and a single extra award; missing ints stay 0.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RunInfo implements Serializable{

    @SerializedName("pos")
    public int pos;//位置
    @SerializedName("award_id")
    public int award_id;
    @SerializedName("award_coin")//奖币数
    public int award_coin;//奖币数
    @SerializedName("multiple")//多倍系数
    public int multiple;//多倍系数
    @SerializedName("activity_id")//活动id
    public String activity_id;//活动id
    @SerializedName("ad_list")//广告列表
    public ArrayList<Ad> ad_list;//广告列表

    /**
     * One extra award object here, whereas JokeRunInfo expects an array under the same key.
     */
    @SerializedName("extra_award")
    public Extra_award extra_award;
}
