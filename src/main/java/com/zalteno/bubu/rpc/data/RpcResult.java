package com.zalteno.bubu.rpc.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope of every reply: errno 0 means success and data holds the payload; otherwise errmsg
 * tells why.
 */
public class RpcResult<T> implements Serializable {

    @SerializedName("errno")
    public int errno;//错误码
    @SerializedName("errmsg")
    public String errmsg;//错误信息
    @SerializedName("data")
    public T data;
}
