// Stand-in for the ads SDK (not served by any registry): a splash ad whose view is a placeholder with a skip control and a countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the ads SDK's splash, which shows a fetched ad, this view is a grey placeholder with a
 * plain "skip" label, and it always ends after a fixed SHOW_TIME_MS.
 */
public class TTSplashAd {
    /**
     * How long the splash shows before its time is over.
     */
    public static final long SHOW_TIME_MS = 5000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout splashView;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean finished;

    TTSplashAd(Context context) {
        this.context = context;
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            finished = true;
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    public View getSplashView() {
        if (splashView != null) {
            return splashView;
        }
        splashView = new FrameLayout(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView ad = TTAdNative.placeholder(context);
        splashView.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(splashView, TTAdNative.INTERACTION_TYPE);
                }
            }
        });
        TextView skip = new TextView(context);
        skip.setText("skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        skip.setPadding(24, 12, 24, 12);
        splashView.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finished) {
                    return;
                }
                finished = true;
                handler.removeCallbacks(timeOver);
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        // The show is reported a moment after the view is attached, so a listener set right
        // after adding the view still hears it; the countdown starts with the show.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(splashView, TTAdNative.INTERACTION_TYPE);
                        }
                    }
                });
                handler.postDelayed(timeOver, SHOW_TIME_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching cancels the countdown for good. Because shown stays true, a later
                // attach neither reports the show again nor restarts the countdown, so
                // onAdTimeOver never arrives.
                handler.removeCallbacks(timeOver);
            }
        });
        return splashView;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The download listener is ignored, since no ad in this stub downloads an app.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
