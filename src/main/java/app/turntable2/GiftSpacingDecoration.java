/*
 * Spaces the items in a TurntableGiftDialog's list by giving each one 5 dp of room above and
 * below, converted to pixels with the dialog's context. Neighbouring items therefore sit 10 dp
 * apart.
 */
package app.turntable2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteno.bubu.turntable.TurntableGiftDialog;

import common.util.AdPicker;

public class GiftSpacingDecoration extends RecyclerView.ItemDecoration
{
    public final TurntableGiftDialog dialog;
    
    public GiftSpacingDecoration(final TurntableGiftDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        rect.bottom = AdPicker.dp2px(this.dialog.getContext(), 5.0f);
        rect.top = AdPicker.dp2px(this.dialog.getContext(), 5.0f);
    }
}
