/*
 * Gson maps update data: forceupdate stays false when absent, and url, md5 and msg are kept as
 * text with no checking in this class.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {

    @SerializedName("forceupdate")
    public boolean forceupdate;
    @SerializedName("url")
    public String url;
    @SerializedName("md5")
    public String md5;
    @SerializedName("msg")
    public String msg;
}
