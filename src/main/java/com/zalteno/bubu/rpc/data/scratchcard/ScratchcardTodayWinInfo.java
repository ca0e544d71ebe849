/*
 * Gson mapping of today's scratch-card tally: run and win counts, coins and a win flag that reads
 * false when the key is missing.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;

public class ScratchcardTodayWinInfo {
    @SerializedName("coin")
    public int coin;

    @SerializedName("is_win")
    public boolean is_win;

    @SerializedName("run_num")
    public int run_num;

    @SerializedName("win_num")
    public int win_num;
}
