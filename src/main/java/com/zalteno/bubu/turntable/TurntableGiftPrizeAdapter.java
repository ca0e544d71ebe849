package com.zalteno.bubu.turntable;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableGift;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

/**
 * Adapter for the dialog's prize grid: each tile shows a gift's icon, "X" with its user_num, and
 * its title. The showShining flag chooses, on each bind, whether every tile shows a rotating shine
 * image. One rotate animation is loaded in the constructor and shared by every tile.
 */
public class TurntableGiftPrizeAdapter extends RecyclerView.Adapter<TurntableGiftPrizeAdapter.MyViewHolder> {

    public ArrayList<DataTurntableGift> gifts = new ArrayList<>();
    public Context context;
    /**
     * One Animation instance, set on each shining view, so all visible shines use the same timing.
     */
    public Animation rotateAnimation = null;

    /**
     * Defaults to false, so tiles hide the shine until it is set; the change appears only after
     * the rows are bound again.
     */
    public boolean showShining;

    public TurntableGiftPrizeAdapter(Context context){
        this.context = context;
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_limit_time);
    }

    @Override
    public int getItemCount(){ return gifts.size(); }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        DataTurntableGift gift = gifts.get(position);
        if(!TextUtils.isEmpty(gift.icon)){
            Glide.with(context).load(gift.icon).into(myViewHolder.prize_fragment_icon);
        }
        // For user_num 5 the count reads "X5".
        myViewHolder.prize_fragment_count.setText("X" + gift.user_num);
        myViewHolder.prize_fragment_name.setText(gift.title);

        if(showShining){
            myViewHolder.prize_shinning.setVisibility(View.VISIBLE);
            // Shown tiles get the shared animation, so they rotate together rather than each on
            // its own clock.
            myViewHolder.prize_shinning.setAnimation(rotateAnimation);
        }else{
            // GONE rather than INVISIBLE, so the hidden shine takes no layout space.
            myViewHolder.prize_shinning.setVisibility(View.GONE);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_turntable_gift_prize, null, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView prize_fragment_count;
        public ImageView prize_fragment_icon;
        public TextView prize_fragment_name;
        public ImageView prize_shinning;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields; onBindViewHolder depends on this having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
