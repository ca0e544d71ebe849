package com.zalteno.bubu.rpc.data.turntable;

public class DataEnergyBottle {

    // int 能量瓶id 0无 1 大 2中 3小
    public int bottle_id;

    // int 能量瓶个数
    public int bottle_num;

    // int 仅能量瓶使用 0未获得 1已获得
    public int has_num;

    // int 是否有时限 0否 1有
    public int is_time;

    // int 使用能量瓶时刻 时间戳
    public int limit_second;

    // int 使用过期时刻 时间戳
    public int end_date;
}
