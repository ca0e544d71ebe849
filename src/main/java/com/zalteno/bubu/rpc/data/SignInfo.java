/*
 * Gson fills this sign-in record with six int counters, a cash icon and title, a titled ad group
 * and an ad list. Missing counters stay 0, which cannot be told apart from a real zero.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignInfo implements Serializable{
    @SerializedName("cursign")
    public int cursign;//当前签到数

    @SerializedName("multiple")
    public int multiple;//可翻倍数

    @SerializedName("redcash")
    public int redcash;//红包

    @SerializedName("needadd")
    public int needadd;//需补多少

    @SerializedName("addnum")
    public int addnum;//补签数

    @SerializedName("sustaintime")
    public int sustaintime;//剩余补签时间

    @SerializedName("cash")
    public Cash cash;

    @SerializedName("tankuangad")
    public Tankuangad tankuangad;

    /**
     * Top-level ads come from JSON key ad, while the nested group's ads come from key list.
     */
    @SerializedName("ad")
    public List<Ad> ad;

    public static class Cash implements Serializable{
        @SerializedName("icon")
        public String icon;
        @SerializedName("title")
        public String title;
    }

    public static class Tankuangad implements Serializable{
        @SerializedName("title")
        public String title;
        /**
         * JSON key list fills the field named ad, kept as an ArrayList, whereas SignInfo.ad is
         * declared as a List.
         */
        @SerializedName("list")
        public ArrayList<Ad> ad;
    }

}
