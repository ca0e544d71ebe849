/*
 * Gson mapping of the sign-in state: whether signing is possible or already done, the day count
 * and coins; absent flags read as false.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;

public class ScratchcardSignInfo {
    @SerializedName("can_sign")
    public boolean can_sign;

    @SerializedName("coin")
    public int coin;

    @SerializedName("day")
    public int day;

    @SerializedName("is_sign")
    public boolean is_sign;
}
