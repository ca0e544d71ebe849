/*
 * Binds a list of rank entries to RecyclerView rows. Each row shows a rank number taken from its
 * position, an avatar loaded with Glide from the entry's icon and cropped to a circle, the entry's
 * name and its coin count. The items list starts empty, so no rows appear until a caller fills or
 * replaces the public items field.
 */
package app.scratchcard.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRankInfo;
import com.zalteno.jidianzhang.R;

import app.scratchcard.CircleCropTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public class ScratchRankAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Positions map straight onto this list: entry 0 is the first row shown, and getItemCount is
     * its size.
     */
    public List<ScratchcardRankInfo.RankItem> items;
    
    public ScratchRankAdapter(final Context context) {
        this.items = new ArrayList<ScratchcardRankInfo.RankItem>();
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        final RankViewHolder rankViewHolder = (RankViewHolder)recyclerViewHolder;
        // the list shows ranks starting from 4
        rankViewHolder.rankView.setText(position + 4 + "");
        DrawableRequestBuilder loadImage = Glide.with(this.context).load(this.items.get(position).icon);
        // CircleCropTransform crops the loaded image into a circle before it goes into the avatar
        // view.
        loadImage.transform(new BitmapTransformation[] { new CircleCropTransform(this.context) });
        loadImage.into(rankViewHolder.avatarView);
        rankViewHolder.nameView.setText(this.items.get(position).name);
        // Concatenating with "" gives the coin value as text for setText.
        rankViewHolder.coinView.setText(this.items.get(position).coin + "");
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters come from it.
        return new RankViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_scratch_card_rank_item, viewGroup, false));
    }
    
    /**
     * Looks up the four row views once, when the holder is created, so binding only sets their
     * contents.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder
    {
        public TextView coinView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView rankView;
        
        public RankViewHolder(final View view) {
            super(view);
            this.rankView = (TextView)view.findViewById(R.id.tv_scratchcard_rank_item_rank);
            this.nameView = (TextView)view.findViewById(R.id.tv_scratchcard_rank_item_name);
            this.coinView = (TextView)view.findViewById(R.id.tv_scratchcard_rank_item_coin);
            this.avatarView = (ImageView)view.findViewById(R.id.image_scratchcard_rank_item_avatar);
        }
    }
}
