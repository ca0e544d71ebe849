/*
 * Adds vertical spacing to items in a TurntableGiftDialog's list: 5 dp above and below each item,
 * converted to pixels with the dialog's context. Two neighbouring items therefore end up 10 dp
 * apart.
 */
package app.turntable2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteno.bubu.turntable.TurntableGiftDialog;

import common.util.AdPicker;

public class GiftDecoration extends RecyclerView.ItemDecoration
{
    public final TurntableGiftDialog dialog;
    
    public GiftDecoration(final TurntableGiftDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // Left and right offsets are not set, so items keep their full width.
        rect.bottom = AdPicker.dp2px(this.dialog.getContext(), 5.0f);
        rect.top = AdPicker.dp2px(this.dialog.getContext(), 5.0f);
    }
}
