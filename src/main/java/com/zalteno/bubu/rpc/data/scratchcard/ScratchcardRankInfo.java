/*
 * Holds a scratch-card ranking response parsed by Gson: RankItem entries, Notice entries, the
 * current user's UserInfo and a win amount. The nested JSON objects map onto the three non-static
 * inner classes.
 */
package com.zalteno.bubu.rpc.data.scratchcard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScratchcardRankInfo {
    @SerializedName("help_message")
    public String help_message;

    @SerializedName("list")
    public ArrayList<RankItem> list;

    @SerializedName("notice")
    public ArrayList<Notice> notice;

    @SerializedName("user_info")
    public UserInfo user_info;

    @SerializedName("win_money")
    public int win_money;

    public class UserInfo {
        @SerializedName("coin")
        public int coin;

        @SerializedName("head_img")
        public String head_img;

        @SerializedName("nick_name")
        public String nick_name;
    }

    /**
     * Separate from ScratchcardInfo.Notice; this one carries content text and a date string
     * instead of an icon and money.
     */
    public class Notice {
        @SerializedName("content")
        public String content;

        @SerializedName("date")
        public String date;

        @SerializedName("name")
        public String name;
    }

    public class RankItem {
        @SerializedName("coin")
        public int coin;

        @SerializedName("icon")
        public String icon;

        @SerializedName("name")
        public String name;
    }
}
