package com.zalteno.bubu.rpc.data.turntable;

import android.graphics.Bitmap;

// 转盘模块奖品
public class DataTurntablePrize {

    // 名字
    public String title;

    public String price;

    // 图片
    public String icon;

    // 限制档位可以用星星数领取的礼物数量
    public int num;

    // 图片缓存
    public transient Bitmap bitmap;

    // 用户当前总星星数
    public int user_num;

    // int 中奖位置(0,1,2,3)
    public int pos;
}
