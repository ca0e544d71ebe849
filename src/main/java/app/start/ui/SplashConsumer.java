/*
 * Rx consumer for the splash screen that ignores the boolean it receives, initialises the device
 * id and then starts the settings request for the activity.
 */
package app.start.ui;

import com.zalteno.bubu.activity.SplashActivity;

import app.device.DeviceInfo;
import io.reactivex.functions.Consumer;

public class SplashConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        Boolean readPhone = (Boolean) o;
        DeviceInfo.initDeviceId();

        SplashActivity.requestSetting(activity);
    }
}
