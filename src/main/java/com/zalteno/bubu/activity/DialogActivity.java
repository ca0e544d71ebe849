package com.zalteno.bubu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.zalteno.jidianzhang.R;

public class DialogActivity extends BaseActivity {

    /**
     * Does nothing for a null activity. "page" carries the fragment class that showPageFromIntent
     * instantiates.
     */
    public static void start(final Activity activity, Class<?> page, Bundle extras) {
        if(activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, DialogActivity.class);
        intent.putExtra("page", page);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        showPageFromIntent(this.getIntent());
    }

    /**
     * Consumes every key, including back, so hardware keys never close this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

}
