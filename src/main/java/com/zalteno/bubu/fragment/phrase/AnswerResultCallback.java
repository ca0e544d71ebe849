/*
 * Receives the run-info reply for a submitted answer. A non-null result goes to the originating
 * adapter's deliverResult, and any non-empty error message is also shown as a short toast on the
 * fragment's host activity.
 */
package com.zalteno.bubu.fragment.phrase;

import android.text.TextUtils;
import android.widget.Toast;

import app.network.RpcResultCallback;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;

public class AnswerResultCallback extends RpcResultCallback<RunInfo> {
    public final AnswerClickListener listener;

    public AnswerResultCallback(AnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(RpcResult<RunInfo> result) {
        // A null result does nothing at all, neither dialog nor toast.
        if (result != null) {
            listener.adapter.deliverResult(result);
        }
        if (result != null && !TextUtils.isEmpty(result.errmsg)) {
            Toast.makeText(PhraseFragment.getHostActivity(listener.adapter.owner), "" + result.errmsg, Toast.LENGTH_SHORT).show();
        }
    }
}
