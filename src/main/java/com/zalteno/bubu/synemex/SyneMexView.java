package com.zalteno.bubu.synemex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;

import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.network.RpcResultCallback;
import app.network.request.RpcRequest;
import app.synemex.SyneMexAdapter;

import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;

import java.util.ArrayList;

/**
 * 翻牌区: a grid of face-down cards. A click draws on the server, and the drawn card flips to show
 * its award.
 */
public class SyneMexView extends GridView {
    //每轮的牌数
    public static final int CARD_COUNT = 9;

    public SyneMexAdapter adapter;
    public OnRevealListener onRevealListener;
    /**
     * Set while a draw is under way or its card is shown; a new round clears it.
     */
    public boolean drawing;

    public SyneMexView(Context context) {
        super(context);
        setNumColumns(3);
        int spacing = (int) (DeviceInfo.screenWidth * 6.0f / 216.0f);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setGravity(Gravity.CENTER);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resetCards();
    }

    /**
     * As tall as all its cards: the screen scrolls, not the grid.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setOnSyneMexCompleteListener(OnSyneMexCompleteListener listener) {
        this.onRevealListener = listener;
    }

    /**
     * Deals a new round of face-down cards. The last draw's runInfo is kept, so the daily limit
     * check still sees the remaining count.
     */
    public void resetCards() {
        RunInfo lastRunInfo = adapter == null ? null : adapter.runInfo;
        adapter = new SyneMexAdapter(getContext());
        adapter.gameData = new GameData();
        adapter.cards = new ArrayList<CardData>();
        for (int i = 0; i < CARD_COUNT; i++) {
            adapter.cards.add(new CardData());
        }
        adapter.runInfo = lastRunInfo;
        adapter.selectListener = new SyneMexSelectCallback(this);
        adapter.listener = new SyneMexRevealCallback(this);
        drawing = false;
        setAdapter(adapter);
    }

    /**
     * Draws on the server for the card at pos. One card is drawn per round; on success the card is
     * marked chosen and the adapter flips it.
     */
    public static void selectCard(final SyneMexView view, final int pos) {
        if (view.drawing) {
            return;
        }
        view.drawing = true;
        final SyneMexAdapter adapter = view.adapter;
        final RpcResultCallback<RunInfo> callback = new RpcResultCallback<RunInfo>() {
            @Override
            public void onResult(RpcResult<RunInfo> result) {
                super.onResult(result);
                if (result == null || result.errno != 0) {
                    view.drawing = false;
                }
            }

            @Override
            public void onData(RunInfo data) {
                if (data == null) {
                    view.drawing = false;
                    return;
                }
                adapter.runInfo = data;
                adapter.cards.get(pos).setChosen(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorHandled(Throwable throwable) {
                view.drawing = false;
            }
        };
        RpcRequest.INSTANCE.fetchRunInfo(String.valueOf(ActivityRouter.findActivityId(8)), null, null, callback);
    }

    /**
     * Told when a drawn card has been turned over.
     */
    public interface OnRevealListener {
        void onAward(RunInfo runInfo);
    }

    /**
     * The screen's listener: it shows the award of each revealed card.
     */
    public interface OnSyneMexCompleteListener extends OnRevealListener {
        void showAward(RunInfo runInfo);

        @Override
        default void onAward(RunInfo runInfo) {
            showAward(runInfo);
        }
    }
}
