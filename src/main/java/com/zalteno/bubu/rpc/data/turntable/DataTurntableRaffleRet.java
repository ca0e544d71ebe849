package com.zalteno.bubu.rpc.data.turntable;

import com.zalteno.bubu.rpc.data.Ad;

import java.util.ArrayList;

// 转盘模块抽奖
public class DataTurntableRaffleRet {

//    pos: 0,//位置
//    icon: "",//图片
//    num: 0,//抽奖档位抽奖次数达到一定值时所奖励星星数 0时不显示

//    day_unfinish_num: 0,//当前未领取次数
//    multiple: 0,//星星抽奖时倍数
//    is_coin: false,//0 非星星
//    award_id: 0,//奖励id
//    award_coin: 0,//星星数
//    award_name: "",//奖励名字
//    ad_list: [],//广告列表
//    activity_id: "",//活动id

    public int award_id;
    public int user_num;
    public int pos;
    public String award_name;
    public boolean is_coin;
    public String icon;
    public int num;
    public int day_unfinish_num;
    public DataTurntableAward extra_award;
    public ArrayList<Ad> ad_list;
    public int multiple;
    public int award_coin;
    public String activity_id;

    // 星星奖励且星星数为0时为广告
    public boolean isAd() {
        return is_coin && award_coin == 0;
    }
}
