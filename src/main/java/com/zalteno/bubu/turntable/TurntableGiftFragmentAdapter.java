/*
 * Adapter for the dialog's fragment grid: each row shows a gift's icon, loaded with Glide, and its
 * user_num against num. The dialog fills the public gifts list directly and then calls
 * notifyDataSetChanged, and each holder binds its views through ButterKnife when it is created.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalteno.bubu.rpc.data.turntable.DataTurntableGift;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

public class TurntableGiftFragmentAdapter extends RecyclerView.Adapter<TurntableGiftFragmentAdapter.MyViewHolder> {

    /**
     * Filled from outside; the row count follows its size.
     */
    public ArrayList<DataTurntableGift> gifts = new ArrayList<>();
    public Context context;

    public TurntableGiftFragmentAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount(){ return gifts.size(); }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        DataTurntableGift gift = gifts.get(position);
        // A null or empty icon skips loading and clears what a recycled holder showed.
        if(!TextUtils.isEmpty(gift.icon)){
            Glide.with(context).load(gift.icon).into(myViewHolder.fragment_icon);
        } else {
            Glide.clear(myViewHolder.fragment_icon);
        }
        // For user_num 3 and num 10 the text is "3 / 10".
        myViewHolder.fragment_count.setText(gift.user_num + " / " + gift.num);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with no parent, so the root's layout params are not taken from the RecyclerView
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_turntable_gift_fragment, null, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView fragment_icon;
        public TextView fragment_count;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills fragment_icon and fragment_count; onBindViewHolder depends on this having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
