/*
 * Binds cards to inflated views for a card-flip game and plays a one-time flip when a card becomes
 * chosen. Each row's click goes to SyneMexClickListener with its position. When a flip ends,
 * runInfo's award_coin is written on the revealed face and runInfo is passed to the reveal
 * listener. The caller sets cards and runInfo, and views records rows in inflation order so the
 * flip's end handler can find them.
 */
package app.synemex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.DeviceInfo;
import app.start.ui.SyneMexAwardListener;
import com.zalteno.bubu.synemex.CardData;
import com.zalteno.bubu.synemex.GameData;
import com.zalteno.bubu.synemex.SyneMexView;
import com.zalteno.bubu.synemex.SyneMexRevealCallback;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.jidianzhang.R;

import java.util.ArrayList;

public class SyneMexAdapter extends BaseAdapter {
    public Context context;
    public GameData gameData;
    public ArrayList<CardData> cards;
    /**
     * Grows by one per inflated row and is never cleared here, so index n holds the n-th view
     * inflated.
     */
    public ArrayList<View> views = new ArrayList<View>();
    public RunInfo runInfo = null;
    public SyneMexViewHolder holder;

    public RelativeLayout.LayoutParams itemLayoutParams;

    public SyneMexAdapter(Context context) {
        super();
        this.context = context;

        // With a screen width of 1080, width is 1080 * 49 / 216 = 245 and height is 245 * 324 /
        // 245 = 324; the int casts drop any fraction.
        int itemWidth = (int) (DeviceInfo.screenWidth * 49.0f / 216.0f);
        int itemHeight = (int) (itemWidth * 324.0f / 245.0f);

        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        itemLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    }

    @Override
    public int getCount() {
        // cards has no default, so it must be assigned before the adapter is bound or this throws.
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new SyneMexViewHolder();
        if (convertView == null) {
            // Inflated with no parent, so the layout root's own size attributes are dropped; the
            // row's size comes from itemLayoutParams set below.
            convertView = LayoutInflater.from(context).inflate(R.layout.a_roll_card_item, null);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.relative_roll_card_item_bg);
            holder.nullBackground = (RelativeLayout) convertView.findViewById(R.id.relative_roll_card_item_null_bg);
            holder.awardNumText = (TextView) convertView.findViewById(R.id.tv_roll_card_item_award_num);
            holder.awardTypeText = (TextView) convertView.findViewById(R.id.tv_roll_card_item_award_type);
            holder.background.setVisibility(View.VISIBLE);
            holder.nullBackground.setVisibility(View.GONE);

            holder.awardNumText.setText("+0");
            holder.awardTypeText.setText("现金豆");

            convertView.setLayoutParams(itemLayoutParams);
            convertView.setTag(holder);
            views.add(convertView);
        } else {
            holder = (SyneMexViewHolder) convertView.getTag();
        }

        final CardData card = cards.get(position);

        // changed marks a card whose flip has already started, so a chosen card animates once even
        // though getView runs again on every rebind.
        if (card.getChosen() && !card.getChanged()) {
            card.setChanged(true);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.background, "rotationY", 0.0f, 180.0f).setDuration(300);
            objectAnimator.setInterpolator(new AccelerateInterpolator());
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Reads the holder from views at the bound position, so the faces changed here
                    // belong to the position-th view inflated.
                    final SyneMexViewHolder holderInner = (SyneMexViewHolder) views.get(position).getTag();

                    holderInner.background.setVisibility(View.GONE);
                    holderInner.nullBackground.setVisibility(View.VISIBLE);
                    // With runInfo still null, the face keeps its earlier number text and onAward
                    // receives null.
                    if (runInfo != null) {
                        holderInner.awardNumText.setText("+" + runInfo.award_coin + "");
                    }
                    holderInner.awardTypeText.setText("现金豆");

                    final RunInfo info = runInfo;
                    // listener must be a SyneMexRevealCallback or the cast throws. The award
                    // is forwarded only when that view has an onRevealListener, which must be a
                    // SyneMexAwardListener.
                    if (null != listener) {
                        // Forward the revealed award to the roll card view's listener
                        SyneMexView.OnRevealListener revealListener =
                                ((SyneMexRevealCallback) listener).view.onRevealListener;
                        if (revealListener != null) {
                            ((SyneMexAwardListener) revealListener).onAward(info);
                        }
                    }
                }
            });
            objectAnimator.start();
        } else {
            // Unchosen cards, and chosen ones whose flip already ran, get the card background
            // resource set again on each bind.
            holder.background.setBackgroundResource(R.drawable.pic_roll_card_item_bg);
        }

        // A new listener per bind captures the current position, so a recycled row clicks for the
        // card it now shows.
        convertView.setOnClickListener(new SyneMexClickListener(this, position));

        return convertView;
    }

    public class SyneMexViewHolder {
        public RelativeLayout background;
        public RelativeLayout nullBackground;
        public TextView awardNumText;
        public TextView awardTypeText;
    }

    public SyneMexSelectListener selectListener;
    public SyneMexRevealListener listener;

    public interface SyneMexSelectListener {
    }

    public interface SyneMexRevealListener {
    }
}
