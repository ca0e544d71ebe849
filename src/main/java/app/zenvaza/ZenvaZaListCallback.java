/*
 * Applies one page of list results to the activity. A count of zero shows warnMessage and hides
 * the list; otherwise the list is shown and the returned entries are appended to the activity's
 * adapter.
 */
package app.zenvaza;

import android.view.View;

import app.network.RpcResultCallback;
import com.zalteno.bubu.mine.ZenvaZaListActivity;
import com.zalteno.bubu.rpc.data.ZenvaZaListInfo;

public class ZenvaZaListCallback extends RpcResultCallback {

    public final ZenvaZaListActivity activity;

    public ZenvaZaListCallback(ZenvaZaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object result) {
        ZenvaZaListInfo info = (ZenvaZaListInfo) result;
        // Only count is checked, so a nonzero count with a null or empty zenvaZaList still shows
        // the list, with no rows added.
        if (info.count == 0) {
            activity.warnMessage.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.listView.setVisibility(View.VISIBLE);
            activity.warnMessage.setVisibility(View.GONE);

            final ZenvaZaListAdapter adapter = ZenvaZaListActivity.getAdapter(activity);
            adapter.addItems(info.zenvaZaList);
            adapter.notifyDataSetChanged();

        }
    }
}
