/*
 * Binds the ranking header's child views by id: the constructor looks up each required view in the
 * inflated source and stores it in the header's public fields, and unbind nulls those fields
 * again. The binding must be built after the layout is inflated, and unbind may run only once,
 * since the target reference doubles as the bound flag.
 */
package com.zalteno.bubu.scratchcard.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalteno.jidianzhang.R;

public class ScratchCardRankHeaderView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the fields were already released.
     */
    public ScratchCardRankHeaderView target;

    public ScratchCardRankHeaderView_ViewBinding(ScratchCardRankHeaderView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, naming the
        // quoted field in the message.
        target.txtMaxCash = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_rank_header_maxnum, "field 'txtMaxCash'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_scratchcard_rank_header_avatar, "field 'imageAvatar'", ImageView.class);
        target.txtNickname = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_rank_header_nickname, "field 'txtNickname'", TextView.class);
        target.txtCoin = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_rank_header_coin, "field 'txtCoin'", TextView.class);
        // txtTime is bound here, but setData never writes it.
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.tv_scratchcard_rank_header_time, "field 'txtTime'", TextView.class);

        // Ids and fields cross here: the Two fields take the ids named one, and the One fields
        // below take the ids named two, so setData's first entry lands in the views whose ids say
        // two, while the one-ids show the second entry.
        target.imageTwoAvatar = Utils.findRequiredViewAsType(source, R.id.image_scratchcard_rank_header_one_avatar, "field 'imageTwoAvatar'", ImageView.class);
        target.txtTwoName = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_one_name, "field 'txtTwoName'", TextView.class);
        target.txtTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_one_num, "field 'txtTwoNum'", TextView.class);
        target.txtTwoRank = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_one, "field 'txtTwoRank'", TextView.class);

        target.imageOneAvatar = Utils.findRequiredViewAsType(source, R.id.image_scratchcard_rank_header_two_avatar, "field 'imageOneAvatar'", ImageView.class);
        target.txtOneName = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_two_name, "field 'txtOneName'", TextView.class);
        target.txtOneNum = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_two_num, "field 'txtOneNum'", TextView.class);
        target.txtOneRank = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_two, "field 'txtOneRank'", TextView.class);

        target.imageThreeAvatar = Utils.findRequiredViewAsType(source, R.id.image_scratchcard_rank_header_three_avatar, "field 'imageThreeAvatar'", ImageView.class);
        target.txtThreeName = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_three_name, "field 'txtThreeName'", TextView.class);
        target.txtThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_three_num, "field 'txtThreeNum'", TextView.class);
        target.txtThreeRank = Utils.findRequiredViewAsType(source, R.id.tv_scratch_card_rank_header_three, "field 'txtThreeRank'", TextView.class);
    }

    @Override
    public void unbind() {
        ScratchCardRankHeaderView target = this.target;
        // A second unbind fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the header holds no views, so a later setData would throw on
        // txtNickname.setText.
        target.txtMaxCash = null;
        target.imageAvatar = null;
        target.txtNickname = null;
        target.txtCoin = null;
        target.txtTime = null;

        target.imageTwoAvatar = null;
        target.txtTwoName = null;
        target.txtTwoNum = null;
        target.txtTwoRank = null;

        target.imageOneAvatar = null;
        target.txtOneName = null;
        target.txtOneNum = null;
        target.txtOneRank = null;

        target.imageThreeAvatar = null;
        target.txtThreeName = null;
        target.txtThreeNum = null;
        target.txtThreeRank = null;
    }
}
