/*
 * Gson fills this class from two int JSON fields; inside HomeInfo a nested ActivityInfo with other
 * fields shadows this name.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityInfo implements Serializable{
    @SerializedName("activity_id")
    public  int activity_id;
    @SerializedName("redirecttype")
    public  int redirecttype;
}
