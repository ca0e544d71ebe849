/*
 * RecyclerView adapter that lists scratch-card pages. Each row shows a rounded thumbnail, an
 * amount and a title that depends on the page's is_exp flag. Rows are bound from the pages list,
 * and each row's click goes to ScratchItemClickListener, which reads this adapter's context and
 * info and may call showRewardAd back on it. setInfo has to run before any row is clicked, because
 * the click path dereferences info.
 */
package app.scratchcard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteno.bubu.ad.RewardVideoActivity;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardInfo;
import com.zalteno.jidianzhang.R;

import app.device.DeviceInfo;
import common.util.AdPicker;
import app.util.RxUtils;

import java.util.ArrayList;

public class ScratchCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * One LayoutParams instance is shared by every row view and every thumbnail, so changing it
     * resizes all of them at once.
     */
    public RelativeLayout.LayoutParams layoutParams;

    public ArrayList<ScratchcardInfo.PageContent> pages = new ArrayList<>();
    public ScratchcardInfo info;

    public ScratchCardAdapter(Context context) {
        this.context = context;

        // Sizes come from the screen: on 1080x1920 the width is 1020 and the height is 390 pixels.
        int width = (int) (DeviceInfo.screenWidth * 17f / 18f);
        int height = (int) (DeviceInfo.screenHeight * 13f / 64f);
        layoutParams = new RelativeLayout.LayoutParams(width, height);
    }

    public void setInfo(ScratchcardInfo info) {
        this.info = info;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_scratch_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ScratchcardInfo.PageContent pageContent = pages.get(position);
        com.bumptech.glide.DrawableRequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context).load(pageContent.icon);
        // The transformations apply in order: the image is center-cropped first and then gets
        // corners with a radius of 3 scaled by density.
        requestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornersTransform(context, 3)});
        // Glide loads the image at 330x120 pixels whatever the row's layout size is.
        requestBuilder.override(330, 120);
        requestBuilder.into(viewHolder.thumb);
        RxUtils.appendAndSetText(new StringBuilder(), pageContent.money, "", viewHolder.moneyText);

        // Only is_exp values 0 and 1 set the title; for any other value a recycled holder keeps
        // the title from its previous binding.
        if (pageContent.is_exp == 0) {
            viewHolder.getTitleView().setText("刮刮卡");
        } else if (pageContent.is_exp == 1) {
            RxUtils.appendAndSetText(RxUtils.newBuilder("每日限领").append(pageContent.num).append("/"), pageContent.total_num, viewHolder.getTitleView());
        }
        // The tag holds the page position, the same value the click listener sends as the activity
        // extra.
        viewHolder.getItemView().setTag(pageContent.pos);
        // A new listener is created on each bind, so it always carries the page now shown in this
        // row.
        viewHolder.getItemView().setOnClickListener(new ScratchItemClickListener(this, pageContent));
    }

    /**
     * Static helper that takes the adapter explicitly. context must be an Activity or the cast
     * throws. With no ad list, or no picked ad with a non-empty code, only the toast appears.
     */
    public static void showRewardAd(ScratchCardAdapter adapter) {
        Toast.makeText(adapter.context, "视频结束后即可继续刮奖", Toast.LENGTH_SHORT).show();
        if (adapter.info.ad_list != null) {
            Ad ad = AdPicker.pickRewardAd(adapter.info.ad_list);
            if (ad != null && !TextUtils.isEmpty(ad.code)) {
                RewardVideoActivity.launch((Activity) adapter.context, ad.code, adapter.info.activity_id);
            }
        }
    }

    public void setPages(ArrayList<ScratchcardInfo.PageContent> pages) {
        // Only the reference is swapped; no change notification is sent from here.
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView moneyText;
        public TextView titleText;
        /**
         * Holds the same view as the inherited itemView.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemView.setLayoutParams(layoutParams);
            thumb = (ImageView) itemView.findViewById(R.id.image_scratch_card_item_thumb);
            thumb.setLayoutParams(ScratchCardAdapter.this.layoutParams);
            titleText = (TextView) itemView.findViewById(R.id.tv_scratch_card_item_title);
            moneyText = (TextView) itemView.findViewById(R.id.tv_scratch_card_item_desc_money);
        }

        TextView getTitleView() {
            return titleText;
        }

        View getItemView() {
            return itemView;
        }
    }
}
