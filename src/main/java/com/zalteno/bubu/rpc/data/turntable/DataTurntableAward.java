package com.zalteno.bubu.rpc.data.turntable;

import java.util.ArrayList;

// 额外奖励
public class DataTurntableAward {

    // id 1 额外1颗星星奖励 2 额外5颗星星奖励 能量瓶1中1大
    public int extra_id;

    // 对应走满条数 为0时一次性发放
    public int num;

    // 当天未领取档位累计中奖次数 为0时可用 可直接发放
    public int day_unfinish_num;

    // 当前档位累计中奖次数 为0时可用 可直接发放
    public int current_finish_num;

    // 能量瓶id 0无 1 大 2中 3小
    public int energy_bottle;

    // 仅能量瓶使用 使用用过期时刻 时间戳
    public int end_date;

    // 仅能量瓶使用 是否有时限
    public boolean is_time;

    public ArrayList<DataTurntablePrize> list = new ArrayList<DataTurntablePrize>();
}
