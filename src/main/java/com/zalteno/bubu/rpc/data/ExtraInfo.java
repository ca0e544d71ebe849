/*
 * One reward tier of a progress task as Gson reads it from a reply: the count to reach, its coins,
 * and two int flags.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraInfo implements Serializable {

    @SerializedName("cnt")
    public int cnt;//需完成数
    @SerializedName("coin")
    public int coin;//奖币数
    @SerializedName("is_reached")
    public int is_reached;//是否达成
    @SerializedName("coin_recieved")
    public int coin_recieved;//是否已领取
}
