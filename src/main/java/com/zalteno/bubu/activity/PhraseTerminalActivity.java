package com.zalteno.bubu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;

/**
 * Hosts one page fragment under a title bar with a back button and an activity-rule link.
 */
public class PhraseTerminalActivity extends BaseActivity {

    public ImageView imageBack;
    public FrameLayout container;
    public TextView titleView;
    public TextView activityRule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_phrase);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.color_E35A31);
        // Binding must follow setContentView so the views exist. imageBack is used right after.
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        showPageFromIntent(this.getIntent());

    }


    /**
     * Acts only when the hosted fragment is a PhraseFragment; otherwise the tap is ignored.
     */
    public void click() {
        if (currentFragment != null && currentFragment instanceof PhraseFragment) {
            ((PhraseFragment) currentFragment).showHelp();
        }
    }

    public void onPressedBack() {
        this.finish();
    }


    /**
     * NEW_TASK lets this be started from any Context, not only an Activity.
     */
    public static void start(Context context, Class<?> page, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(context, PhraseTerminalActivity.class);
        intent.putExtra("page", page);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
