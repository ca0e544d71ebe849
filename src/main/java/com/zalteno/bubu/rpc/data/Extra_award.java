/*
 * Extra-award progress mapped by Gson from a reply: today's remaining count, the count finished so
 * far, and the list of ExtraInfo reward tiers.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Extra_award implements Serializable {

    @SerializedName("day_unfinish_num")
    public int day_unfinish_num;//今日剩余次数
    @SerializedName("current_finish_num")
    public int current_finish_num;//当前完成数
    @SerializedName("list")
    public List<ExtraInfo> list;//额外奖励档位
}
