package com.zalteno.bubu.rpc.data.turntable;

// 转盘模块中奖记录
public class DataTurntableNotice {

    // str 用户昵称
    public String nickname;

    // str 用户头像
    public String uid;

    // str 中奖奖品
    public String title;

    // int 是否显示
    public int is_icon;
}
