/*
 * Plain Serializable holder gathering award amount, count, ids, ad list, an AnswerInfo answer and
 * a multiplier; no field carries @SerializedName, unlike the other classes here.
 */
package com.zalteno.bubu.rpc.data;

import com.zalteno.bubu.fragment.AnswerInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class DialogInfo implements Serializable {

    public int award_coin;//奖币数
    public int cnt;
    public int award_id;
    public String activity_id;//活动id
    public ArrayList<Ad> ad_list;//广告列表
    public AnswerInfo answerInfo;//答案
    public int multiple;//多倍系数
    public boolean extra_Award;
}
