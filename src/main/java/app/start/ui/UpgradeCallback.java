/*
 * RPC callback that passes each UpgradeInfo it receives straight to HomeActivity.startUpdate with
 * the activity, without checking it first.
 */
package app.start.ui;

import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.rpc.data.UpgradeInfo;

import app.network.RpcResultCallback;

public class UpgradeCallback extends RpcResultCallback<UpgradeInfo> {

    public final HomeActivity activity;

    public UpgradeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(UpgradeInfo data) {
        HomeActivity.startUpdate(activity, data);
    }
}
