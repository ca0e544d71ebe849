/*
 * Renders one sign-in reward cell: a background, a plus-prefixed coin label, a corner badge with
 * the day and an icon. Views are found by id right after inflation. setContent fills the two texts
 * from a ScratchcardSignInfo, and setStatus swaps all four drawables between two styles.
 */
package com.zalteno.bubu.scratchcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardSignInfo;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;

public class ScratchCardSignItem extends RelativeLayout {
    public Context context;
    /**
     * Starts at 0, but no drawables are applied until setStatus is first called. Until then the
     * cell shows whatever the layout defines.
     */
    public int status = 0;

    public View rootView;
    public ImageView imageBg;
    public TextView txtNum;
    public RelativeLayout relativeCorner;
    public TextView txtCorner;
    public ImageView imageIcon;

    public ScratchcardSignInfo signInfo;

    public ScratchCardSignItem(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public ScratchCardSignItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public ScratchCardSignItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    /**
     * Each constructor calls this. The layout is inflated with this view as its parent, so the
     * lookups below search the attached children.
     */
    public final void initView() {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.a_scratch_card_sign_item, this);

        imageBg = rootView.findViewById(R.id.image_scratch_card_sign_item_bg);
        txtNum = rootView.findViewById(R.id.tv_scratch_card_sign_item_num);
        relativeCorner = rootView.findViewById(R.id.relative_scratch_card_sign_item_corner);
        txtCorner = rootView.findViewById(R.id.tv_scratch_card_sign_item_corner);
        imageIcon = rootView.findViewById(R.id.image_scratch_card_sign_item_icon);
    }

    public void setContent(ScratchcardSignInfo data) {
        this.signInfo = data;

        // Shows the coin value with a leading plus, e.g. coin 5 gives +5. data must be non-null.
        RxUtils.appendAndSetText(RxUtils.newBuilder("+"), signInfo.coin, txtNum);
        // The day number, with an empty suffix, goes into the corner badge.
        RxUtils.appendAndSetText(new StringBuilder(), signInfo.day, "", txtCorner);
    }

    public void setStatus(int status) {
        this.status = status;

        // Only status 0 selects the _b drawables and the 21/22 shapes. Any other value, including
        // negatives, selects the _a drawables and the 19/20 shapes.
        if (this.status == 0) {
            imageBg.setBackgroundResource(R.drawable.shape_txt_bg_21);
            txtNum.setBackgroundResource(R.drawable.shape_txt_bg_22);
            relativeCorner.setBackgroundResource(R.drawable.pic_scratch_card_sign_item_corner_b);
            imageIcon.setImageResource(R.drawable.pic_scratch_card_sign_item_icon_b);
        } else {
            imageBg.setBackgroundResource(R.drawable.shape_txt_bg_19);
            txtNum.setBackgroundResource(R.drawable.shape_txt_bg_20);
            relativeCorner.setBackgroundResource(R.drawable.pic_scratch_card_sign_item_corner_a);
            imageIcon.setImageResource(R.drawable.pic_scratch_card_sign_item_icon_a);
        }
    }
}
