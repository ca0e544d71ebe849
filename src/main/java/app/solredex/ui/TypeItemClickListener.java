/*
 * Handles taps on the expense category grid. It stores the tapped position plus one as
 * selectedCategoryIndex, so position 0 gives 1.
 */
package app.solredex.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalteno.bubu.solredex.SolreDexFragment;
import com.zalteno.jidianzhang.R;

public class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final SolreDexFragment fragment;
    public TypeItemClickListener(SolreDexFragment fragment) { this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("posi", "==>>" + position + "==>>" + id);
        fragment.selectedCategoryIndex = position + 1;
        GridView gv = (GridView) view.getParent();
        // Walks one child per entry in cashOutTitles. In each child, view 0 is the icon and view 1
        // is the label. The tapped cell gets a black label, a selected icon, and its icon and
        // title recorded in the fragment; every other cell gets a 999999 label and an unselected
        // icon.
        for (int i = 0; i < fragment.cashOutTitles.length; i++) {
            RelativeLayout rl = (RelativeLayout) gv.getChildAt(i);
            ImageView imageView = (ImageView) rl.getChildAt(0);
            TextView textView = (TextView) rl.getChildAt(1);
            if (i == position) {
                textView.setTextColor(fragment.getResources().getColor(R.color.black));
                imageView.setSelected(true);
                SolreDexFragment.selectIconAt(fragment,i);
                SolreDexFragment.selectTitleAt(fragment,i);
            } else {
                textView.setTextColor(fragment.getResources().getColor(R.color.color_999999));
                imageView.setSelected(false);
            }
        }
    }
}
