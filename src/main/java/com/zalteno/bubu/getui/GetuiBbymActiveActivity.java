/*
 * Activity whose only work is handing its creation to the Getui service manager through
 * GTServiceManager.onActivityCreate.
 */
package com.zalteno.bubu.getui;

import android.app.Activity;
import android.os.Bundle;

import com.igexin.sdk.GTServiceManager;

public class GetuiBbymActiveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GTServiceManager.getInstance().onActivityCreate(this);
    }
}
