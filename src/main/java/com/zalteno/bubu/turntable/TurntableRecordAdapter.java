/*
 * Lists winning records in a RecyclerView. Each row is inflated from the record layout, and
 * MyViewHolder binds its views. onBindViewHolder then writes the record's title and uptime into
 * them. Callers own the public records list and must notify the adapter after changing it.
 */
package com.zalteno.bubu.turntable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalteno.bubu.rpc.data.turntable.DataWinningRecord;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

public class TurntableRecordAdapter extends RecyclerView.Adapter {
  public Context context;
  public ArrayList<DataWinningRecord> records = new ArrayList<>();

  public TurntableRecordAdapter(Context context) {
    this.context = context;
  }

  @Override public int getItemCount() {
    return records.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MyViewHolder myViewHolder = (MyViewHolder) holder;
    DataWinningRecord item = records.get(position);
    myViewHolder.record_name.setText(item.title);
    myViewHolder.record_time.setText(item.uptime);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    return new MyViewHolder(
        LayoutInflater.from(context).inflate(R.layout.adapter_turntable_record, parent, false));
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView record_name;
    public TextView record_time;

    public MyViewHolder(View itemView) {
      super(itemView);
      // ButterKnife.bind runs the matching binding class, so record_name and record_time are set
      // before onBindViewHolder can use them.
      ButterKnife.bind(this, itemView);
    }
  }
}
