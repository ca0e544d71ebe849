/*
 * Shows a turntable's gifts in a full-screen dialog with a transparent window, in two three-column
 * grids plus a text field holding the turntable's day_limit. The constructor builds everything in
 * a fixed order: inflate the layout, bind the views into the public fields, size and fill both
 * grids from one copied gift list, then set up the window, margins and a rotating shine animation.
 * The generated binding sends taps on the OK button to onClick, which dismisses the dialog, and
 * the dismiss listener then releases the bindings.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.bubu.rpc.data.turntable.DataTurntable;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableGift;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;

import app.turntable2.GiftDecoration;
import app.turntable2.GiftSpacingDecoration;
import app.turntable2.GiftShineAnimationListener;
import app.device.DeviceInfo;

import java.util.ArrayList;

public class TurntableGiftDialog extends AlertDialog {

    public NestedScrollView gift_scrollview;
    public RecyclerView gift_prize_grid;
    public RecyclerView gift_fragment_grid;
    public TextView gift_rest_times;
    public ImageView gift_shinning;

    public TurntableGiftPrizeAdapter prizeAdapter;
    public TurntableGiftFragmentAdapter fragmentAdapter;
    /**
     * The dialog's own list; addAll copies the caller's elements into it, so later adds or removes
     * on the caller's list do not reach the adapters.
     */
    public ArrayList<DataTurntableGift> gifts = new ArrayList<>();
    public Animation rotateAnimation;

    public DataTurntable turntable;
    /**
     * Set by ButterKnife.bind in the constructor; the dismiss listener calls unbind on it, which
     * nulls the view fields.
     */
    public Unbinder unbinder;

    // Releases the view bindings once the dialog goes away
    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (unbinder!=null)
                unbinder.unbind();
        }
    };

    public TurntableGiftDialog(Context context,
                               DataTurntable turntable, ArrayList<DataTurntableGift> gifts) {
        // A theme id of 0 makes AlertDialog resolve its theme from the context's alert dialog
        // theme attribute.
        super(context, 0);
        this.turntable = turntable;
        this.gifts.addAll(gifts);

        // Inflated with no parent; AlertDialog.setView further down places it, with horizontal
        // spacing.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_turntable_gift, null, false);
        // Must run before any gift_ field is touched, because the binding class is what fills
        // them; until then they are null.
        unbinder = ButterKnife.bind(this, view);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)gift_scrollview.getLayoutParams();
        // Multiplication runs first, so for a screenHeight of 1920 the height is 1920*144 =
        // 276480, then /192 = 1440; the integer 144/192 on its own would be 0.
        layoutParams.height = DeviceInfo.screenHeight * 144/192;
        gift_scrollview.setLayoutParams(layoutParams);

        prizeAdapter = new TurntableGiftPrizeAdapter(getContext());
        gift_prize_grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gift_prize_grid.setAdapter(prizeAdapter);
        // Both decorations get the dialog itself rather than just a context.
        gift_prize_grid.addItemDecoration(new GiftDecoration(this));

        fragmentAdapter = new TurntableGiftFragmentAdapter(getContext());
        gift_fragment_grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gift_fragment_grid.setAdapter(fragmentAdapter);
        gift_fragment_grid.addItemDecoration(new GiftSpacingDecoration(this));

        // Appending an empty string turns the value into text; if day_limit is an int, setText
        // with a bare int would look it up as a string resource id.
        gift_rest_times.setText(this.turntable.day_limit + "");

        // Each adapter gets the same elements; clearing first keeps a repeated fill from doubling
        // the rows, and notifyDataSetChanged makes the grid redraw.
        prizeAdapter.gifts.clear();
        prizeAdapter.gifts.addAll(this.gifts);
        prizeAdapter.notifyDataSetChanged();
        fragmentAdapter.gifts.clear();
        fragmentAdapter.gifts.addAll(this.gifts);
        fragmentAdapter.notifyDataSetChanged();

        // A transparent background lets only the inflated layout's own drawing show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT for width and height, so the transparent window covers the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(dismissListener);
        int margin = AdPicker.dp2px(getContext(), 10f);
        // The margin is used as left and right spacing around the view; top and bottom get none.
        setView(view, margin, 0, margin, 0);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_limit_time);
        // A repeat count of 1 plays the rotation twice, and with fill-after off the image goes
        // back to its untransformed state at the end.
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setFillAfter(false);
        gift_shinning.setAnimation(rotateAnimation);
        // The listener gets the dialog so it can react to the animation's start, repeat and end.
        rotateAnimation.setAnimationListener(new GiftShineAnimationListener(this));

    }

    /**
     * Called by the binding's debounced click listener; any id other than gift_ok is ignored.
     */
    public void onClick(View view){
        int id = view.getId();
        if(id==R.id.gift_ok){
            dismiss();
        }
    }


}
