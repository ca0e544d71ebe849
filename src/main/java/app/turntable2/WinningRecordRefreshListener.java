/*
 * Loads further pages of winning records when the pull-to-refresh control fires. Once the dialog
 * reports noMoreData, the refresh indicator is closed at once and no request is made.
 */
package app.turntable2;

import androidx.core.widget.NestedScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalteno.bubu.turntable.TurntableWinningRecordDialog;

public class WinningRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<NestedScrollView>
{
    public final TurntableWinningRecordDialog dialog;
    
    public WinningRecordRefreshListener(final TurntableWinningRecordDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Asks for the next page of 20, until a page comes back empty.
     */
    public void onRefresh(final PullToRefreshBase<NestedScrollView> pullToRefreshBase) {
        if (dialog.noMoreData) {
            pullToRefreshBase.onRefreshComplete();
            return;
        }
        // The pre-increment stores the next index and passes it on: a pageIndex of 1 requests page
        // 2 and leaves 2 in the field. onRefreshComplete is not called on this path.
        dialog.loadRecords(++dialog.pageIndex);
    }
}
