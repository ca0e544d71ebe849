/*
 * Gson mapping of a config object whose in and out arrays each become a list of
 * SolreDexConfigItem; a missing array leaves its list null.
 */
package com.zalteno.bubu.rpc.data.solredex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SolreDexConfigInfo implements Serializable {
    @SerializedName("in")
    public ArrayList<SolreDexConfigItem> in;
    @SerializedName("out")
    public ArrayList<SolreDexConfigItem> out;

}
