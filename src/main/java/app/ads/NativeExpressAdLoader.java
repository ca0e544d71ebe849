/*
 * Loads one template feed ad into a caller's ViewGroup and reports its shows and clicks. Each load
 * call stores placement and codeId, and skips when LoginEntry disables ads. Otherwise
 * requestExpressAd clears the container and requests one ad. That ad's listeners are bound before
 * render, and its view replaces the container's contents on render success. Callbacks read
 * placement and codeId when they fire.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.rpc.request.AdLogRepository;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalteno.bubu.utils.LoginEntry;

import java.util.List;

/**
 * 信息流模板广告加载器，封装了模板广告加载、展示、下载监听等逻辑
 */
public class NativeExpressAdLoader {
	public TTAdNative adLoader;
	public ViewGroup container;
	public TTNativeExpressAd expressAd;
	/**
	 * Set just before render so the render success and failure logs show elapsed milliseconds.
	 */
	public long lastRenderTime = 0L;
	/**
	 * Becomes true on the first active-download callback of a download-type ad and is never reset
	 * here.
	 */
	public boolean downloadStarted = false;
	
	// 用于上报的placement和codeId
	public String placement;
	public String codeId;
	
	public NativeExpressAdLoader(TTAdNative adLoader, Activity activity) {
		this.adLoader = adLoader;
	}
	
	public void loadExpressAd(String codeId, String placement, ViewGroup adContainer) {
		this.placement = placement;
		this.codeId = codeId;
		// placement and codeId are stored even when ads are off, before this early return.
		if (!LoginEntry.getInstance().isShowAD()) return;
		// 300 by 200 here versus 350 by 257 in loadWideExpressAd; only the express view size
		// differs.
		requestExpressAd(codeId, adContainer, 300, 200);
	}
	
	public void loadWideExpressAd(String codeId, String placement, ViewGroup adContainer) {
		this.placement = placement;
		this.codeId = codeId;
		if (!LoginEntry.getInstance().isShowAD()) return;
		requestExpressAd(codeId, adContainer, 350, 257);
	}

	/**
	 * 通用的广告加载逻辑
	 */
	public void requestExpressAd(String codeId, ViewGroup adContainer, int expWidth, int expHeight) {
		container = adContainer;
		// Clearing first leaves the container empty if the load fails or returns no ad.
		container.removeAllViews();
		
		// 广告位参数，统一设置
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(expWidth, expHeight)
				.setImageAcceptedSize(600, 257)
				.build();
		
		adLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				// Uses the container field, so if another request started meanwhile the newest
				// container is the one cleared.
				container.removeAllViews();
			}
			
			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					return;
				}
				expressAd = ads.get(0);
				// 设置广告的交互及下载监听
				bindAdListeners(expressAd, adContainer);
				lastRenderTime = System.currentTimeMillis();
				expressAd.render();
			}
		});
	}
	
	/**
	 * 绑定广告的交互回调与下载回调
	 */
	public final void bindAdListeners(TTNativeExpressAd ad, final ViewGroup container) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
				// The third argument is 2 for a click and 1 for a show, with 2 as the last
				// argument where the reward video listener passes 3.
				AdLogRepository.instance.sendAdLog(placement, codeId, 2, 2); // 点击通知
			}
			
			@Override
			public void onAdShow(View view, int type) {
				AdLogRepository.instance.sendAdLog(placement, codeId, 1, 2); // 展示通知
			}
			
			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - lastRenderTime));
			}
			
			@Override
			public void onRenderSuccess(View view, float width, float height) {
				Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - lastRenderTime));
				// Replaces any earlier rendered ad in this request's container instead of stacking views.
				container.removeAllViews();
				container.addView(view);
			}
		});
		
		// 仅下载类广告（交互类型 4）设置下载监听
		if (ad.getInteractionType() != 4) {
			return;
		}
		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {
			}
			
			@Override
			public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
				if (!downloadStarted) {
					downloadStarted = true;
				}
			}
			
			@Override
			public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
			}
			
			@Override
			public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
			}
			
			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}
			
			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}
}
