/*
 * Gson fills this account payload from one JSON object: an identity pair, a ticket icon, coin
 * totals, a remaining time, a list of cash options and a list of ads. Nested classes share names
 * with HomeInfo's but are separate types. Absent keys leave numbers at 0 and objects null.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyInfo implements Serializable {

    @SerializedName("weixin")
    public Wexin weixin;

    @SerializedName("ticket")
    public Ticket ticket;


    @SerializedName("coin")
    public Coin coin;


    @SerializedName("sustaintime")
    public int sustaintime;

    @SerializedName("cashlist")
    public List<Cashlist> cashlist;

    /**
     * JSON key ad holds an array here, filled into a List of Ad.
     */
    @SerializedName("ad")
    public List<Ad> ad;

    /**
     * Same two keys as HomeInfo.Wexin, yet a distinct class, so one cannot be assigned to the
     * other.
     */
    public static class Wexin implements Serializable {
        @SerializedName("openid")
        public String openid;
        @SerializedName("unionid")
        public String unionid;
    }

    /**
     * One cash option; money stays a String while coin and sustaintime are ints.
     */
    public static class Cashlist implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("coin")
        public int coin;
        @SerializedName("sustaintime")
        public int sustaintime;
        @SerializedName("money")
        public String money;
        @SerializedName("isnew")
        public int isnew;

        /**
         * Concatenates the fields with money unquoted, for example id 1, coin 100, sustaintime 0,
         * money "0.3", isnew 1 give Cashlist{id=1, coin=100, sustaintime=0, money=0.3, isnew=1}.
         */
        @Override
        public String toString() {
            return "Cashlist{" +
                    "id=" + id +
                    ", coin=" + coin +
                    ", sustaintime=" + sustaintime +
                    ", money=" + money +
                    ", isnew=" + isnew +
                    '}';
        }
    }


    public static class Ticket implements Serializable {
        @SerializedName("icon")
        public String icon;
    }


    /**
     * Coin totals held as longs, except todaymoney, a float; unlike Cashlist.money, it is parsed
     * from a JSON number.
     */
    public static class Coin implements Serializable {
        @SerializedName("id")
        public long id;
        @SerializedName("todaynum")
        public long todaynum;
        @SerializedName("totalnum")
        public long totalnum;
        @SerializedName("todaymoney")
        public float todaymoney;
        @SerializedName("isnew")
        public long isnew;
        @SerializedName("sustaintime")
        public long sustaintime;

    }
}
