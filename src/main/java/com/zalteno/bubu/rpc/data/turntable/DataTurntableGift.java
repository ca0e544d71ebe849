package com.zalteno.bubu.rpc.data.turntable;

import android.graphics.Bitmap;

// 转盘模块随机礼物
public class DataTurntableGift {

    // 活动id（转盘模块为随机礼物时 该值为keyid）
    public String activity_id;

    // 中奖活动id
    public int record_id;

    // 用户当前星星数
    public int user_num;

    // 档位Max星星数
    public int max_num;

    // 走到的位置
    public int pos_id;

    // 倍数
    public int multiple;

    // 0 非星星 1 星星
    public int is_coin;

    // 名字
    public String title;

    // 价值
    public String price;

    // 图片
    public String icon;

    public String uid;

    // 通常为1 代表非星星时 一次性可获得的对应档位随机礼物数
    public int num;

    // 图片缓存
    public transient Bitmap bitmap;

    // 奖品位置
    public int pos;

    // 状态 =>1转动动画完毕 =>2大动画完毕
    public int status;
}
