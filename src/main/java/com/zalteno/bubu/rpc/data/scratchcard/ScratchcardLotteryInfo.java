/*
 * Holds a scratch-card draw result parsed by Gson, with per-draw Item entries, result strings and
 * coin totals in flat fields. Unlike ScratchcardInfo it is not Serializable, so ObjectOutputStream
 * rejects it as is.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;
import com.zalteno.bubu.rpc.data.Ad;

import java.util.ArrayList;

public class ScratchcardLotteryInfo {
    @SerializedName("ad_list")
    public ArrayList<Ad> ad_list;

    @SerializedName("is_exp")
    public int is_exp;

    @SerializedName("list")
    public ArrayList<Item> list;

    @SerializedName("random_str")
    public String random_str;

    @SerializedName("result_coin")
    public int result_coin;

    @SerializedName("result_list")
    public ArrayList<String> result_list;

    @SerializedName("result_num")
    public int result_num;

    @SerializedName("user_coin")
    public int user_coin;

    @SerializedName("win_icon")
    public String win_icon;

    @SerializedName("win_money")
    public int win_money;

    @SerializedName("win_num")
    public int win_num;

    @SerializedName("win_small")
    public String win_small;

    public class Item {
        @SerializedName("coin")
        public int coin;

        /**
         * A primitive boolean: Gson accepts a JSON true or false or a string such as "true", but a
         * numeric 0 or 1 here fails the parse.
         */
        @SerializedName("is_coin")
        public boolean is_coin;

        @SerializedName("num")
        public int num;

    }
}
