/*
 * Gson mapping of a fetched award, holding only its coin amount, which is 0 when the key is
 * absent.
 */
package com.zalteno.bubu.rpc.data.synemex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FetchAwardInfo implements Serializable {
    @SerializedName("award_coin") public int award_coin;
}
