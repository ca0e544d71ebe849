/*
 * Hosts a page class from the intent under a title bar that holds an auto switch. Each change of
 * the switch state, whether by the user or through setAutoSwitch, is passed to setTurnTableOpen
 * when the current fragment is a TurntableFragment. For any other page the change is ignored.
 */
package com.zalteno.bubu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalteno.bubu.fragment.turntable.TurntableFragment;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;

public class TurnTableTerminalActivity extends BaseActivity {

    public ImageView imageBack;
    public FrameLayout container;
    public TextView titleView;
    public Switch autoSwitch;

    public TurnTableTerminalActivity() {
    }


    public void onPressedBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_turn_tabale);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.color_C461FC);
        ButterKnife.bind(this);
        imageBack.setVisibility(View.VISIBLE);
        showPageFromIntent(getIntent());
        // currentFragment is read on each change rather than captured here, so the switch follows
        // whichever page is current at that moment.
        autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Fragment fragment = currentFragment;
                if (fragment instanceof TurntableFragment) {

                    ((TurntableFragment) fragment).setTurnTableOpen(checked);
                }
            }
        });
    }

    public static void start(Context context, Class pageClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, TurnTableTerminalActivity.class);
        intent.putExtra("page", pageClass);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * setChecked fires the listener above only when the state actually changes, so setting the
     * same value does not call the fragment again.
     */
    public void setAutoSwitch(boolean checked) {
        if (checked) {
            autoSwitch.setChecked(true);
        } else {
            autoSwitch.setChecked(false);
        }
    }

}
