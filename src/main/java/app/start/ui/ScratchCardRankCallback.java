/*
 * Fills the scratch card ranking screen from a server result. A missing result or payload shows a
 * toast and finishes the activity. Otherwise the payload is stored on the activity and passed to
 * the header view. Its notices become a scrolling ticker, and its ranking list from the fourth
 * entry on is handed to the recycler view's adapter.
 */
package app.start.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zalteno.bubu.activity.ScratchCardRankActivity;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRankInfo;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

import app.network.RpcResultCallback;
import app.util.RxUtils;

public class ScratchCardRankCallback extends RpcResultCallback<ScratchcardRankInfo> {
    public final ScratchCardRankActivity activity;

    public ScratchCardRankCallback(ScratchCardRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RpcResult<ScratchcardRankInfo> result) {
        if (result == null || result.data == null) {
            Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        activity.rankInfo = result.data;
        activity.headerView.setData(activity.rankInfo);
        ArrayList<ScratchcardRankInfo.Notice> noticeList = activity.rankInfo.notice;
        // The flipper is stopped and emptied before it is rebuilt, so a repeated result replaces
        // the old notices instead of adding to them. A null or empty list just clears it.
        if (noticeList != null && noticeList.size() > 0) {
            activity.viewFlipperNotice.stopFlipping();
            activity.viewFlipperNotice.removeAllViews();
            for (ScratchcardRankInfo.Notice notice : noticeList) {
                TextView textView = new TextView(activity);
                textView.setTextColor(activity.getResources()
                        .getColor(R.color.white));
                textView.setGravity(Gravity.LEFT | Gravity.CENTER);
                textView.setTextSize(14);
                // Each notice line is a fixed label followed by the user's name, the date and then
                // the content.
                RxUtils.appendAndSetText(new StringBuilder().append("用户").append(notice.name).append(notice.date),
                        notice.content, textView);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A repeat limit of -1 makes the marquee repeat forever. It only scrolls while the
                // view is selected and single-line, which is why the next two calls are needed.
                textView.setMarqueeRepeatLimit(-1);
                textView.setSelected(true);
                textView.setSingleLine(true);
                activity.viewFlipperNotice.addView(textView);
            }
            activity.viewFlipperNotice.startFlipping();
        } else {
            activity.viewFlipperNotice.removeAllViews();
        }

        // show to recycler view
        ArrayList<ScratchcardRankInfo.RankItem> rankInfoList = activity.rankInfo.list;
        // The first three entries are skipped. For example, a list of 10 gives the adapter entries
        // 3 to 9 (seven items). With three or fewer entries, the adapter and the recycler view are
        // left unchanged.
        if (rankInfoList != null && rankInfoList.size() > 3) {
            activity.rankAdapter.items = rankInfoList.subList(3, rankInfoList.size());
            activity.recyclerView.setAdapter(activity.rankAdapter);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
