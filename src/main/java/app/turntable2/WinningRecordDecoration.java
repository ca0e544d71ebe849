/*
 * Adds a 1 dp gap under each item in the winning record list, converted to pixels with the
 * dialog's context. Only the bottom edge is set, so items get no extra gap above them.
 */
package app.turntable2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteno.bubu.turntable.TurntableWinningRecordDialog;

import common.util.AdPicker;

public class WinningRecordDecoration extends RecyclerView.ItemDecoration
{
    public final TurntableWinningRecordDialog dialog;
    
    public WinningRecordDecoration(final TurntableWinningRecordDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        rect.bottom = AdPicker.dp2px(this.dialog.getContext(), 1.0f);
    }
}
