/*
 * Builds a URL carrying device id, channel, OS type and fixed app version fields, stores it as the
 * "url" argument, and opens this fragment inside TerminalActivity under a title. When the view is
 * ready, initView reads that argument back and loads it in the AdvancedWebView that
 * WebFragment_ViewBinding assigns to mWebView. The lifecycle overrides forward pause, resume and
 * destroy to that web view. Downloads started by a page are logged and handed to another app
 * through a view intent.
 */
package com.zalteno.bubu.fragment.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;

import com.zalteno.bubu.MyApplication;
import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.jidianzhang.R;

import app.device.DeviceInfo;
import app.ui.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

/**
 * <pre>
 *     desc   : 自己添加公共参数：
 *         deviceid     设备id
 *         channelid    渠道id
 *         ostype       设备系统
 *         appversion   APP版本
 *         versioncode  版本号
 * </pre>
 */
public class WebFragment extends BaseFragment implements AdvancedWebView.Listener, TerminalActivity.BackMarker {

    /**
     * Adds the five fields as a query string, starting with "?" when url has none and joining with
     * "&" otherwise. For example, "/list" becomes
     * "/list?deviceid=<id>&channelid=<channel>&ostype=android&appversion=1.5&versioncode=6", and
     * "/list?a=1" becomes "/list?a=1&deviceid=<id>&…". url must not be null, because contains is
     * called on it.
     */
    public static void openUrlWithParams(Activity context, final String url, String title) {
        Bundle arg = new Bundle();

        StringBuffer sb = new StringBuffer();
        sb.append("deviceid").append("=").append(DeviceInfo.getDeviceId()).append("&");
        sb.append("channelid").append("=").append(DeviceInfo.getChannel(MyApplication.instance)).append("&");
        sb.append("ostype").append("=").append("android").append("&");
        sb.append("appversion").append("=").append("1.5").append("&");
        sb.append("versioncode").append("=").append(6);

        String finalUrl;
        if (url.contains("?")) {
            finalUrl = url + "&" + sb.toString();
        } else {
            finalUrl = url + "?" + sb.toString();
        }

        arg.putString("url", finalUrl);

        System.out.println("url------->" + finalUrl);

        TerminalActivity.start(context, title, WebFragment.class, arg);
    }

    /**
     * Writes the same fields as path segments, each "name=value" led by "/", so "/list" becomes
     * "/list/deviceid=<id>/channelid=<channel>/ostype=android/appversion=1.5/versioncode=6". The
     * segments go straight after url with no check for an existing query.
     */
    public static void openUrlWithPathParams(Activity context, String url, String title) {
        Bundle arg = new Bundle();
        StringBuffer sb = new StringBuffer();
        sb.append("/").append("deviceid").append("=").append(DeviceInfo.getDeviceId()).append("/");
        sb.append("channelid").append("=").append(DeviceInfo.getChannel(MyApplication.instance)).append("/");
        sb.append("ostype").append("=").append("android").append("/");
        sb.append("appversion").append("=").append("1.5").append("/");
        sb.append("versioncode").append("=").append(6);
        String finalUrl = url + sb.toString();
        arg.putString("url", finalUrl);
        System.out.println("url------->" + finalUrl);

        TerminalActivity.start(context, title, WebFragment.class, arg);
    }

    /**
     * Each lifecycle override dereferences mWebView, so the binding must already have set it. On
     * pause the web view stops before the fragment does. On resume it restarts only after the
     * fragment has resumed.
     */
    @Override
    public void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void initView(View view) {
        // Expects the "url" argument written by either open method; getArguments() is null when no
        // arguments were set.
        final String url = getArguments().getString("url");
        // The listener is set before loading, so a download started by the first page already
        // reaches WebViewDownloadListener.
        mWebView.setDownloadListener(new WebViewDownloadListener());
        mWebView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * These AdvancedWebView.Listener callbacks are empty, so page start, error, download request,
     * finish and external page events cause no action here.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }

    public void onPageFinished(String url) {
    }

    public void onExternalPageRequest(String url) {
    }

    public AdvancedWebView mWebView;

    /**
     * Logs the URL, user agent, content disposition, MIME type and length, then asks the system to
     * view the URL through the outer fragment's startActivity.
     */
    private class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can view the URI, the download is dropped.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
