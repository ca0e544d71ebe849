/*
 * Refreshes the adapter on any message, whatever its what, on the thread of this handler's looper.
 */
package app.solredex.ui;

import android.os.Handler;
import android.os.Message;

import com.zalteno.bubu.solredex.SolreDexListFragment;

public class RefreshHandler extends Handler {
    public final SolreDexListFragment.MyAdapter adapter;
    public RefreshHandler(SolreDexListFragment.MyAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void handleMessage(Message msg) {
        adapter.notifyDataSetChanged();
        super.handleMessage(msg);
    }
}
