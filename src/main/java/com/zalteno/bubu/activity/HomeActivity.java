package com.zalteno.bubu.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalteno.bubu.solredex.SolreDexFragment;
import com.zalteno.bubu.solredex.SolreDexListFragment;
import com.zalteno.bubu.fragment.home.HomeFragment;
import com.zalteno.bubu.fragment.me.MyFragment;
import com.zalteno.bubu.fragment.phrase.PhraseFragment;
import com.zalteno.bubu.rpc.data.UpgradeInfo;
import com.zalteno.jidianzhang.R;

import app.ads.AdFactory;
import app.device.ActivityRouter;
import app.start.ui.ConsumeTouchListener;
import app.start.ui.HomeStartConsumer;
import app.start.ui.HomeTabPageListener;
import app.start.ui.UpgradeCallback;
import app.rpc.request.SettingErrorLogger;
import app.rpc.request.SettingApiHolder;
import app.rpc.request.SettingResultConsumer;
import app.ui.base.FragmentListAdapter;
import app.util.RxUtils;
import common.util.AdPicker;
import g.o.a.a.h.AppUpdate;
import g.o.a.a.i.UpdateListener;
import g.o.a.a.j.UpdateManager;
import g.o.a.a.k.UpdateDialog;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Home screen with five ViewPager pages. Also acts as the update listener: exitApp() closes it and
 * requestInstallPermission() asks for install permission.
 */
public class HomeActivity extends AppCompatActivity implements UpdateListener {

    public BottomNavigationView bottomNavigation;
    public long lastBackPressTime = 0;

    public ViewPager viewPager;

    public void setPage(int position) {
        viewPager.setCurrentItem(position);
    }

    public static void startUpdate(HomeActivity activity, UpgradeInfo info) {
        activity.showUpdateDialog(info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarLightMode(this);
        viewPager = findViewById(R.id.view_pager);
        bottomNavigation = findViewById(R.id.bnv);
        //设置底部多个tab无动画
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        try {
            // Turns off shifting mode through a private field. If the field is absent, the error
            // is logged and the tabs keep their default behaviour.
            Field shiftingMode = bottomNavigationMenuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(bottomNavigationMenuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i);
                itemView.setShifting(false);
                // Re-applying each item's checked state makes it redraw with shifting turned off.
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
        // The order added here defines page indexes 0 to 4, matching item1 to item5 in the
        // listener below. Reordering pages means changing both places.
        FragmentListAdapter adapter = new FragmentListAdapter(this.getSupportFragmentManager());
        adapter.fragments.add(new SolreDexListFragment());
        adapter.fragments.add(new PhraseFragment());
        adapter.fragments.add(new SolreDexFragment());
        adapter.fragments.add(new HomeFragment());
        adapter.fragments.add(new MyFragment());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HomeTabPageListener(this));
        viewPager.setOnTouchListener(new ConsumeTouchListener(this));
        // Opens on index 3, the HomeFragment page.
        viewPager.setCurrentItem(3);
        // A null tint list keeps the icons' own colours instead of the theme tint.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.item1:
                        viewPager.setCurrentItem(0);
                        return true;
                    case R.id.item2:
                        viewPager.setCurrentItem(1);
                        return true;
                    case R.id.item3:
                        viewPager.setCurrentItem(2);
                        return true;
                    case R.id.item4:
                        viewPager.setCurrentItem(3);
                        return true;
                    case R.id.item5:
                        viewPager.setCurrentItem(4);
                        return true;
                }
                return false;
            }
        });
        AdFactory.getAdManager().requestPermissionIfNecessary(this);
        SettingApiHolder apiHolder = SettingApiHolder.getInstance();
        getApplicationContext();
        UpgradeCallback upgradeCallback = new UpgradeCallback(this);
        RxUtils.applySchedulers(apiHolder.api.getUpgradeInfo())
                .subscribe(new SettingResultConsumer(apiHolder, upgradeCallback), new SettingErrorLogger(apiHolder));
        //请求电话权限
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(new HomeStartConsumer(this));
        //通知栏
        NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel id "129" must match the channel created below. On Android 8+ a notification
        // posted to a missing channel is not shown, so the channel has to exist before notify.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this, "129")
                .setContentTitle("养成记账好习惯")
                .setContentText("记账的同时还能领红包")
                .setWhen(System.currentTimeMillis());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.push);
        notifyBuilder.setLargeIcon(getBitmap(notifyBuilder, bitmap));
        notifyBuilder.setSmallIcon(R.drawable.push_smail);
        notifyBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), 0));
        Notification notification = notifyBuilder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("129", "subscribeName", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("description");
            notifyManager.createNotificationChannel(channel);
        }
        // This assignment replaces any flags the builder set, making the notification ongoing so
        // it cannot be swiped away. The fixed id 156 means each onCreate replaces the previous
        // notification instead of adding one.
        notification.flags = Notification.FLAG_ONGOING_EVENT; // 常驻通知栏
        notifyManager.notify(156, notification);
        ActivityRouter.loadActivities();
    }

    //bitmap预处理
    private Bitmap getBitmap(NotificationCompat.Builder notifyBuilder, Bitmap bitmap) {
        // From Android 8.1 the bitmap is returned unchanged. Earlier versions shrink it to fit the
        // large-icon limits while keeping its aspect ratio.
        if (bitmap == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return bitmap;
        }
        Resources res = notifyBuilder.mContext.getResources();
        int targetWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
        int targetHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
        if (bitmap.getWidth() > targetWidth || bitmap.getHeight() > targetHeight) {
            double widthScale = (double) targetWidth / Math.max(1, bitmap.getWidth());
            double heightScale = (double) targetHeight / Math.max(1, bitmap.getHeight());
            // Example: a 512x256 bitmap with 64x64 limits gives scales 0.125 and 0.25. The smaller
            // one gives 64x32. Math.max(1, ...) avoids dividing by zero and ceil keeps each side
            // at least 1.
            double scale = Math.min(widthScale, heightScale);
            return Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale), (int) Math.ceil(bitmap.getHeight() * scale), true);
        } else {
            return bitmap;
        }
    }

    /**
     * Back is always consumed and routed to the double-press exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackExit();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * A press more than 2000 ms after the last one only shows the toast and records the time. A
     * second press within 2000 ms finishes. Starting at 0 means the first press always toasts.
     */
    public void handleBackExit() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 1023 is the request sent by requestInstallPermission(). On denial, Android 8+ opens the
     * unknown-sources settings page, and its result returns as 1024.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1023) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 没有授权
                    Uri packageNameUri = Uri.parse("package:" + getPackageName());
                    Intent intent =
                            new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageNameUri);
                    startActivityForResult(intent, 1024);
                }
            }
        }
    }

    /**
     * 1024 is the settings page opened above. If install permission is still missing and the
     * update mode is nonzero, the home screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    //安装
                    installApk();
                } else {
                    //拒绝授权不进行更新
                    Toast.makeText(this, "您拒绝了安装未知来源应用，应用暂时无法更新！", Toast.LENGTH_SHORT).show();
                    //强制升级且拒绝授权，则退出应用
                    int updateMode = updateManager.appUpdate.updateMode;
                    if (updateMode != 0) {
                        exitApp();
                    }
                }
            }

        }
    }


    public UpdateManager updateManager;

    @Override
    public void exitApp() {
        this.finish();
    }

    /**
     * Asks for install permission with request code 1023, answered in onRequestPermissionsResult.
     */
    @Override
    public void requestInstallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1023);
    }

    /**
     * forceupdate is stored as 1 or 0 and read back as the update mode when install permission is
     * refused. The manager's context is this activity, and it must be a FragmentActivity for the
     * dialog to be shown.
     */
    public final void showUpdateDialog(UpgradeInfo info) {
        int forceUpdate = info.forceupdate ? 1 : 0;
        updateManager = new UpdateManager(this);
        AppUpdate.Builder updateBuilder = new AppUpdate.Builder();
        updateBuilder.apkUrl = info.url;
        //新版本描述
        updateBuilder.description = info.msg;
        //设置相关属性
        updateBuilder.updateMode = forceUpdate;
        final AppUpdate appUpdate = new AppUpdate(updateBuilder, null);
        UpdateManager manager = updateManager;
        Context context = manager.contextRef.get();
        if (context == null) {
            throw new NullPointerException("UpdateManager======context不能为null，请先在构造方法中传入！");
        }
        manager.appUpdate = appUpdate;
        UpdateManager.forced = appUpdate.forced;
        manager.listener = this;
        Bundle bundle = new Bundle();
        bundle.putParcelable("appUpdate", appUpdate);
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setArgs(bundle);
        updateDialog.manager = manager;
        manager.dialog = updateDialog;
        manager.dialog.showDialog(((FragmentActivity) context).getSupportFragmentManager(), "UpdateManager");
    }

    /**
     * Does nothing without an update manager or a live context. On Android 8+ without install
     * permission it only calls the listener's requestInstallPermission() and returns. Installation
     * then resumes through the 1023 and 1024 result paths.
     */
    public final void installApk() {
        if (updateManager != null) {
            Context context = updateManager.contextRef.get();
            if (context == null) {
                return;
            }
            try {
                File apkFile = updateManager.apkFile();
                Intent i = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    UpdateListener listener = updateManager.listener;
                    if (listener != null) {
                        listener.requestInstallPermission();
                    }
                    return;
                } else {
                    // The authority is the package name plus ".fileProvider". It must match the
                    // provider declared for this app, or getUriForFile throws and the toast is
                    // shown instead.
                    Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileProvider", apkFile);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "请点击通知栏完成应用的安装！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
