/*
 * Gson mapping of a month's listing: money totals, year and month kept as strings, the day groups
 * in list, and the available years.
 */
package com.zalteno.bubu.rpc.data.solredex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SolreDexList implements Serializable {
    @SerializedName("activity_id")
    public String activity_id;
    @SerializedName("activity_name")
    public String activity_name;
    @SerializedName("in_money")
    public String in_money;
    @SerializedName("list")
    public ArrayList<SolreDexListDayItem> list;
    @SerializedName("month")
    public String month;
    @SerializedName("out_money")
    public String out_money;
    @SerializedName("year")
    public String year;
    /**
     * Boxed Integer elements, since a generic list cannot hold int; a JSON null element stays null
     * here.
     */
    @SerializedName("year_list")
    public ArrayList<Integer> year_list;

}
