/*
 * Hosts a page class from the intent under a title bar, with the back icon shown and the settings
 * icon hidden. Both start methods build the same intent; the short one passes a null title and an
 * empty bundle. onCreate shows the title when one is given and lets showPageFromIntent place the
 * page. A back press on a fragment marked with BackMarker asks that fragment's web view whether
 * the screen may close.
 */
package com.zalteno.bubu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;

public class TerminalActivity extends BaseActivity {

    public ImageView imageBack;
    public FrameLayout container;
    public TextView titleView;
    public ImageView imageSetting;

    public TerminalActivity() {
    }


    public void onPressedBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        imageSetting.setVisibility(View.GONE);
        // A null title leaves the layout's text in place, and showTitle also skips an empty one.
        if (getIntent().getStringExtra("title") != null) {
            showTitle(getIntent().getStringExtra("title"));
        }
        showPageFromIntent(getIntent());
    }

    public void showTitle(String title) {
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof BackMarker) {
            // The cast requires every fragment that carries BackMarker to be a WebFragment. When
            // canExit returns false, the screen stays open.
            WebFragment fragment = (WebFragment) currentFragment;
            boolean canExit = fragment.mWebView.canExit();
            if (!canExit) return;
        }
        finish();
        super.onBackPressed();
    }

    public static void start(Activity activity, Class pageClass) {
        start(activity, null, pageClass, new Bundle());
    }

    /**
     * Returns without starting anything when activity is null. The bundle's extras are merged
     * after page and title, so keys named "page" or "title" in it replace those values.
     */
    public static void start(Activity activity, String title,
                             Class pageClass, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, TerminalActivity.class);
        intent.putExtra("page", pageClass);
        intent.putExtra("title", title);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Has no methods. It only marks fragments whose back press goes through the web view check
     * above.
     */
    public interface BackMarker {
    }
}
