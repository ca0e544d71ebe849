// Stand-in for the ads SDK (not served by any registry): download progress of an app-download ad (the stand-in's ads never download).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {

    void onIdle();

    default void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
