/*
 * Host activity for the joke screen. start launches it with JokeFragment as the page extra, and
 * onCreate sets the layout, status bar color and bindings before showing that page through
 * showPageFromIntent. JokeFragment sets the title through setTitle, and the back area finishes the
 * activity.
 */
package com.zalteno.bubu.joke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import common.util.AdPicker;

import com.zalteno.bubu.activity.BaseActivity;
import com.zalteno.jidianzhang.R;

public class JokeTerminalActivity extends BaseActivity {

    public ImageView imageBack;
    public TextView titleView;

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(context, JokeTerminalActivity.class);
        intent.putExtra("page", JokeFragment.class);
        intent.putExtras(bundle);
        // NEW_TASK lets start be called with a context that is not an activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_joke);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.color_B281F5);
        // Binding runs after setContentView so the views exist, and before imageBack is used.
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        showPageFromIntent(getIntent());
    }

    public void onPressedBack() {
        finish();
    }

    /**
     * Overload taking a String, so JokeFragment's calls with a String resolve here rather than to
     * Activity.setTitle(CharSequence). A null or empty title keeps the current text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }
}
