/*
 * Shows the user's cash-out screen: the balance, six withdrawal tiers and links to the withdrawal
 * records and settings. onResume requests the profile on each resume through MyInfoApiHolder and
 * passes it on to MyInfoCallback; myInfo holds the profile. tabClick expects each tier's amount
 * label to carry its MyInfo.Cashlist as a tag. It highlights the tapped tier, then checks in a
 * fixed order for enough coins, a long enough sign-in streak and a bound WeChat openid. Only then
 * does it send the tier id through CashInfoApiHolder and show either a success dialog or the
 * server's error text.
 */
package com.zalteno.bubu.fragment.me;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.bubu.mine.ZenvaZaListActivity;
import com.zalteno.bubu.rpc.data.MyInfo;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.jidianzhang.R;
import com.zalteno.jidianzhang.wxapi.WXEntryActivity;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.dialog.CustomDialog;
import app.network.RawCallback;
import app.rpc.request.MyInfoApiHolder;
import app.rpc.request.CoinInfoErrorLogger;
import app.rpc.request.RpcCallbackRelay;
import app.rpc.request.CoinInfoCallbackRelay;
import app.rpc.request.MyInfoErrorLogger;
import app.rpc.request.CashInfoApiHolder;
import app.ui.base.BaseFragment;
import me.callbacks.CancelDialogListener;
import me.callbacks.MyInfoCallback;
import me.callbacks.OpenHomeTabListener;
import app.util.RxUtils;

public class MyFragment extends BaseFragment {

    public TextView sign;

    public ImageView signLink;

    public ImageView cashOutRule;

    public TextView withdrawalRecord;

    /**
     * Six tier cells. tabClick gives the tapped one the shape_my_button_bg background and resets
     * the other five to shape_money_bg.
     */
    public RelativeLayout tab1;

    public RelativeLayout tab2;

    public RelativeLayout tab3;

    public RelativeLayout tab4;

    public RelativeLayout tab5;

    public RelativeLayout tab6;

    /**
     * Amount labels. Each must carry its tier's MyInfo.Cashlist as a view tag, because tabClick
     * reads the tier from the tag, not from myInfo.
     */
    public TextView tab1Money;

    public TextView tab2Money;

    public TextView tab3Money;

    public TextView tab4Money;

    public TextView tab5Money;

    public TextView tab6Money;

    /**
     * Description labels under each amount. tabClick colours the selected one with color_A85818
     * and the rest with color_90.
     */
    public TextView tab1MoneyDescription;

    public TextView tab2MoneyDescription;

    public TextView tab3MoneyDescription;

    public TextView tab4MoneyDescription;

    public TextView tab5MoneyDescription;

    public TextView tab6MoneyDescription;

    public ImageView tab1CashOutNewLeftIcon;
    public ImageView tab1CashOutNewRightIcon;
    public ImageView tab2CashOutNewLeftIcon;
    public ImageView tab2CashOutNewRightIcon;
    public ImageView tab3CashOutNewLeftIcon;
    public ImageView tab3CashOutNewRightIcon;
    public ImageView tab4CashOutNewLeftIcon;
    public ImageView tab4CashOutNewRightIcon;
    public ImageView tab5CashOutNewLeftIcon;
    public ImageView tab5CashOutNewRightIcon;
    public ImageView tab6CashOutNewLeftIcon;
    public ImageView tab6CashOutNewRightIcon;
    public LinearLayout adContainer1;

    public View myMoneyLine2Layout;
    public ImageView setting;

    public TextView totalMoney;

    public TextView todayMoney;

    /**
     * Null until the profile is set, and tabClick ignores every tap while it is null. Its
     * coin.totalnum, sustaintime and weixin values decide whether a withdrawal may go ahead.
     */
    public MyInfo myInfo;//存储自己的信息

    /**
     * Created in initView for this fragment's context and activity.
     */
    public NativeExpressAdLoader adHelper;


    /**
     * Static accessor for the profile; it returns null until myInfo has been set.
     */
    public static MyInfo getMyInfo(MyFragment fragment) {
        return fragment.myInfo;
    }

    @Override
    public void initView(View view) {
        // The loader wraps the native ad source that AdFactory's shared instance creates for this
        // context.
        adHelper = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), getActivity());
    }

    /**
     * Dispatches by view id. The withdrawal record label opens ZenvaZaListActivity and the
     * settings icon opens SettingFragment in TerminalActivity; any other id does nothing.
     */
    public void click(View view) {
        if (view.getId() == R.id.tv_withdrawal_record) {
            ZenvaZaListActivity.start(getActivity());
        } else if (view.getId() == R.id.iv_setting){
            TerminalActivity.start(getActivity(),SettingFragment.class);
        }

    }


    /**
     * Handles a tap on one of the six tiers. It first restyles the tiers so the tapped one is
     * highlighted. It then runs three checks in order, each of which ends the method on failure:
     * enough coins, a long enough sign-in streak and a bound WeChat account. Only after all three
     * pass does it send the cash-out request for the tier.
     */
    public void tabClick(View view) {
        // Taps before the profile is loaded do nothing, since every check below reads myInfo.
        if (myInfo == null) {
            return;
        }
        // Every branch of the switch assigns both variables, so they are definitely assigned
        // before the checks that follow.
        MyInfo.Cashlist cashList;
        long needGold;
        // The six cases differ only in which tab is selected. That tab gets the button background
        // and color_A85818 for both of its labels; the other five get the money background, a
        // black amount and a color_90 description. Restyling happens before any check, so a
        // refused tap still moves the highlight.
        switch (view.getId()) {
            case R.id.ll_tab1:
                tab1.setBackgroundResource(R.drawable.shape_my_button_bg);
                tab2.setBackgroundResource(R.drawable.shape_money_bg);
                tab3.setBackgroundResource(R.drawable.shape_money_bg);
                tab4.setBackgroundResource(R.drawable.shape_money_bg);
                tab5.setBackgroundResource(R.drawable.shape_money_bg);
                tab6.setBackgroundResource(R.drawable.shape_money_bg);


                RxUtils.setTextColorRes(this,R.color.color_A85818,tab1Money);
                RxUtils.setTextColorRes(this,R.color.color_A85818,tab1MoneyDescription);

                tab2Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this, R.color.color_90,tab2MoneyDescription);

                tab3Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this, R.color.color_90,tab3MoneyDescription);

                tab4Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this, R.color.color_90,tab4MoneyDescription);

                tab5Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this, R.color.color_90,tab5MoneyDescription);

                tab6Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this, R.color.color_90,tab6MoneyDescription);


                // The cast requires the tag to be a MyInfo.Cashlist, and a null tag throws on
                // .coin. needGold is the tier's coin price, for example 1000 for a tier whose coin
                // is 1000.
                cashList = (MyInfo.Cashlist) tab1Money.getTag();
                needGold = cashList.coin;
                break;
            case R.id.ll_tab2:
                tab2.setBackgroundResource(R.drawable.shape_my_button_bg);
                tab1.setBackgroundResource(R.drawable.shape_money_bg);
                tab3.setBackgroundResource(R.drawable.shape_money_bg);
                tab4.setBackgroundResource(R.drawable.shape_money_bg);
                tab5.setBackgroundResource(R.drawable.shape_money_bg);
                tab6.setBackgroundResource(R.drawable.shape_money_bg);

                RxUtils.setTextColorRes(this,R.color.color_A85818,tab2Money);
                RxUtils.setTextColorRes(this,R.color.color_A85818,tab2MoneyDescription);

                tab1Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab1MoneyDescription);

                tab3Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab3MoneyDescription);

                tab4Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab4MoneyDescription);

                tab5Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab5MoneyDescription);

                tab6Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab6MoneyDescription);

                cashList = (MyInfo.Cashlist) tab2Money.getTag();
                needGold = cashList.coin;
                break;
            case R.id.ll_tab3:
                tab3.setBackgroundResource(R.drawable.shape_my_button_bg);
                tab1.setBackgroundResource(R.drawable.shape_money_bg);
                tab2.setBackgroundResource(R.drawable.shape_money_bg);
                tab4.setBackgroundResource(R.drawable.shape_money_bg);
                tab5.setBackgroundResource(R.drawable.shape_money_bg);
                tab6.setBackgroundResource(R.drawable.shape_money_bg);


                RxUtils.setTextColorRes(this,R.color.color_A85818,tab3Money);
                RxUtils.setTextColorRes(this,R.color.color_A85818,tab3MoneyDescription);

                tab1Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab1MoneyDescription);

                tab2Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab2MoneyDescription);

                tab4Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab4MoneyDescription);

                tab5Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab5MoneyDescription);

                tab6Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab6MoneyDescription);

                cashList = (MyInfo.Cashlist) tab3Money.getTag();
                needGold = cashList.coin;
                break;
            case R.id.ll_tab4:
                tab4.setBackgroundResource(R.drawable.shape_my_button_bg);
                tab1.setBackgroundResource(R.drawable.shape_money_bg);
                tab2.setBackgroundResource(R.drawable.shape_money_bg);
                tab3.setBackgroundResource(R.drawable.shape_money_bg);
                tab5.setBackgroundResource(R.drawable.shape_money_bg);
                tab6.setBackgroundResource(R.drawable.shape_money_bg);


                RxUtils.setTextColorRes(this,R.color.color_A85818,tab4Money);
                RxUtils.setTextColorRes(this,R.color.color_A85818,tab4MoneyDescription);

                tab1Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab1MoneyDescription);

                tab2Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab2MoneyDescription);

                tab3Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab3MoneyDescription);

                tab5Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab5MoneyDescription);

                tab6Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab6MoneyDescription);

                cashList = (MyInfo.Cashlist) tab4Money.getTag();
                needGold = cashList.coin;
                break;
            case R.id.ll_tab5:
                tab5.setBackgroundResource(R.drawable.shape_my_button_bg);
                tab1.setBackgroundResource(R.drawable.shape_money_bg);
                tab2.setBackgroundResource(R.drawable.shape_money_bg);
                tab3.setBackgroundResource(R.drawable.shape_money_bg);
                tab4.setBackgroundResource(R.drawable.shape_money_bg);
                tab6.setBackgroundResource(R.drawable.shape_money_bg);

                RxUtils.setTextColorRes(this,R.color.color_A85818,tab5Money);
                RxUtils.setTextColorRes(this,R.color.color_A85818,tab5MoneyDescription);

                tab1Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab1MoneyDescription);

                tab2Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab2MoneyDescription);

                tab3Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab3MoneyDescription);

                tab4Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab4MoneyDescription);

                tab6Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab6MoneyDescription);

                cashList = (MyInfo.Cashlist) tab5Money.getTag();
                needGold = cashList.coin;
                break;
            case R.id.ll_tab6:
                tab6.setBackgroundResource(R.drawable.shape_my_button_bg);
                tab1.setBackgroundResource(R.drawable.shape_money_bg);
                tab2.setBackgroundResource(R.drawable.shape_money_bg);
                tab3.setBackgroundResource(R.drawable.shape_money_bg);
                tab4.setBackgroundResource(R.drawable.shape_money_bg);
                tab5.setBackgroundResource(R.drawable.shape_money_bg);

                RxUtils.setTextColorRes(this,R.color.color_A85818,tab6Money);
                RxUtils.setTextColorRes(this,R.color.color_A85818,tab6MoneyDescription);

                tab1Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab1MoneyDescription);

                tab2Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab2MoneyDescription);

                tab3Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab3MoneyDescription);

                tab4Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab4MoneyDescription);

                tab5Money.setTextColor(Color.BLACK);
                RxUtils.setTextColorRes(this,R.color.color_90,tab5MoneyDescription);

                cashList = (MyInfo.Cashlist) tab6Money.getTag();
                needGold = cashList.coin;
                break;
            default:
                cashList = null;
                needGold = 0;
                break;
        }

        // A balance below the tier's coins shows the "balance too low" dialog, whose button is
        // handled by OpenHomeTabListener; a totalnum of 1000 covers a tier needing 1000 coins.
        if (needGold > myInfo.coin.totalnum) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.iconRes = R.drawable.no_more_money_icon;
            builder.message = "余额不足";
            builder.message2 = "请继续努力，完成赚钱任务";
            builder.positiveText = "立即赚钱";
            builder.positiveListener = new OpenHomeTabListener(this);
            builder.create().show();
            return;
        }


        // The streak must reach the tier's. A 7-day streak on a tier needing 7 days passes; a
        // shorter one is refused, and the refusal shows both the tip dialog and a toast.
        if (myInfo.sustaintime < cashList.sustaintime){
            // The title joins the tier's money with a fixed suffix. The first description reports
            // the current streak in days and the second the streak this tier needs, for example a
            // current 3 against a required 7.
            String title = RxUtils.concat(new StringBuilder(), cashList.money, "提现说明");
            String description = RxUtils.concat(RxUtils.newBuilder("你已经连续签到"),myInfo.sustaintime,"天");
            String decription2 = RxUtils.concat(RxUtils.newBuilder("连续签到").append(cashList.sustaintime).append("天即可获得一次"),cashList.money,"提现机会");

            MyCashOutTipDialogFragment.showTipDialog(activity,title,description,decription2);

            Toast.makeText(getActivity(), RxUtils.newBuilder("签到数小于").append(cashList.sustaintime)
                    .append("天,不能提现").toString(), Toast.LENGTH_SHORT).show();

            // Returning here skips the WeChat check and the request, so a streak that is too short
            // never triggers authorization.
            return;
        }

        // A null weixin object and an empty openid both count as unbound. This check runs last, so
        // authorization is asked only of users who already qualify by coins and streak.
        if (myInfo.weixin == null ||TextUtils.isEmpty(myInfo.weixin.openid)){
            // No WeChat binding yet: start WeChat authorization instead of cashing out.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID", false);
            // The WeChat SDK delivers the authorization response to the app's
            // wxapi.WXEntryActivity, not to this fragment, so no withdrawal is sent on this tap.
            api.registerApp(WXEntryActivity.APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user's basic profile, and WeChat echoes state back
            // unchanged in its response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);

            // The tap ends after the authorization request. A later tap, once onResume has
            // refreshed myInfo, can go on to the withdrawal request.
            return;
        }


        // The same holder supplies the API for the request and is passed to both the result relay
        // and the error logger below.
        CashInfoApiHolder holder = CashInfoApiHolder.instance;
        // The request carries only the tier's id; needGold and the streak checked above are not
        // sent.
        int id = cashList.id;
        RawCallback<RpcResult> callback = new RawCallback<RpcResult>() {
            @Override
            public void onResult(RpcResult data) {
                // errno 0 means success and opens the success dialog. A non-zero errno with an
                // empty errmsg shows nothing at all.
                if (data.errno == 0) {
                    MyFragment.showCashOutSuccess(MyFragment.this);

                } else if (!TextUtils.isEmpty(data.errmsg)) {
                    Toast.makeText(getActivity(), RxUtils.newBuilder("").append(data.errmsg).toString(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The request goes through RxUtils.applySchedulers. Results reach the callback above through
        // CoinInfoCallbackRelay, and errors go to CoinInfoErrorLogger instead of that callback.
        RxUtils.applySchedulers(holder.api.getCoinInfo(id)).subscribe(new CoinInfoCallbackRelay(holder, callback), new CoinInfoErrorLogger(holder));
    }


    /**
     * Static so the anonymous callback can call it with the fragment. The dialog's button is
     * handled by a CancelDialogListener built with that fragment.
     */
    public static void showCashOutSuccess(MyFragment fragment) {
        CustomDialog.Builder builder = new CustomDialog.Builder(fragment.getActivity());
        builder.setIconRes(R.drawable.no_more_money_icon);
        builder.message = "恭喜提现成功";
        builder.message2 = "预计1~3个工作日到账";
        builder.positiveText = "我知道了";
        builder.positiveListener = new CancelDialogListener(fragment);
        builder.create().show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Writes each visibility change to standard output; the call to super keeps the
        // framework's own visibility handling.
        System.out.println("fukc----"+isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again on every resume, not only on first display. The result
        // goes to MyInfoCallback and failures go to MyInfoErrorLogger.
        MyInfoApiHolder holder = MyInfoApiHolder.instance;
        MyInfoCallback callback = new MyInfoCallback(this);
        // Each resume subscribes anew, so returning quickly can leave two profile requests in
        // flight, each delivering to its own MyInfoCallback.
        RxUtils.applySchedulers(holder.api.get()).subscribe(new RpcCallbackRelay(holder, callback), new MyInfoErrorLogger(holder));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_03;
    }
}
