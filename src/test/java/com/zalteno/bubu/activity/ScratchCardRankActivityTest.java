package com.zalteno.bubu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import com.zalteno.bubu.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardRankActivityTest {

    @Test
    public void theRankShowsTheTopThreeTheUserAndTheRestTillMidnight() throws Exception {
        BackendStandIn backend = TestHost.backend();
        TestHost.loadActivityMap();
        backend.coins = 0;
        ScratchCardActivityTest.claimCards(1);
        long won = backend.coins;

        ScratchCardRankActivity activity = (ScratchCardRankActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardRankActivity.class));
        assertTrue(TestHost.waitFor(() -> activity.rankInfo != null));
        assertEquals("小鹿", activity.headerView.txtOneName.getText().toString());
        assertEquals("5200", activity.headerView.txtOneNum.getText().toString());
        assertEquals("阿星", activity.headerView.txtTwoName.getText().toString());
        assertEquals("木木", activity.headerView.txtThreeName.getText().toString());
        assertEquals("我", activity.headerView.txtNickname.getText().toString());
        assertEquals(won + "", activity.headerView.txtCoin.getText().toString());
        assertEquals(4, activity.rankAdapter.items.size());
        assertEquals("大橙子", activity.rankAdapter.items.get(0).name);
        assertEquals("我", activity.rankAdapter.items.get(3).name);
        assertEquals(6, activity.viewFlipperNotice.getChildCount());
        assertTrue(TestHost.waitFor(() -> activity.headerView.txtTime.getText().toString().matches("([01]\\d|2[0-4]):[0-5]\\d:[0-5]\\d")));
        assertTrue(TestHost.waitFor(() -> ((ViewGroup.MarginLayoutParams) activity.rankArcView.getLayoutParams()).topMargin < 0));

        TestHost.tap(activity.txtRule);
        assertTrue(activity.ruleDialog.isShowing());
        assertEquals("每日按刮卡所得现金豆排名，24点清零。", activity.ruleDialog.contentText.getText().toString());

        // the header leaves the screen: its countdown stops
        ((ViewGroup) activity.headerView.getParent()).removeView(activity.headerView);
        assertTrue(activity.headerView.subscription.isDisposed());
    }

    @Test
    public void theRuleWaitsForTheRank() throws Exception {
        BackendStandIn backend = TestHost.backend();
        TestHost.loadActivityMap();
        backend.endpoint("/api/activity/ggk/winList", null);

        ScratchCardRankActivity activity = (ScratchCardRankActivity) TestHost.start(
                new Intent(ApplicationProvider.getApplicationContext(), ScratchCardRankActivity.class));
        TestHost.settle(500);
        TestHost.tap(activity.txtRule);
        assertNull(TestHost.dialog());
    }
}
