/*
 * Gson mapping of one sign-in entry: a day number and the coins awarded for it.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;

public class ScratchcardSign {
    @SerializedName("award_coin")
    public int award_coin;

    @SerializedName("day")
    public int day;
}
