/*
 * Handles a tap on one cell of the answer grid. Taps that come sooner than the click interval
 * after the previous accepted tap are only logged. Otherwise the listener sends the puzzle's
 * activity id, the puzzle words serialized to JSON and the tapped cell's current text to the
 * run-info request, with an AnswerResultCallback that routes the reply back to this listener's
 * adapter.
 */
package com.zalteno.bubu.fragment.phrase;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import app.aop.ClickFilter;
import app.network.request.RpcRequest;

public class AnswerClickListener implements View.OnClickListener {
    public final PhraseFragment.MyGridViewAnswerAdapter adapter;
    public final PhraseFragment.MyGridViewAnswerAdapter.ViewHolder holder;

    public AnswerClickListener(PhraseFragment.MyGridViewAnswerAdapter adapter,
                               PhraseFragment.MyGridViewAnswerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private void submitAnswer() {
        RpcRequest.INSTANCE.fetchRunInfo(adapter.pan.activity_id, new Gson().toJson(adapter.pan.page_content.words), holder.contentText.getText().toString(), new AnswerResultCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come too soon after the previous one
        if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
            // lastClickTime is a static field, so the interval is shared by every
            // AnswerClickListener instance and not kept per cell.
            ClickFilter.lastClickTime = System.currentTimeMillis();
            // Any throwable from building or sending the request is printed and swallowed, so a
            // failed submit does not escape the click handler.
            try {
                submitAnswer();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ClickFilterHook", "重复点击,已过滤");
        }
    }

}
