/*
 * A strip of seven prize cells in one row. initViews inflates the layout, collects the seven
 * TargetLotteryItemViews, and sizes each one from the screen width. It then puts item i in column
 * i of row 0 and styles it by position, which makes cell 0 the header. setData binds the prize
 * items, in order, to cells 1 onward.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardLotteryInfo;
import com.zalteno.jidianzhang.R;

import app.device.DeviceInfo;

import java.util.ArrayList;

public class TargetLotteryView extends RelativeLayout {

    //获奖情况
    public TargetLotteryItemView lotteryItem1;
    public TargetLotteryItemView lotteryItem2;
    public TargetLotteryItemView lotteryItem3;
    public TargetLotteryItemView lotteryItem4;
    public TargetLotteryItemView lotteryItem5;
    public TargetLotteryItemView lotteryItem6;
    public TargetLotteryItemView lotteryItem7;

    public TargetLotteryItemView[] itemViews;

    public View rootView;
    public GridLayout.LayoutParams itemParams;
    public ArrayList<ScratchcardLotteryInfo.Item> lotteryInfoItems;
    public Context context;

    public TargetLotteryView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TargetLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TargetLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        /**
         * 这里layout设置上级布局，作用是使设置layout_gravity属性生效
         * */
        rootView = LayoutInflater.from(context).inflate(R.layout.view_scratch_card_target_lottery, this);
        lotteryItem1 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_1);
        lotteryItem2 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_2);
        lotteryItem3 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_3);
        lotteryItem4 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_4);
        lotteryItem5 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_5);
        lotteryItem6 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_6);
        lotteryItem7 = (TargetLotteryItemView) rootView.findViewById(R.id.lottery_item_7);

        itemViews = new TargetLotteryItemView[]{lotteryItem1,lotteryItem2,lotteryItem3,lotteryItem4,lotteryItem5,lotteryItem6,lotteryItem7};
        //item宽为屏幕宽的31/241，高为宽的两倍
        int itemWidth = (int) (DeviceInfo.screenWidth * 31 / 241f);
        int itemHeight = itemWidth * 2;
        for(int i = 0;i<itemViews.length;i++){
            // Each item gets its own params object because each carries its own column spec; the
            // field ends up holding only the last one.
            itemParams = new GridLayout.LayoutParams();
            itemParams.width = itemWidth;
            itemParams.height = itemHeight;
            //设置item的所在行为0
            itemParams.rowSpec = GridLayout.spec(0);
            //设置item的第一个为列索引号，也就是所在的列
            itemParams.columnSpec = GridLayout.spec(i);
            // Cell 0 becomes the header and cell 6 the right end.
            itemViews[i].setStyle(i);
            itemViews[i].setLayoutParams(itemParams);
        }
    }

    public void setData(String thumbImageUrl,ArrayList<ScratchcardLotteryInfo.Item> items){
        // The list reference is kept as given.
        lotteryInfoItems = items;
        for(int i = 0;i<lotteryInfoItems.size();){
            // The pre-increment in the index shifts items by one, so items.get(k) goes to
            // itemViews[k + 1]. Only six items fit in cells 1 to 6, and any cells past the list's
            // end keep their previous binding.
            itemViews[++i].bind(thumbImageUrl,lotteryInfoItems.get(i-1));
        }
    }
}
