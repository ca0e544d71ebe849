/*
 * Gson maps two settings: showad stays false and kaipingcode null when their keys are missing.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingInfo implements Serializable {

    @SerializedName("showad")
    public boolean showad;
    @SerializedName("kaipingcode")
    public String kaipingcode;
}
