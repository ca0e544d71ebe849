/*
 * Gson mapping of one day group: date, weekday and in and out totals as strings, plus the
 * SolreDexListItem entries for that day.
 */
package com.zalteno.bubu.rpc.data.solredex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SolreDexListDayItem implements Serializable {
    @SerializedName("date")
    public String date;
    @SerializedName("in")
    public String in;
    @SerializedName("list")
    public ArrayList<SolreDexListItem> list;
    @SerializedName("out")
    public String out;
    @SerializedName("week")
    public String week;

}
