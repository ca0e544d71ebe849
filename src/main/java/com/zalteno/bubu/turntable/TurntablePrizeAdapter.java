/*
 * Feeds a RecyclerView with turntable prizes. onCreateViewHolder inflates a row and binds its
 * views through MyViewHolder, and onBindViewHolder fills that row from the prize at the given
 * position. The public prizes list is the only data source, so callers change it and then notify
 * the adapter themselves.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalteno.bubu.rpc.data.turntable.DataTurntablePrize;
import com.zalteno.jidianzhang.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TurntablePrizeAdapter extends RecyclerView.Adapter {
  public ArrayList<DataTurntablePrize> prizes = new ArrayList<>();
  public Context context;

  public TurntablePrizeAdapter(Context context) {
    this.context = context;
  }

  @Override public int getItemCount() {
    return prizes.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MyViewHolder myViewHolder = (MyViewHolder) holder;
    DataTurntablePrize item = prizes.get(position);
    if (!TextUtils.isEmpty(item.icon)) {
      Glide.with(context).load(item.icon).into(myViewHolder.prize_img);
    }
    myViewHolder.prize_name.setText(item.title);
    myViewHolder.prize_price.setText("价值￥" + item.price);
    // Multiplying before dividing keeps a whole percentage: user_num 3 and num 8 give 300 / 8 =
    // 37, while 3 / 8 * 100 would give 0.
    myViewHolder.prize_count.setProgress(item.user_num * 100 / item.num);
    myViewHolder.prize_count_text.setText(item.user_num + "/" + item.num);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the row's layout params are resolved against it.
    View mItemView =
        LayoutInflater.from(context).inflate(R.layout.adapter_turntable_prize, parent, false);
    return new MyViewHolder(mItemView);
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public ImageView prize_img;
    public TextView prize_name;
    public TextView prize_price;
    public ProgressBar prize_count;
    public TextView prize_count_text;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
