package com.zalteno.bubu.rpc.data.synemex;

import com.google.gson.annotations.SerializedName;
import com.zalteno.bubu.rpc.data.Ad;

import java.io.Serializable;
import java.util.ArrayList;

public class AwardInfo implements Serializable {
    @SerializedName("activity_id")
    public String activity_id;
    @SerializedName("ad_list")
    public ArrayList<Ad> ad_list;
    @SerializedName("award_coin")
    public int award_coin;
    @SerializedName("award_id")
    public String award_id;
    /**
     * An ExtraAward holds a reference to a SynemexInfo; Java serialization writes that object too
     * when it is set.
     */
    @SerializedName("extra_award")
    public SynemexInfo.ExtraAward extra_award;
    @SerializedName("multiple")
    public int multiple;
    /**
     * pos is a String here, while the other pos fields are ints.
     */
    @SerializedName("pos")
    public String pos;
}
