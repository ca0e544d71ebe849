/*
 * Feeds a grid from a list of maps, one map per cell, using each item's position as its id.
 * getView reuses convertView when given one. Each map needs an Integer resource id under "image",
 * because a missing or non-Integer value fails the cast or unboxing. The "title" value is shown
 * through string concatenation, so a missing title appears as "null".
 */
package app.solredex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalteno.jidianzhang.R;

import java.util.List;
import java.util.Map;

public class GridAdapter extends BaseAdapter{
    public Context context;
    public List<Map<String,Object>> data;
    public GridAdapter(Context context,List<Map<String,Object>> data){
        this.context=context;
        this.data =data;
    }
    @Override
    public int getCount() {
        return data.size();
    }
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.book_keeping_grid_item_layout, null);
        }
        ImageView image = (ImageView)convertView.findViewById(R.id.image);
        TextView title=(TextView) convertView.findViewById(R.id.textView);
        Map<String, Object> map = data.get(position);
        image.setBackgroundResource((Integer)map.get("image"));
        title.setText(map.get("title")+"");
        return convertView;
    }
}
