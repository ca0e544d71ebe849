/*
 * Shows a page class from the intent in its own layout, with no title bar and no window setup.
 * start builds the intent from any Context with a new-task flag, and onKeyDown consumes every key
 * press.
 */
package com.zalteno.bubu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalteno.jidianzhang.R;

public class TransparencyActivity extends BaseActivity {

    public TransparencyActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparency_terminal);
        showPageFromIntent(getIntent());
    }

    public static void start(Context context, Class pageClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, TransparencyActivity.class);
        intent.putExtra("page", pageClass);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returning true for every key code stops the default Activity key handling from running for
     * any key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
