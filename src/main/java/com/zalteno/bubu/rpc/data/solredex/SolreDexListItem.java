/*
 * Gson mapping of a single record. Amount, date and type fields are strings, so Gson keeps a JSON
 * number there as its text without numeric parsing; only id is an int, and a missing id reads as
 * 0.
 */
package com.zalteno.bubu.rpc.data.solredex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SolreDexListItem implements Serializable {
    @SerializedName("charge_date")
    public String charge_date;
    @SerializedName("charge_type")
    public String charge_type;
    @SerializedName("ctime")
    public String ctime;
    @SerializedName("icon")
    public String icon;
    @SerializedName("id")
    public int id;
    @SerializedName("money")
    public String money;
    @SerializedName("remark")
    public String remark;
    @SerializedName("type_id")
    public String type_id;
    @SerializedName("type_name")
    public String type_name;
    @SerializedName("uid")
    public String uid;

}
