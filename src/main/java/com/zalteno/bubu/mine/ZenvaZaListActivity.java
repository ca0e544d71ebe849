/*
 * Sets up the withdrawal list screen, then requests the list once in onCreate. The call runs on
 * the io scheduler and its reply comes back on the main thread, where DataCallbackSender hands it
 * to a ZenvaZaListCallback built on this activity. A failure only has its stack trace printed, so
 * the screen shows no error.
 */
package com.zalteno.bubu.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.rpc.request.DataCallbackSender;
import app.rpc.request.ZenvaZaListApiHolder;
import app.rpc.request.ZenvaZaListErrorLogger;
import app.zenvaza.ZenvaZaListAdapter;
import app.zenvaza.ZenvaZaListCallback;

import com.zalteno.bubu.activity.BaseActivity;
import com.zalteno.jidianzhang.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现记录: the user's withdrawals, or a notice when there are none.
 */
public class ZenvaZaListActivity extends BaseActivity {

    public TextView titleView;
    public ListView listView;
    public TextView warnMessage;
    public ZenvaZaListAdapter adapter;

    /**
     * Launches the screen from any activity; no extras are needed.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ZenvaZaListActivity.class));
    }

    /**
     * Null until onCreate has run.
     */
    public static ZenvaZaListAdapter getAdapter(ZenvaZaListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvaza_list);
        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.list_view);
        warnMessage = findViewById(R.id.warn_message);
        titleView.setText("提现记录");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is attached before the request starts, so it already exists when the reply
        // arrives.
        adapter = new ZenvaZaListAdapter(this);
        listView.setAdapter(adapter);

        // The holder built its service when its class loaded, so the service is ready here.
        ZenvaZaListApiHolder holder = ZenvaZaListApiHolder.instance;
        holder.service.getZenvaZaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataCallbackSender(holder, new ZenvaZaListCallback(this)), new ZenvaZaListErrorLogger(holder));
    }
}
