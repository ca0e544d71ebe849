package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad slot offered by the server: its code and its style (one of the AdType values).
 */
public class Ad implements Serializable {

    @SerializedName("code")
    public String code;//广告位id
    @SerializedName("adstyle")
    public String adstyle;//广告样式
}
