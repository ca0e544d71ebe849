/*
 * Describes one turntable activity: its id, time window, draw limits, help text, prize list,
 * notices and ads. The page_content and notices lists start empty and send_times starts at 6,
 * while extra_award and ad_list start null.
 */
package com.zalteno.bubu.rpc.data.turntable;

import com.zalteno.bubu.rpc.data.Ad;

import java.util.ArrayList;

// 转盘模块数据
public class DataTurntable {

    // int 活动id
    public int activity_id;

    // 活动开始时间
    public long start_time;

    // 活动结束时间
    public long end_time;

    // 活动名称
    public String activity_name;

    // 大转盘活动类型rtag(e0-1-0):e活动，0分类，1活动id，0位置
    public String activity_type;

    // 活动说明
    public String help_message;

    // 每日各档转盘独立抽奖次数
    public int day_limit;

    // 总抽奖次数 0不限制
    public int total_limit;

    // 固定发放抽奖次数 默认为6
    public int send_times = 6;

    // 解锁一个图案时日常奖励是否发放（缩放图片时）
    public boolean is_day_award;

    public String img;

    /**
     * The extra reward settings, including progress counters and their own prize list, as defined
     * in DataTurntableAward.
     */
    public DataTurntableAward extra_award;

    // 奖品列表
    public ArrayList<DataTurntablePrize> page_content = new ArrayList<DataTurntablePrize>();

    // 抽奖得星公告
    public ArrayList<DataTurntableNotice> notices = new ArrayList<DataTurntableNotice>();

    // 广告
    public ArrayList<Ad> ad_list;
}
