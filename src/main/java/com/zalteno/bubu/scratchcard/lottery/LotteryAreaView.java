/*
 * Lays out six prize images in a two-row, three-column grid next to a ScratchcardView. initView
 * keeps the images in areaImages in cell order and gives each one square GridLayout params.
 * setData loads one URL per image with Glide, and reset passes bitmap cleanup to the scratch view.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalteno.jidianzhang.R;

import com.bumptech.glide.Glide;
import common.util.AdPicker;
import app.device.DeviceInfo;

import java.util.ArrayList;

public class LotteryAreaView extends RelativeLayout {
    public Context context;
    public View rootView;

    public ScratchcardView scratchcardView;

    /**
     * Used as a scratch variable: the loop assigns a fresh instance for each image, so after
     * initView it holds the last cell's params.
     */
    public GridLayout.LayoutParams layoutParams;
    public ImageView imageArea1;
    public ImageView imageArea2;
    public ImageView imageArea3;
    public ImageView imageArea4;
    public ImageView imageArea5;
    public ImageView imageArea6;
    public ImageView[] areaImages;

    public ArrayList<String> imageUrls = new ArrayList<>();

    public LotteryAreaView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public LotteryAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public LotteryAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    public final void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_lottery_area, this);
        imageArea1 = rootView.findViewById(R.id.image_lottery_area_1);
        imageArea2 = rootView.findViewById(R.id.image_lottery_area_2);
        imageArea3 = rootView.findViewById(R.id.image_lottery_area_3);
        imageArea4 = rootView.findViewById(R.id.image_lottery_area_4);
        imageArea5 = rootView.findViewById(R.id.image_lottery_area_5);
        imageArea6 = rootView.findViewById(R.id.image_lottery_area_6);

        areaImages = new ImageView[]{
                imageArea1,
                imageArea2,
                imageArea3,
                imageArea4,
                imageArea5,
                imageArea6
        };


        scratchcardView = rootView.findViewById(R.id.view_lottery_scratchcard);

        // 初始化grid的列
        int width = (int) (DeviceInfo.screenWidth * 29f / 103);
        int margin = AdPicker.dp2px(context, 10);

        // Each cell is a square 29/103 of the screen wide. On a 1080-pixel screen that is 1080 *
        // 29 / 103 = 304 pixels after truncation, so three cells take 912 pixels before margins.
        for (int i = 0; i < areaImages.length; i++) {
            layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;

            // Indices 0 to 2 go in row 0 at column i. Indices 3 to 5 go in row 1 at column i - 3,
            // with a top margin that separates the rows.
            if (i < 3) {
                // Only the middle column (i of 1 or 4) gets side margins, and this spaces the
                // three columns one margin apart.
                if (i == 1) {
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                }

                layoutParams.rowSpec = GridLayout.spec(0);
                layoutParams.columnSpec = GridLayout.spec(i);
            } else {
                if (i == 4) {
                    layoutParams.leftMargin = margin;
                    layoutParams.rightMargin = margin;
                }
                layoutParams.topMargin = margin;
                layoutParams.rowSpec = GridLayout.spec(1);
                layoutParams.columnSpec = GridLayout.spec(i - 3);
            }

            // 20 dp of padding on every side shrinks the drawn picture inside its fixed square.
            int padding = AdPicker.dp2px(context, 20);
            areaImages[i].setPadding(padding, padding, padding, padding);

            areaImages[i].setLayoutParams(layoutParams);
        }
    }

    public void reset() {
        scratchcardView.recycleBitmaps();
    }

    public void setData(ArrayList<String> data) {
        this.imageUrls = data;

        // Null or empty data loads nothing but still replaces imageUrls. At most six URLs fit,
        // because a seventh index would pass the end of areaImages and throw. With fewer URLs, the
        // remaining images keep their previous content.
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                Glide.with(context)
                        .load(imageUrls.get(i))
                        .into(areaImages[i]);
            }
        }
    }
}
