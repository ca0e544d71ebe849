/*
 * Empty handlers for the SDK's idle, download-finished and installed callbacks, so those download
 * events are ignored.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadAdapter implements TTAppDownloadListener {
	@Override
	public void onIdle() {

	}

	@Override
	public void onDownloadFinished(long totalBytes, String fileName, String appName) {

	}

	@Override
	public void onInstalled(String fileName, String appName) {

	}
}
