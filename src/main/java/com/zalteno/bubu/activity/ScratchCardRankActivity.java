/*
 * Shows the scratch-card rank screen in an immersive full-screen window. onCreate binds the views
 * through ButterKnife, sets up the notice flipper and the rank list, and then requests the win
 * list for the activity id that ActivityRouter returns for 11. The result goes to
 * ScratchCardRankCallback together with this activity, and rule() waits for rankInfo before it
 * opens anything. Each onResume resizes the arc background a moment later and pulls it up by its
 * own height with a negative top margin.
 */
package com.zalteno.bubu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalteno.bubu.rpc.data.scratchcard.ScratchcardRankInfo;
import com.zalteno.bubu.scratchcard.rank.RankArcView;
import com.zalteno.bubu.scratchcard.rank.ScratchCardRankHeaderView;
import com.zalteno.jidianzhang.R;

import app.device.ActivityRouter;
import app.device.DeviceInfo;
import app.rpc.request.PrizeErrorLogger;
import app.rpc.request.RpcResultPublisher;
import app.rpc.request.ScratchcardRepository;
import app.scratchcard.RuleDialog;
import app.scratchcard.rank.ScratchRankAdapter;
import app.start.ui.ScratchCardRankCallback;
import app.util.RxUtils;

import androidx.recyclerview.widget.DividerItemDecoration;

import common.util.AdPicker;

/**
 * Screen for the scratch-card rank list. rule() reads rankInfo, which ScratchCardRankCallback sets,
 * so the rule text opens only once the rank has loaded.
 */
public class ScratchCardRankActivity extends BaseActivity {


    /**
     * Stays null until the win-list request succeeds. While it is null, taps on the rule text do
     * nothing.
     */
    public ScratchcardRankInfo rankInfo;

    public ScratchRankAdapter rankAdapter;
    public LinearLayout.LayoutParams layoutParams;
    public RuleDialog ruleDialog;

    public ImageView imageBack;
    public TextView txtRule;
    public ViewFlipper viewFlipperNotice;
    public ScratchCardRankHeaderView headerView;
    public RecyclerView recyclerView;

    public RankArcView rankArcView;

    public void back() {
        finish();
    }

    /**
     * The dialog is created on the first tap and reused after that. Its content text is set after
     * show(), so each tap writes the current help_message into the dialog that is already showing.
     */
    public void rule() {
        if (rankInfo == null) {
            return;
        }
        if (ruleDialog == null) {
            ruleDialog = new RuleDialog(this);
        }
        ruleDialog.show();
        ruleDialog.contentText.setText(rankInfo.help_message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        AdPicker.initWindow(this);
        AdPicker.setStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_scratch_card_rank);
        DeviceInfo.updateScreenSize(this);
        // Binding must follow setContentView because the generated binding searches the inflated
        // layout. The flipper and recycler fields used below are null until it runs.
        ButterKnife.bind(this);
        // rankArcView is not among the ButterKnife bindings, so it is looked up by hand here.
        rankArcView = findViewById(R.id.view_scratchcard_rank_listbg);

        viewFlipperNotice.setInAnimation(this, R.anim.push_bottom_in);
        viewFlipperNotice.setOutAnimation(this, R.anim.push_top_out);
        // Each notice stays for 5000 ms, enters from the bottom and leaves at the top. Auto start
        // makes the flipper begin once attached, with no separate startFlipping call.
        viewFlipperNotice.setFlipInterval(5000);
        viewFlipperNotice.setAutoStart(true);

        rankAdapter = new ScratchRankAdapter(this);

        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_txt_bg_25));

        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The id is turned into text by concatenating it with an empty string, because getWinList
        // takes a String.
        int id = ActivityRouter.findActivityId(11);
        ScratchcardRepository repository = ScratchcardRepository.instance;
        String idText = RxUtils.concat(id, "");
        // The rank result goes to ScratchCardRankCallback with this activity. Failures go to
        // PrizeErrorLogger, and the screen is left as laid out.
        RxUtils.applySchedulers(repository.api.getWinList(idText)).subscribe(new RpcResultPublisher(repository, new ScratchCardRankCallback(this)), new PrizeErrorLogger(repository));
    }


    @Override
    public void onResume() {
        super.onResume();

        // The resize is posted 100 ms ahead, so it runs after onResume returns, and getTopHeight
        // is read at that later time. Every resume builds new layout params.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int topHeight = rankArcView.getTopHeight();
                int padding = AdPicker.dp2px(ScratchCardRankActivity.this, 10.0f);
                // The width is the cached screen width. The height is the arc's top height plus 10
                // converted by dp2px. For example, top height 300 and padding 30 give 330.
                layoutParams = new LinearLayout.LayoutParams(DeviceInfo.screenWidth, topHeight + padding);
                // The negative margin equals the full height, so in the example above the arc
                // view's top moves 330 px above where the layout would place it.
                layoutParams.topMargin = -((topHeight + padding));
                rankArcView.setLayoutParams(layoutParams);
            }
        }, 100);
    }
}
