/*
 * The same lifecycle flow as the plain Activity base, built on AppCompatActivity with an
 * AppCompatInstallHelper. onCreate creates the helper and records the launch intent, onNewIntent
 * replaces the recorded intent, and onStart hands both to InstallDispatcher. Intents started for a
 * result carry the true "openinstall_intent" extra, which onStop strips from getIntent().
 */
package com.fm.openinstall.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fm.openinstall.model.AppData;

import sdk.install.core.InstallDispatcher;
import sdk.install.core.adapter.AppCompatInstallHelper;
import sdk.install.core.helper.InstallHelper;

public abstract class OpenInstallAppCompatActivity extends AppCompatActivity {
    public InstallHelper installHelper;
    public Intent launchIntent;

    public abstract void onAppDataReceived(AppData appData);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new helper is created on each onCreate, so a recreated activity gets a fresh one.
        // onDestroy releases it.
        installHelper = new AppCompatInstallHelper(this);
        launchIntent = getIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        launchIntent = null;
        installHelper = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() and launchIntent can differ after this.
        launchIntent = intent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every return to the foreground, not only the first, with whatever intent
        // was last recorded.
        InstallDispatcher.dispatch(launchIntent, installHelper);
    }

    @Override
    public void onStop() {
        super.onStop();
        Intent intent = getIntent();
        intent.removeExtra("openinstall_intent");
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent.putExtra("openinstall_intent", true);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
