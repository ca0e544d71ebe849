/*
 * String constants naming ad kinds, implicitly public static final as interface fields;
 * BANNER_TYPE and BANNER_TYPE1 are distinct values.
 */
package com.zalteno.bubu.rpc.data;

public interface AdType {
    String BANNER_TYPE = "banner";
    String VIDEO_TYPE = "quanpingshipin";
    String KAIPING_TYPE = "kaiping";
    String REWARD_VIDEO_TYPE = "rewardvideo";
    String BANNER_TYPE1 = "banner1";
    String COUNT_DOWN_TYPE = "countdown";

    String H5_TYPE = "h5";

}
