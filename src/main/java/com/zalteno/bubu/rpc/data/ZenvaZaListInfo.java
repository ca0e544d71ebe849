/*
 * Gson fills a count and a list of items whose money, number, status and time are all kept as
 * Strings, so no parsing happens here; count is read separately and not derived from the list
 * size.
 */
package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZenvaZaListInfo implements Serializable{

    @SerializedName("count")
    public int count;

    /**
     * The initializer leaves an empty list rather than null when the JSON has no list key.
     */
    @SerializedName("list")
    public ArrayList<ZenvaZaItemInfo> zenvaZaList = new ArrayList<>();

    /**
     * Declared without static, so each item is an inner class instance tied to its enclosing type.
     */
    public class ZenvaZaItemInfo implements Serializable{

        @SerializedName("money")
        public String money;

        @SerializedName("paymentno")
        public String paymentno;

        @SerializedName("status")
        public String status;

        @SerializedName("ctime")
        public String ctime;
    }
}
