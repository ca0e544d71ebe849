/*
 * Feeds a list of strings into cells built from the item_phrase layout. Each cell holds one
 * TextView, which is looked up once and cached in a ViewHolder on the cell's tag. A cell's look
 * depends on its string: null or empty hides the text but keeps its space, "*" shows a blank cell
 * with the answer-slot drawable, and any other string is shown as text on white.
 */
package phrase.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalteno.jidianzhang.R;

import java.util.List;

public class PhraseAdapter extends BaseAdapter {

    /**
     * The list is held by reference and read on every call, so the count and the cells follow
     * changes to it once the adapter's data-changed notice is sent.
     */
    public List<String> phrases;
    public Context context;
    public LayoutInflater inflater;

    public PhraseAdapter(Context context, List<String> phrases) {
        this.context = context;
        this.phrases = phrases;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return phrases.size();
    }

    @Override
    public Object getItem(int position) {
        return phrases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the string, when the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated without a parent, and its TextView lookup is cached in the tag.
        // Recycled cells reuse that holder and keep whatever visibility, text and background the
        // last position gave them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_phrase, null);
            holder = new ViewHolder();
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_phrase_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String phrase = phrases.get(position);
        // TextUtils.isEmpty is true for both null and "", so either one hides the text as
        // INVISIBLE, which still reserves the cell's space.
        if (TextUtils.isEmpty(phrase)) {
            holder.contentView.setVisibility(View.INVISIBLE);
        } else if (phrase.equals("*")) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText("");
            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.scenesdk_idiom_answer_had_text));
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(phrase);
            // A recycled placeholder cell gets the layout's white background back.
            holder.contentView.setBackgroundColor(0xFFFFFFFF);
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView contentView;
    }

}
