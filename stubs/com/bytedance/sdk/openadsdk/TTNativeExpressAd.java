// Stand-in for the ads SDK (not served by any registry): a native express ad that renders a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final float width;
    private final float height;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private TextView expressView;
    private boolean shown;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The download listener is dropped, since no ad in this stub downloads an app.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    /**
     * Rendering never fails here, so onRenderFail is never called. The view is a placeholder that
     * fills its parent's width whatever the slot's express width, and the express height is read
     * as dp.
     */
    public void render() {
        if (expressView == null) {
            expressView = TTAdNative.placeholder(context);
            float density = context.getResources().getDisplayMetrics().density;
            expressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
            expressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(expressView, TTAdNative.INTERACTION_TYPE);
                    }
                }
            });
            expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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
                                listener.onAdShow(expressView, TTAdNative.INTERACTION_TYPE);
                            }
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(expressView, width, height);
                }
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
