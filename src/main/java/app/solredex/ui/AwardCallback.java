/*
 * Handles the result of an RPC call: the data is cast to RunInfo and the fragment state is reset.
 * An award_id of 0 sends the user home; any other id opens the award dialog. Errors are ignored.
 */
package app.solredex.ui;

import com.zalteno.bubu.solredex.SolreDexFragment;
import com.zalteno.bubu.rpc.data.RunInfo;

import app.network.RpcResultCallback;

public class AwardCallback extends RpcResultCallback {
    public final SolreDexFragment fragment;
    public AwardCallback(SolreDexFragment fragment) { this.fragment = fragment;
    }

    @Override
    public void onErrorHandled(Throwable e) { }

    @Override
    public void onData(Object data) {
        RunInfo runInfo = (RunInfo) data;
        SolreDexFragment.resetState(fragment);
        if (runInfo.award_id == 0) fragment.goHome();
        else fragment.showAwardDialog(runInfo);
    }
}
