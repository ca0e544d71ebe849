/*
 * Hosts a page, named by class in the launching intent, under a title bar with a back button.
 * onCreate binds the views, shows the optional title and passes the intent to showPageFromIntent
 * from BaseActivity. A back press goes first to the current fragment when that fragment implements
 * BackInterceptor.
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

import com.zalteno.jidianzhang.R;

import common.util.AdPicker;

public class SignTerminalActivity extends BaseActivity {

    public ImageView imageBack;
    public FrameLayout container;
    public TextView titleView;

    public SignTerminalActivity() {
    }


    public void onPressedBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_terminal);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        // When the title extra is absent, the title text from the layout stays. showTitle also
        // ignores an empty string.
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
        // A BackInterceptor that returns false keeps the screen open; true lets it finish.
        if (currentFragment instanceof BackInterceptor) {
            boolean intercepted = ((BackInterceptor) currentFragment).interceptBack();
            if (!intercepted) return;
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Nothing starts when activity is null. The title extra is null, so the title check in
     * onCreate skips it, and the empty bundle adds no extras.
     */
    public static void start(Activity activity, Class pageClass) {
        Bundle bundle = new Bundle();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, SignTerminalActivity.class);
            intent.putExtra("page", pageClass);
            intent.putExtra("title",(String) null);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public interface BackInterceptor {
        boolean interceptBack();
    }
}
