/*
 * Abstract splash ad interaction listener that declares no members of its own.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public abstract class BaseSplashAdListener implements TTSplashAd.AdInteractionListener {
	
}
