// Stand-in for the ads SDK (not served by any registry): constants the app passes to it.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /**
     * Scene an ad is shown in; only passed through.
     */
    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
