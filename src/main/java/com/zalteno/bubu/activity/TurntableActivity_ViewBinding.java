/*
 * Binds TurntableActivity's view fields from a layout root and routes clicks on seven views to its
 * onClick, then undoes both on unbind. The constructor fills fourteen fields on the activity and
 * keeps its own reference to each clicked view, because five of them (rule, luck chance, record,
 * gift and the two count layouts, minus back) have no activity field. unbind may run once; it
 * clears the target, the activity's fields and every listener.
 */
package com.zalteno.bubu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalteno.bubu.turntable.LuckyView;
import com.zalteno.jidianzhang.R;

public class TurntableActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    public TurntableActivity target;

    /**
     * Kept only so unbind can remove the listeners. Back is also an activity field, while the
     * other six exist only here.
     */
    public View backView;
    public View ruleView;
    public View luckChanceView;
    public View winningRecordView;
    public View giftView;
    public View restLayout;
    public View energyBottleLayout;

    public TurntableActivity_ViewBinding(final TurntableActivity target, View source) {
        this.target = target;

        // ButterKnife throws if the view is missing or of another type; the quoted text is used in
        // that error message.
        target.turntable_root = Utils.findRequiredViewAsType(source, R.id.turntable_root, "field 'turntable_root'", ConstraintLayout.class);
        // Back is both a field and a click target, so it is found once as a plain View, then cast
        // for the field and given a listener.
        View backView = Utils.findRequiredView(source, R.id.turntable_back, "field 'turntable_back' and method 'onClick'");
        target.turntable_back = Utils.castView(backView, R.id.turntable_back, "field 'turntable_back'", ImageView.class);
        this.backView = backView;
        // The debouncing listener drops a click that arrives right after another click on any such
        // listener, so a double tap does not open two dialogs.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.turntable_top_content = Utils.findRequiredViewAsType(source, R.id.turntable_top_content, "field 'turntable_top_content'", ImageView.class);
        target.turntable_content_view = Utils.findRequiredViewAsType(source, R.id.turntable_content_view, "field 'turntable_content_view'", LuckyView.class);
        target.turntable_activity_content = Utils.findRequiredViewAsType(source, R.id.turntable_activity_content, "field 'turntable_activity_content'", TextView.class);
        target.turntable_prize_grid = Utils.findRequiredViewAsType(source, R.id.turntable_prize_grid, "field 'turntable_prize_grid'", RecyclerView.class);
        target.turntable_rest_times = Utils.findRequiredViewAsType(source, R.id.turntable_rest_times, "field 'turntable_rest_times'", TextView.class);
        target.turntable_countdown_layout = Utils.findRequiredViewAsType(source, R.id.turntable_countdown_layout, "field 'turntable_countdown_layout'", LinearLayout.class);
        target.turntable_count_down = Utils.findRequiredViewAsType(source, R.id.turntable_count_down, "field 'turntable_count_down'", TextView.class);
        target.turntable_count_down_times = Utils.findRequiredViewAsType(source, R.id.turntable_count_down_times, "field 'turntable_count_down_times'", TextView.class);
        target.turntable_energy_bottle_count = Utils.findRequiredViewAsType(source, R.id.turntable_energy_bottle_count, "field 'turntable_energy_bottle_count'", TextView.class);
        target.turntable_activity_title = Utils.findRequiredViewAsType(source, R.id.turntable_activity_title, "field 'turntable_activity_title'", TextView.class);
        target.turntable_notice_layout = Utils.findRequiredViewAsType(source, R.id.turntable_notice_layout, "field 'turntable_notice_layout'", LinearLayout.class);
        target.turntable_notice_container = Utils.findRequiredViewAsType(source, R.id.turntable_notice_container, "field 'turntable_notice_container'", ViewFlipper.class);

        // The rule button has no activity field, so it is looked up only to attach the listener.
        View rule = Utils.findRequiredView(source, R.id.turntable_rule, "method 'onClick'");
        this.ruleView = rule;
        rule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View luckChance = Utils.findRequiredView(source, R.id.turntable_luck_chance, "method 'onClick'");
        this.luckChanceView = luckChance;
        luckChance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View winningRecord = Utils.findRequiredView(source, R.id.turntable_winning_record, "method 'onClick'");
        this.winningRecordView = winningRecord;
        winningRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View gift = Utils.findRequiredView(source, R.id.turntable_gift, "method 'onClick'");
        this.giftView = gift;
        gift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining-draws layout and the energy bottle layout both land in the same onClick
        // branch.
        View rest = Utils.findRequiredView(source, R.id.turntable_rest_layout, "method 'onClick'");
        this.restLayout = rest;
        rest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View energyBottle = Utils.findRequiredView(source, R.id.turntable_energy_bottle_layout, "method 'onClick'");
        this.energyBottleLayout = energyBottle;
        energyBottle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TurntableActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a later call fails at the check above.
        this.target = null;

        // Nulls every view field on the activity; code that reads them afterwards sees null.
        target.turntable_root = null;
        target.turntable_back = null;
        target.turntable_top_content = null;
        target.turntable_content_view = null;
        target.turntable_activity_content = null;
        target.turntable_prize_grid = null;
        target.turntable_rest_times = null;
        target.turntable_countdown_layout = null;
        target.turntable_count_down = null;
        target.turntable_count_down_times = null;
        target.turntable_energy_bottle_count = null;
        target.turntable_activity_title = null;
        target.turntable_notice_layout = null;
        target.turntable_notice_container = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the activity through the listener.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.ruleView.setOnClickListener(null);
        this.ruleView = null;
        this.luckChanceView.setOnClickListener(null);
        this.luckChanceView = null;
        this.winningRecordView.setOnClickListener(null);
        this.winningRecordView = null;
        this.giftView.setOnClickListener(null);
        this.giftView = null;
        this.restLayout.setOnClickListener(null);
        this.restLayout = null;
        this.energyBottleLayout.setOnClickListener(null);
        this.energyBottleLayout = null;
    }
}
