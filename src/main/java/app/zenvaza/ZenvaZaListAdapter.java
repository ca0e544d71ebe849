/*
 * Shows a growing list of ZenvaZaItemInfo records, one row each with a money amount, status, ctime
 * and payment number. Items only accumulate through addItems, which notifies the list view. Rows
 * are recycled through a holder kept in each view's tag.
 */
package app.zenvaza;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalteno.bubu.rpc.data.ZenvaZaListInfo;
import com.zalteno.jidianzhang.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ZenvaZaListAdapter extends BaseAdapter {
    public ArrayList<ZenvaZaListInfo.ZenvaZaItemInfo> items;
    public Context context;

    public ZenvaZaListAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    public void addItems(ArrayList<ZenvaZaListInfo.ZenvaZaItemInfo> al) {
        // Null or empty input is ignored with no redraw; anything else is appended after the
        // existing items, never replacing them.
        if (null != al && !al.isEmpty()) {
            items.addAll(al);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns 0 for an empty list; items is set in the constructor, so the null check only
        // matters if the public field is reassigned.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null when the list is empty; otherwise i must be in range or get throws.
        return items != null && items.size() > 0 ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        ZenvaZaViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.cash_get_list_item_layout, null);
            holder = new ZenvaZaViewHolder();
            holder.numberText = (TextView) view.findViewById(R.id.cash_number_tv);
            holder.statusText = (TextView) view.findViewById(R.id.cash_take_status);
            holder.timeText = (TextView) view.findViewById(R.id.cash_take_time);
            holder.paymentNoText = (TextView) view.findViewById(R.id.cash_take_payment_no);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ZenvaZaViewHolder) view.getTag();
        }

        final ZenvaZaListInfo.ZenvaZaItemInfo info = items.get(i);

        try {
            // Amount is stored in cents
            final int infoMoney = Integer.valueOf(info.money);
            final long moneyInt = Long.valueOf(infoMoney);
            // With money "1234" this shows "12.34", with "150" it shows "1.5" and with "100" it
            // shows "1". A null, non-numeric or out-of-int-range money throws
            // NumberFormatException and leaves the amount blank.
            String money = BigDecimal.valueOf(moneyInt).divide(new BigDecimal(100)).toString();
            holder.numberText.setText(money + "");
        } catch (Exception e) {
            holder.numberText.setText("");
        }

        holder.statusText.setText(info.status);
        holder.timeText.setText(info.ctime);

        // Null and empty paymentno both show the placeholder text.
        if (TextUtils.isEmpty(info.paymentno)) {
            holder.paymentNoText.setText("流水号：暂无");
        } else {
            holder.paymentNoText.setText("流水号：" + info.paymentno);
        }

        return view;
    }

    public class ZenvaZaViewHolder {
        public TextView numberText;
        public TextView statusText;
        public TextView timeText;
        public TextView paymentNoText;
    }
}
