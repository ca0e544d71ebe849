/*
 * Fills MyFragment's "my" screen from an RPC result. On errno 0 it stores the MyInfo on the
 * fragment and first resets all six cash-out tiers to hidden and plain. It then shows today's and
 * total coin counts and fills one tier per cashlist entry, up to six. The second row of tiers
 * appears only when there is a fourth entry. Last, it picks one ad from the info's ad list and
 * either loads it into adContainer1 or hides that container, as the login-wide ad flag decides. On
 * any other errno it only shows the error message as a toast.
 */
package me.callbacks;

import android.view.View;
import android.widget.Toast;

import common.util.AdPicker;
import app.network.RawCallback;
import com.zalteno.bubu.fragment.me.MyFragment;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.MyInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import java.util.List;

/**
 * Bound to one MyFragment for its life; onResult reads and writes that fragment's public view
 * fields directly, so those views must exist when the result arrives.
 */
public class MyInfoCallback extends RawCallback {
    public final MyFragment fragment;

    public MyInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object _result) {
        RpcResult result = (RpcResult) _result;
        // Only errno 0 counts as success; any other value skips every view update below and shows
        // errmsg instead.
        if (result.errno == 0) {
            // fragment.myInfo takes whatever data holds, null included, before any check is made.
            fragment.myInfo = (MyInfo) result.data;
            // When MyFragment.getMyInfo yields null the method returns before touching any view,
            // so the screen keeps its previous state.
            if (MyFragment.getMyInfo(fragment) == null) {
                return;
            }
            MyInfo myInfo = MyFragment.getMyInfo(fragment);
            // Each read starts from no tier shown and none in the "new" look, so a shorter list
            // leaves no old tier to tap.
            View[] tabs = {fragment.tab1, fragment.tab2, fragment.tab3, fragment.tab4, fragment.tab5, fragment.tab6};
            for (View tab : tabs) {
                tab.setVisibility(View.INVISIBLE);
                tab.setBackgroundResource(R.drawable.shape_money_bg);
            }
            // Both "new" badges of every tier start hidden as GONE, so they take no space until an
            // entry with isnew brings them back.
            for (View icon : new View[]{fragment.tab1CashOutNewLeftIcon, fragment.tab1CashOutNewRightIcon,
                    fragment.tab2CashOutNewLeftIcon, fragment.tab2CashOutNewRightIcon, fragment.tab3CashOutNewLeftIcon,
                    fragment.tab3CashOutNewRightIcon, fragment.tab4CashOutNewLeftIcon, fragment.tab4CashOutNewRightIcon,
                    fragment.tab5CashOutNewLeftIcon, fragment.tab5CashOutNewRightIcon, fragment.tab6CashOutNewLeftIcon,
                    fragment.tab6CashOutNewRightIcon}) {
                icon.setVisibility(View.GONE);
            }
            // The second row starts hidden and is shown again only in the fourth-tier branch, so
            // with three or fewer entries it takes no space.
            fragment.myMoneyLine2Layout.setVisibility(View.GONE);
            // Today's count gets a leading plus sign; concatenating with an empty string turns
            // both counts into text, whatever type their fields have.
            fragment.todayMoney.setText("+" + myInfo.coin.todaynum);
            fragment.totalMoney.setText("" + myInfo.coin.totalnum);
            //第一个现金
            List<MyInfo.Cashlist> cashlist = myInfo.cashlist;
            // Tier N is filled only when the list holds at least N entries. With 2 entries, tiers
            // 1 and 2 show and tiers 3 to 6 stay invisible from the reset. A seventh entry or any
            // later one is never shown.
            if (cashlist != null && cashlist.size() > 0) {
                MyInfo.Cashlist money1 = myInfo.cashlist.get(0);
                fragment.tab1.setVisibility(View.VISIBLE);
                fragment.tab1Money.setText("" + money1.money);
                // The whole Cashlist entry rides on the amount view's tag, so code that later
                // reads that tag gets money, coin and isnew together.
                fragment.tab1Money.setTag(money1);
                // The description is the entry's coin value followed by the fixed suffix, e.g. a
                // coin value of 3000 gives "3000现金豆".
                fragment.tab1MoneyDescription.setText("" + money1.coin + "现金豆");
                // Only isnew equal to 1 turns on both badges and the new-member background; any
                // other value keeps the plain background set by the reset.
                if(money1.isnew==1){
                    fragment.tab1CashOutNewLeftIcon.setVisibility(View.VISIBLE);
                    fragment.tab1CashOutNewRightIcon.setVisibility(View.VISIBLE);
                    fragment.tab1.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_money_new_member_bg));
                }
            }
            //第二个现金
            List<MyInfo.Cashlist> cashlist1 = myInfo.cashlist;
            if (cashlist1 != null && cashlist1.size() > 1) {

                MyInfo.Cashlist money2 = myInfo.cashlist.get(1);
                fragment.tab2.setVisibility(View.VISIBLE);
                fragment.tab2Money.setText("" + money2.money);
                fragment.tab2Money.setTag(money2);
                fragment.tab2MoneyDescription.setText("" + money2.coin + "现金豆");
                if(money2.isnew==1){
                    fragment.tab2CashOutNewLeftIcon.setVisibility(View.VISIBLE);
                    fragment.tab2CashOutNewRightIcon.setVisibility(View.VISIBLE);
                    fragment.tab2.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_money_new_member_bg));
                }

            }
            //第三个现金
            List<MyInfo.Cashlist> cashlist2 = myInfo.cashlist;
            if (cashlist2 != null && cashlist2.size() > 2) {
                MyInfo.Cashlist money3 = myInfo.cashlist.get(2);
                fragment.tab3.setVisibility(View.VISIBLE);
                fragment.tab3Money.setText("" + money3.money);
                fragment.tab3Money.setTag(money3);
                fragment.tab3MoneyDescription.setText("" + money3.coin + "现金豆");
                if(money3.isnew==1){
                    fragment.tab3CashOutNewLeftIcon.setVisibility(View.VISIBLE);
                    fragment.tab3CashOutNewRightIcon.setVisibility(View.VISIBLE);
                    fragment.tab3.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_money_new_member_bg));
                }
            }
            //第四个现金
            List<MyInfo.Cashlist> cashlist3 = myInfo.cashlist;
            if (cashlist3 != null && cashlist3.size() > 3) {
                // Reaching a fourth entry is what reveals the second row. For example, 4 entries
                // show tiers 1 to 4 with row two visible, while tiers 5 and 6 stay invisible
                // inside it.
                fragment.myMoneyLine2Layout.setVisibility(View.VISIBLE);
                MyInfo.Cashlist money4 = myInfo.cashlist.get(3);
                fragment.tab4.setVisibility(View.VISIBLE);
                fragment.tab4Money.setText("" + money4.money);
                fragment.tab4Money.setTag(money4);
                fragment.tab4MoneyDescription.setText("" + money4.coin + "现金豆");
                if(money4.isnew==1){
                    fragment.tab4CashOutNewLeftIcon.setVisibility(View.VISIBLE);
                    fragment.tab4CashOutNewRightIcon.setVisibility(View.VISIBLE);
                    fragment.tab4.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_money_new_member_bg));
                }
            }
            //第五个现金
            List<MyInfo.Cashlist> cashlist4 = myInfo.cashlist;
            if (cashlist4 != null && cashlist4.size() > 4) {
                MyInfo.Cashlist money5 = myInfo.cashlist.get(4);
                fragment.tab5.setVisibility(View.VISIBLE);
                fragment.tab5Money.setText("" + money5.money);
                fragment.tab5Money.setTag(money5);
                fragment.tab5MoneyDescription.setText("" + money5.coin + "现金豆");
                if(money5.isnew==1){
                    fragment.tab5CashOutNewLeftIcon.setVisibility(View.VISIBLE);
                    fragment.tab5CashOutNewRightIcon.setVisibility(View.VISIBLE);
                    fragment.tab5.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_money_new_member_bg));
                }
            }
            //第六个现金
            List<MyInfo.Cashlist> cashlist5 = myInfo.cashlist;
            if (cashlist5 != null  && cashlist5.size() > 5) {
                MyInfo.Cashlist money6 = myInfo.cashlist.get(5);
                fragment.tab6.setVisibility(View.VISIBLE);
                fragment.tab6Money.setText("" + money6.money);
                fragment.tab6Money.setTag(money6);
                fragment.tab6MoneyDescription.setText("" + money6.coin + "现金豆");
                if(money6.isnew==1){
                    fragment.tab6CashOutNewLeftIcon.setVisibility(View.VISIBLE);
                    fragment.tab6CashOutNewRightIcon.setVisibility(View.VISIBLE);
                    fragment.tab6.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_money_new_member_bg));
                }
            }


            // When the ad list is null, the container's visibility is left as it was. Otherwise
            // AdPicker picks one ad before the show flag is checked.
            List<Ad> ads = myInfo.ad;
            if (ads != null) {
                Ad ad = AdPicker.pickAd(ads);
                // The LoginEntry singleton's flag chooses between two paths: load the picked ad's
                // code into adContainer1 with "-3" as the second argument, or hide the container
                // as GONE.
                if (LoginEntry.getInstance().isShowAD()) {
                    fragment.adContainer1.setVisibility(View.VISIBLE);
                    fragment.adHelper.loadWideExpressAd(ad.code, "-3", fragment.adContainer1);
                } else {//广告隐藏
                    fragment.adContainer1.setVisibility(View.GONE);
                }

            }

        } else {
            // Failure leaves every view untouched; a null errmsg shows as the text "null" because
            // of the string concatenation.
            Toast.makeText(fragment.getActivity(), "" + result.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

}
