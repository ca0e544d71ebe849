// Stand-in for the ads SDK (not served by any registry): the SDK's resource ids the app looks up.
package com.bytedance.sdk.openadsdk;

public final class R {

    public static final class id {
        public static final int tt_video_skip_ad_btn = 0x7f7f0001;
    }
}
