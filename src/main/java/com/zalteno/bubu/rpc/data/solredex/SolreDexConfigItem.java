/*
 * Gson mapping of one entry from the in or out arrays, with name, icon and hover strings, a
 * position and an integer type code.
 */
package com.zalteno.bubu.rpc.data.solredex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SolreDexConfigItem implements Serializable {
    @SerializedName("hover")
    public String hover;
    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("pos")
    public int pos;
    @SerializedName("type")
    public int type;
}
