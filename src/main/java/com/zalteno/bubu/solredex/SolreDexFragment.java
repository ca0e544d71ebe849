/*
 * Runs a bookkeeping screen where the user picks an expense or income category, types an amount on
 * a number keyboard, optionally adds a note and date, and submits the entry. initView builds the
 * two category grids from parallel icon and title arrays, hooks the keyboard and sets today's
 * date. The state shared by all steps is isCashOut for the active tab, selectedCategoryIndex,
 * selectedDate and the amount text in curInputMoneyTv. Submitting sends runCharge through
 * SolreDexApiHolder with AwardCallback handling the reply, showAwardDialog may open an award
 * dialog, and resetState returns the form to its defaults.
 */
package com.zalteno.bubu.solredex;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.handmark.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.handmark.xnumberkeyboard.android.XNumberKeyboardView;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.fragment.common.CommonAwardFragment;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.jidianzhang.R;

import app.util.RxUtils;
import common.util.AdPicker;

import app.solredex.ui.AwardCallback;
import app.solredex.ui.DateSetListener;
import app.solredex.ui.GridAdapter;
import app.solredex.ui.IncomeTypeItemClickListener;
import app.solredex.ui.TypeItemClickListener;
import app.device.ActivityRouter;
import app.rpc.request.DataCallbackForwarder;
import app.rpc.request.SolreDexApiHolder;
import app.rpc.request.ChargeErrorLogger;
import app.ui.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolreDexFragment extends BaseFragment implements OnNumberKeyboardListener {

    public TextView cancelOperateTv;
    public RelativeLayout topHintLayout;
    public ImageView cashHintIv;
    public ImageView curSelectedIv;
    public TextView curSelectedTv;
    public EditText cashHintTv;
    public TextView cancelTv;
    public TextView curInputMoneyTv;
    public View cashHineLine;
    public RelativeLayout bottomViewRl;
    public RelativeLayout jokeTopBg;
    public RelativeLayout cashOutRl;
    public RelativeLayout cashInRl;
    public TextView cashOutTv;
    public TextView cashInTv;
    public View cashOutBottomLine;
    public View cashInBottomLine;
    public RelativeLayout fragmentContentCashInRl;
    public RelativeLayout fragmentContentCashOutRl;
    public TextView cashTimeTv;
    /**
     * True on the expense tab, false on the income tab; it picks which arrays and grid the helpers
     * use and becomes type 0 or 1 when submitting.
     */
    public boolean isCashOut = true;

    /**
     * Icon and title arrays are parallel: index i in both describes the same category, and that
     * index is the grid position sent as the category.
     */
    public int[] cashOutIconIds;
    public String[] cashOutTitles;
    public int[] cashInIconIds;
    public String[] cashInTitles;

    public GridView gridViewCashIn;
    public GridView gridViewCashOut;

    /**
     * -1 means no category chosen, which blocks submission; each grid reset and tab switch sets it
     * back to -1.
     */
    public int selectedCategoryIndex = -1;
    /**
     * Date sent with the entry, formatted as yyyy-MM-dd; it starts as today.
     */
    public String selectedDate = null;

    public GridAdapter cashOutAdapter, cashInAdapter;
    public XNumberKeyboardView keyboardView;

    /**
     * Book code sent with every charge request; initView may replace this default.
     */
    public String bookCode = "5014";

    @Override
    public void initView(View rootView) {
        // A nonzero id from the router replaces the default with its decimal text, so 6021 becomes
        // "6021"; zero keeps the default.
        int id = ActivityRouter.findActivityId(13);
        if (id != 0) {
            bookCode = id + "";
        }

        cashOutIconIds = new int[]{R.drawable.cash_out_canyin_selector,
                R.drawable.cash_out_gouwu_selector,
                R.drawable.cash_out_jiaotong_selector,
                R.drawable.cash_out_zhusu_selector,
                R.drawable.cash_out_yule_selector,
                R.drawable.cash_out_shuidian_selector,
                R.drawable.cash_out_renqing_selector,
                R.drawable.cash_out_yiliao_selector,
                R.drawable.cash_out_tongxun_selector,
                R.drawable.cash_out_haizi_selector,
                R.drawable.cash_out_jiaoyu_selector,
                R.drawable.cash_out_meirong_selector,
                R.drawable.cash_out_zhangbei_selector,
                R.drawable.cash_out_lvxing_selector,
                R.drawable.cash_out_qita_selector};//gridview中显示的图片
        cashOutTitles = new String[]{"餐饮", "购物", "交通", "住宿", "娱乐", "水电", "人情", "医疗", "通讯", "孩子", "教育", "美容", "长辈", "旅行", "其他"};//gridview中显示的文本
        List<Map<String, Object>> dataList = new ArrayList<>();
        Map<String, Object> map;

        // The loop is bounded by the titles, so the icon array must be at least as long; both hold
        // 15 entries here.
        for (int i = 0; i < cashOutTitles.length; i++) {
            map = new HashMap<>();
            map.put("image", cashOutIconIds[i]);
            map.put("title", cashOutTitles[i]);
            dataList.add(map);
        }
        cashOutAdapter = new GridAdapter(getActivity(), dataList);
        //添加菜单项
        gridViewCashOut = rootView.findViewById(R.id.grid_view);
        // A transparent selector hides the grid's own press highlight.
        gridViewCashOut.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridViewCashOut.setAdapter(cashOutAdapter);
        gridViewCashOut.setOnItemClickListener(new TypeItemClickListener(this));


        cashInIconIds = new int[]{R.drawable.cash_in_gongzi_selector,
                R.drawable.cash_in_jiangjin_selector,
                R.drawable.cash_in_baoxiao_selector,
                R.drawable.cash_in_butie_selector,
                R.drawable.cash_in_hongbao_selector,
                R.drawable.cash_in_shenghuofei_selector,
                R.drawable.cash_in_touzi_selector,
                R.drawable.cash_in_licai_selector,
                R.drawable.cash_in_jianzhi_selector,
                R.drawable.cash_in_jiekuan_selector,
                R.drawable.cash_in_waikuai_selector,
                R.drawable.cash_in_qita_selector};//gridview中显示的图片
        cashInTitles = new String[]{"工资", "奖金", "报销", "补贴", "收红包", "生活费", "投资", "理财", "兼职", "借款", "外快", "其他"};//gridview中显示的文本
        List<Map<String, Object>> cashInDataList = new ArrayList<>();
        Map<String, Object> cashInMap;
        // Same build as the expense grid, with 12 income categories.
        for (int i = 0; i < cashInTitles.length; i++) {
            cashInMap = new HashMap<>();
            cashInMap.put("image", cashInIconIds[i]);
            cashInMap.put("title", cashInTitles[i]);
            cashInDataList.add(cashInMap);
        }
        cashInAdapter = new GridAdapter(getActivity(), cashInDataList);
        //添加菜单项
        gridViewCashIn = rootView.findViewById(R.id.grid_view_cash_in);
        gridViewCashIn.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridViewCashIn.setAdapter(cashInAdapter);
        gridViewCashIn.setOnItemClickListener(new IncomeTypeItemClickListener(this));

        keyboardView = rootView.findViewById(R.id.view_keyboard);
        keyboardView.setOnNumberKeyboardListener(this);//键盘监听
        // Decimal mode adds a point key, which arrives in onNumberKey as ".".
        keyboardView.setKeyboardType(XNumberKeyboardView.TYPE_DECIMAL);//键盘模式
        keyboardView.setSpecialKeyBackground(getResources().getDrawable(R.drawable.selector_key_background));//特殊按钮背景

        // Today is the default date until another is picked.
        selectedDate = getCurrentDate();
    }

    /**
     * A new SimpleDateFormat is made on each call, as that class is not safe to share between
     * threads; the pattern gives a zero-padded year, month and day joined by hyphens.
     */
    public final String getCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public final String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Static access to formatDate for code holding only the fragment.
     */
    public static String formatChosenDate(SolreDexFragment fragment, Date date) {
        return fragment.formatDate(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_keeping_layout;
    }

    /**
     * true enables the button labelled "完成"; false disables it and labels it "取消", so a disabled
     * button cannot submit.
     */
    public final void updateOperateButton(boolean isComplete) {
        if (isComplete) {
            cancelOperateTv.setEnabled(true);
            cancelOperateTv.setText("完成");
            cancelOperateTv.setBackgroundColor(getResources().getColor(R.color.color_F6DDC1));
        } else {
            cancelOperateTv.setEnabled(false);
            cancelOperateTv.setText("取消");
            cancelOperateTv.setBackgroundColor(getResources().getColor(R.color.color_EBEBEB));
        }
    }

    /**
     * Dispatches by view id; ids not listed fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cancel_operate_tv://完成
                // Expense is sent as type 0, income as 1.
                int type = isCashOut ? 0 : 1;

                // Text that does not parse leaves the amount at 0.0, which the check below then
                // rejects.
                double value = 0.0;
                try {
                    value = Double.parseDouble(curInputMoneyTv.getText().toString());
                } catch (Exception e) {
                } //记事
                String note = cashHintTv.getText().toString();
                // The category is checked before the amount, so with neither set only the category
                // toast shows.
                if (selectedCategoryIndex == -1) {
                    AdPicker.showToast(getActivity(), "请选择记账类型", Toast.LENGTH_LONG);
                    return;
                }
                if (value <= 0) {
                    AdPicker.showToast(getActivity(), "请输入记账金额", Toast.LENGTH_LONG);
                    return;
                }
                SolreDexApiHolder holder = SolreDexApiHolder.instance;
                AwardCallback callback = new AwardCallback(this);
                // Sends the current type, category position, amount, date and note. The result
                // goes to AwardCallback and errors go to ChargeErrorLogger.
                RxUtils.applySchedulers(holder.api.runCharge(bookCode, type, selectedCategoryIndex, value, selectedDate, note))
                        .subscribe(new DataCallbackForwarder(holder, callback), new ChargeErrorLogger(holder));
                break;

            case R.id.cash_out_rl://支出
                // Called before isCashOut flips, so it walks the income grid only when leaving the
                // income tab; if the expense tab is already active it just resets the index.
                resetCashInItems();

                cashInTv.setTextSize(14);
                cashInTv.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                cashOutTv.setTextColor(getResources().getColor(R.color.white));
                cashOutTv.setTextSize(20);
                cashOutBottomLine.setVisibility(View.VISIBLE);
                cashInBottomLine.setVisibility(View.GONE);
                fragmentContentCashOutRl.setVisibility(View.VISIBLE);
                fragmentContentCashInRl.setVisibility(View.GONE);
                isCashOut = true;
                // The chosen icon and title are cleared because the previous category belongs to
                // the other tab.
                clearSelection();
                break;

            case R.id.cash_in_rl://收入
                // Likewise runs before the flag changes, so only a visible expense grid is reset.
                resetCashOutItems();
                cashInTv.setTextSize(20);
                cashInTv.setTextColor(getResources().getColor(R.color.white));
                cashOutTv.setTextColor(getResources().getColor(R.color.color_e4e4e4));
                cashOutTv.setTextSize(14);
                cashOutBottomLine.setVisibility(View.GONE);
                cashInBottomLine.setVisibility(View.VISIBLE);
                fragmentContentCashOutRl.setVisibility(View.GONE);
                fragmentContentCashInRl.setVisibility(View.VISIBLE);
                isCashOut = false;
                clearSelection();
                break;

            case R.id.cash_time_tv://选择时间
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                // Calendar months are zero-based, so 0 is January in both bounds.
                startDate.set(2010, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2030, 0, 1);
                FragmentActivity activity = getActivity();
                DateSetListener listener = new DateSetListener(this);
                PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
                options.context = activity;
                options.timeSelectListener = listener;
                // Shows year, month and day columns and hides hour, minute and second.
                options.type = new boolean[]{true, true, true, false, false, false};
                options.textContentCancel = "取消";
                options.textContentConfirm = "确定";
                options.textSizeContent = 18;
                options.textSizeTitle = 20;
                options.textContentTitle = "选择时间";
                // Not cancelable, so touching outside does not dismiss the dialog.
                options.cancelable = false;
                options.textColorTitle = Color.BLACK;
                options.textColorConfirm = getResources().getColor(R.color.yellow_1);
                options.textColorCancel = getResources().getColor(R.color.color_999999);
                options.startDate = startDate;
                options.endDate = endDate;
                options.date = selectedDate;
                options.isDialog = true;
                // The picker reports the chosen date to DateSetListener, which was given this
                // fragment.
                new TimePickerView(options).show();
                break;

            case R.id.cancel_tv:
                // Switches to page 0 only when hosted by HomeActivity; elsewhere cancel does
                // nothing.
                if (getActivity() instanceof HomeActivity)
                    ((HomeActivity) getActivity()).setPage(0);
                break;

            default:
                break;
        }
    }


    /**
     * Opens no dialog when award_id is 0 or no ad can be picked from ad_list; otherwise passes the
     * RunInfo and a comeFrom value of 7 to CommonAwardFragment.
     */
    public final void showAwardDialog(RunInfo response) {
        if (response.award_id == 0) {
            return;
        }
        if (AdPicker.pickAd(response.ad_list) == null) {
            return;
        }
        CommonAwardFragment dialog = new CommonAwardFragment();
        Bundle args = new Bundle();
        args.putSerializable("runInfo", response);
        args.putInt("comeFrom", 7);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "phraseAnswerFragment");
    }

    /**
     * Puts the form back to its defaults: today's date, no category, empty note, amount "0.00",
     * the "今天" label, cleared icon and title, and a disabled button.
     */
    public static void resetState(SolreDexFragment fragment) {
        fragment.selectedDate = fragment.getCurrentDate();
        fragment.selectedCategoryIndex = -1;
        fragment.cashHintTv.setText("");
        fragment.curInputMoneyTv.setText("0.00");
        fragment.cashTimeTv.setText("今天");
        // Each reset walks its grid only when its tab is active, so just the visible grid's items
        // are cleared.
        fragment.resetCashOutItems();
        fragment.resetCashInItems();
        fragment.clearSelection();
        fragment.updateOperateButton(false);
    }


    public final void clearSelection() {
        curSelectedIv.setBackground(null);
        curSelectedTv.setText("");
    }

    public final void resetCashOutItems() {
        // Each grid child is expected to hold the icon at index 0 and the title at index 1; items
        // are greyed and deselected.
        if (isCashOut) {
            for (int i = 0; i < cashOutTitles.length; i++) {
                RelativeLayout relativeLayout = (RelativeLayout) gridViewCashOut.getChildAt(i);
                ImageView itemIv = (ImageView) relativeLayout.getChildAt(0);
                TextView itemTv = (TextView) relativeLayout.getChildAt(1);
                itemTv.setTextColor(getResources().getColor(R.color.color_999999));
                itemIv.setSelected(false);
            }
        }
        // The index is cleared even when the grid is skipped.
        selectedCategoryIndex = -1;
    }

    public final void resetCashInItems() {
        if (!isCashOut) {
            for (int i = 0; i < cashInTitles.length; i++) {
                RelativeLayout relativeLayout = (RelativeLayout) gridViewCashIn.getChildAt(i);
                ImageView itemIv = (ImageView) relativeLayout.getChildAt(0);
                TextView itemTv = (TextView) relativeLayout.getChildAt(1);
                itemTv.setTextColor(getResources().getColor(R.color.color_999999));
                itemIv.setSelected(false);
            }
        }
        selectedCategoryIndex = -1;
    }

    /**
     * A digit or the point typed on the keyboard: "0.00" shows until the first key, a leading zero gives way to the
     * next digit, one point at most, and two decimals at most.
     */
    @Override
    public void onNumberKey(String text) {
        String amount = curInputMoneyTv.getText().toString();
        if ("0.00".equals(amount) || "0".equals(amount)) {
            // An untouched amount is replaced: "5" gives "5", while "." gives "0" so the result
            // becomes "0.".
            amount = ".".equals(text) ? "0" : "";
        }
        int point = amount.indexOf('.');
        // A typed "0.00" would read as the untouched "0.00" above, so that zero is not typed.
        if (point >= 0 && (".".equals(text) || amount.length() - point > 2) || "0.00".equals(amount + text)) {
            return;
        }
        showAmount(amount + text);
    }

    /**
     * Removes the last character; removing the last one shows "0.00" again.
     */
    @Override
    public void onDeleteKey() {
        String amount = curInputMoneyTv.getText().toString();
        // Examples: "12.3" becomes "12.", "5" becomes "0.00", and "0.00" stays as is.
        showAmount(amount.length() <= 1 || "0.00".equals(amount) ? "0.00" : amount.substring(0, amount.length() - 1));
    }

    /**
     * "完成" is enabled only while the amount is above zero.
     */
    public final void showAmount(String amount) {
        curInputMoneyTv.setText(amount);
        double value = 0.0;
        try {
            // An amount such as "0." parses to 0.0, so the button stays disabled until a nonzero
            // digit follows.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
        }
        updateOperateButton(value > 0);
    }

    /**
     * Same page switch as the cancel click.
     */
    public final void goHome() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setPage(0);
        }
    }

    /**
     * postion indexes the active tab's icons, 0 to 14 for expense or 0 to 11 for income; the icon
     * is shown in the selected state.
     */
    public static void selectIconAt(SolreDexFragment fragment, int postion) {

        if (fragment.isCashOut) {
            fragment.curSelectedIv.setBackground(fragment.getResources().getDrawable(fragment.cashOutIconIds[postion]));
            fragment.curSelectedIv.setSelected(true);
        } else {
            fragment.curSelectedIv.setBackground(fragment.getResources().getDrawable(fragment.cashInIconIds[postion]));
            fragment.curSelectedIv.setSelected(true);
        }
    }

    /**
     * Same index rule as selectIconAt, taking the title from the active tab.
     */
    public static void selectTitleAt(SolreDexFragment fragment, int postion) {

        if (fragment.isCashOut) {
            fragment.curSelectedTv.setText(fragment.cashOutTitles[postion]);
        } else {
            fragment.curSelectedTv.setText(fragment.cashInTitles[postion]);
        }
    }
}
