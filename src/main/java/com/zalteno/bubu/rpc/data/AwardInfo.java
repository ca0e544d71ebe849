/*
 * Gson-mapped award whose award_coin is kept as text, unlike the int award_coin in RunInfo and
 * JokeRunInfo.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwardInfo implements Serializable {

    @SerializedName("award_coin")
    public String award_coin;
}
