/*
 * Shows a full-screen dialog with a paged list of winning records for one turntable activity,
 * fetched 20 at a time from TurntableService. The constructor inflates the layout, binds its views
 * through ButterKnife, sizes two views from the screen height, wires pull-from-bottom refresh to a
 * WinningRecordRefreshListener and requests page 0. loadRecords subscribes through RxUtils into
 * the shared CompositeDisposable. Its callback stops the refresh indicator, then replaces the
 * adapter's records for page 0 or appends them for later pages, and sets noMoreData on an empty
 * page. Dismissing, which record_ok triggers, disposes pending requests and unbinds the views.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshNestedScrollView;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.bubu.rpc.data.turntable.DataWinningRecord;
import com.zalteno.jidianzhang.R;

import androidx.appcompat.app.AlertDialog;

import common.util.AdPicker;
import app.rpc.request.RpcResultReporter;
import app.rpc.request.ThrowableCallbackRelay;
import app.rpc.request.TurntableService;
import app.turntable2.WinningRecordDecoration;
import app.turntable2.WinningRecordRefreshListener;
import app.device.DeviceInfo;
import app.network.RpcResultCallback;
import app.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class TurntableWinningRecordDialog extends AlertDialog {

    public Unbinder unbinder;
    public View fill_view;
    public RecyclerView record_list;
    public ImageView record_dialog_shinning;
    public ConstraintLayout gift_bg;
    public PullToRefreshNestedScrollView record_pull_to_refresh;

    public TurntableRecordAdapter adapter;
    public DataTurntable dataTurntable;
    /**
     * Page counter; loadRecords itself only steps it back by one, on an empty result.
     */
    public int pageIndex = 0;
    /**
     * Set to true when a page comes back null or empty; nothing here clears it again.
     */
    public boolean noMoreData = false;
    /**
     * Holds every record request subscription; once it is disposed on dismiss, RxJava disposes any
     * subscription added later at once.
     */
    public CompositeDisposable requests = new CompositeDisposable();
    // Drops the record requests still out and releases the view bindings when the dialog is
    // dismissed
    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            requests.dispose();
            Unbinder unbinder = TurntableWinningRecordDialog.this.unbinder;
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    };

    public TurntableWinningRecordDialog(Context context, DataTurntable dataTurntable) {
        super(context, 0);
        this.dataTurntable = dataTurntable;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_turntable_winning_record, null, false);
        // Fills the bound view fields through TurntableWinningRecordDialog_ViewBinding, so they
        // must not be used before this line; a missing id in the layout makes binding throw.
        unbinder = ButterKnife.bind(this, view);

        adapter = new TurntableRecordAdapter(getContext());
        record_list.setLayoutManager(new LinearLayoutManager(getContext()));
        record_list.setAdapter(adapter);
        record_list.addItemDecoration(new WinningRecordDecoration(this));
        record_list.setNestedScrollingEnabled(false);

        // The cast needs fill_view's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams fill_layoutParams = (ConstraintLayout.LayoutParams) fill_view.getLayoutParams();
        fill_layoutParams.height = DeviceInfo.screenHeight;
        fill_view.setLayoutParams(fill_layoutParams);

        ViewGroup.MarginLayoutParams gift_layoutParams = (ConstraintLayout.LayoutParams) gift_bg.getLayoutParams();
        // Multiplies before dividing to keep integer precision, e.g. a screen height of 1920 gives
        // 1920 * 120 / 192 = 1200.
        gift_layoutParams.height = DeviceInfo.screenHeight * 120 / 192;
        gift_bg.setLayoutParams(gift_layoutParams);

        // Only pulling at the bottom of the scroll view triggers the refresh listener.
        record_pull_to_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        record_pull_to_refresh.setOnRefreshListener(new WinningRecordRefreshListener(this));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window and its transparent background cover the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(dismissListener);
        AdPicker.dp2px(getContext(), 10.0f);
        setView(view);
        // The first page is requested during construction, before the dialog is shown.
        loadRecords(0);
        // Fades the shine image in once over 2000 ms; setFillAfter keeps it fully opaque
        // afterwards.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setDuration(2000L);
        alphaAnimation.setFillAfter(true);
        record_dialog_shinning.setAnimation(alphaAnimation);

    }

    public void loadRecords(int page) {
        TurntableService service = TurntableService.instance;
        String activityId = String.valueOf(dataTurntable.activity_id);
        RpcResultCallback callback = new RpcResultCallback<ArrayList<DataWinningRecord>>() {
            @Override
            public void onResult(RpcResult<ArrayList<DataWinningRecord>> result) {
                // Called first so the indicator stops on every result, including an empty one.
                record_pull_to_refresh.onRefreshComplete();
                // On an empty or null page the adapter is left unchanged.
                if (result.data == null || result.data.size() == 0) {
                    --pageIndex;
                    noMoreData = true;
                    return;
                }
                // Page 0 replaces the list rather than appending, so a reload shows no duplicates.
                if (page == 0) {
                    adapter.records.clear();
                    adapter.records.addAll(result.data);
                    adapter.notifyDataSetChanged();
                    return;
                }
                adapter.records.addAll(result.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable th) {
                // Errors only stop the indicator; records, pageIndex and noMoreData stay as they
                // were.
                record_pull_to_refresh.onRefreshComplete();
            }
        };
        // Asks for 20 records of the given page; emissions go to RpcResultReporter and errors to
        // ThrowableCallbackRelay, both wrapping callback.
        requests.add(RxUtils.applySchedulers(service.api.getWinningRecords(activityId, page, 20))
                .subscribe(new RpcResultReporter(service, callback), new ThrowableCallbackRelay(service, callback)));
    }

    /**
     * Only record_ok dismisses the dialog. Dismissing also runs dismissListener, which drops the
     * requests still out and unbinds the views.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.record_ok) {
            dismiss();
        }
    }
}
