// Stand-in for the install-attribution SDK (OpenInstall, not served by any registry): init, and the wake-up read from the intent's URI.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    public static Context context;

    private OpenInstall() {
    }

    /**
     * Init: records the application context.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Wake-up: builds the data from the intent's URI (channel from its "channel" parameter, data
     * from the rest of the query, or the whole URI when there is no other parameter) and hands it
     * to the listener. Nothing happens when the intent has no URI.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter listener) {
        if (intent == null || intent.getData() == null || listener == null) {
            return;
        }
        Uri uri = intent.getData();
        AppData appData = new AppData();
        StringBuilder rest = new StringBuilder();
        if (uri.isHierarchical()) {
            String channel = uri.getQueryParameter("channel");
            if (channel != null) {
                appData.setChannel(channel);
            }
            String query = uri.getEncodedQuery();
            if (query != null) {
                for (String part : query.split("&")) {
                    if (part.isEmpty() || part.equals("channel") || part.startsWith("channel=")) {
                        continue;
                    }
                    if (rest.length() > 0) {
                        rest.append('&');
                    }
                    rest.append(Uri.decode(part));
                }
            }
        }
        appData.setData(TextUtils.isEmpty(rest) ? uri.toString() : rest.toString());
        listener.onWakeUp(appData);
    }
}
