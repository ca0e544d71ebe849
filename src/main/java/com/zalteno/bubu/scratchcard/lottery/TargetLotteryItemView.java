/*
 * One cell of a horizontal prize strip. It inflates its layout into itself, and setStyle chooses
 * the look from the cell's position: cell 0 is a header showing the "数量" and "奖励" titles, cell 6
 * is the rounded right end, and the cells between alternate purple shades. bind fills in a prize
 * count, a thumbnail, and a coin or red-packet award. Every constructor runs initViews first, so
 * the child views exist before setStyle or bind is called.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardLotteryInfo;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import com.bumptech.glide.Glide;

public class TargetLotteryItemView extends RelativeLayout {

    public View rootView;
    public TextView numTitle;
    public TextView awardTitle;
    public TextView numValue;
    public TextView awardValue;
    public RelativeLayout numLayout;
    public ImageView thumbImage;
    public Context context;

    public TargetLotteryItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TargetLotteryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TargetLotteryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Being final, initViews cannot be overridden, so the constructor call always runs this body.
     */
    public final void initViews() {
        /**
         * 这里layout设置上级布局，作用是使设置layout_gravity属性生效
         * */
        rootView = LayoutInflater.from(context).inflate(R.layout.a_scratch_card_target_lottery_item, this);
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so rootView is the cell itself.
        numTitle = (TextView) rootView.findViewById(R.id.tv_scratch_card_target_lottery_item_num_title);
        awardTitle = (TextView) rootView.findViewById(R.id.tv_scratch_card_target_lottery_item_award_title);
        numValue = (TextView) rootView.findViewById(R.id.tv_scratch_card_target_lottery_item_num_num);
        numLayout = (RelativeLayout) rootView.findViewById(R.id.relative_scratch_card_target_lottery_item_num_main);
        awardValue = (TextView) rootView.findViewById(R.id.tv_scratch_card_target_lottery_item_award_main);
        thumbImage = (ImageView) rootView.findViewById(R.id.image_scratch_card_target_lottery_item_num_thumb);
    }

    public void setStyle(int index){
        if(index == 0){
            // Header style: shows the two titles and hides the count and award widgets.
            numTitle.setVisibility(VISIBLE);
            numTitle.setText("数量");
            awardTitle.setVisibility(VISIBLE);
            awardTitle.setText("奖励");
            numLayout.setVisibility(GONE);
            awardValue.setVisibility(GONE);
            //为0时设置左边白圆角背景
            this.setBackgroundResource(R.drawable.shape_lottery_item_bg_left);
        }else{
            numTitle.setVisibility(GONE);
            // Titles are cleared as well as hidden, so a cell restyled from the header keeps no
            // old text.
            numTitle.setText("");
            awardTitle.setVisibility(GONE);
            awardTitle.setText("");
            numLayout.setVisibility(VISIBLE);
            awardValue.setVisibility(VISIBLE);
            if(index == 6){
                // For cell 6 the count uses shape_txt_bg_27; every other value cell uses
                // shape_txt_bg_26.
                numValue.setBackgroundResource(R.drawable.shape_txt_bg_27);
                //为6时设置右边白圆角背景
                this.setBackgroundResource(R.drawable.shape_lottery_item_bg_right);
            }else{
                // Even cells 2 and 4 get purple_6, and odd cells 1, 3 and 5 get purple_7; any
                // index above 6 follows the same parity rule.
                if(index % 2 == 0){
                    numValue.setBackgroundResource(R.drawable.shape_txt_bg_26);
                    this.setBackgroundColor(getResources().getColor(R.color.purple_6));
                }else{
                    numValue.setBackgroundResource(R.drawable.shape_txt_bg_26);
                    this.setBackgroundColor(getResources().getColor(R.color.purple_7));
                }
            }
        }
    }

    public void bind(String thumbImageUrl, ScratchcardLotteryInfo.Item item) {
        // For example, num 3 shows as "x3".
        numValue.setText("x" + item.num);

        // Glide loads the image asynchronously into thumbImage; TargetLotteryView passes the same
        // URL to every cell.
        Glide.with(context).load(thumbImageUrl).into(thumbImage);

        Drawable drawableLeftCoin = getResources().getDrawable(R.drawable.pic_scratch_card_lottery_small_icon);
        Drawable drawableLeftRedPack = getResources().getDrawable(R.drawable.pic_scratch_card_lottery_redpackage);
        // A 2 dp gap between the icon and the text, converted to pixels.
        awardValue.setCompoundDrawablePadding(AdPicker.dp2px(context, 2));
        // is_coin picks the coin icon and a "+" prefix, so coin 5 shows "+5". Otherwise it uses
        // the red-packet icon and a "￥" prefix, showing "￥5".
        if (item.is_coin) {
            awardValue.setCompoundDrawablesWithIntrinsicBounds(drawableLeftCoin, null, null, null);
            awardValue.setText("+" + item.coin);
        } else {
            awardValue.setCompoundDrawablesWithIntrinsicBounds(drawableLeftRedPack, null, null, null);
            awardValue.setText("￥" + item.coin);
        }
    }
}
