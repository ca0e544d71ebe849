/*
 * Holds one winning record: id, time text, title, coin flag and count.
 */
package com.zalteno.bubu.rpc.data.turntable;

public class DataWinningRecord {

    public int id;

    public String uptime;

    public String title;

    public int is_coin;

    public int num;
}
