/*
 * Shows one month of bookkeeping records as an expandable list, with one group per day and that
 * day's records as its children, above the month's income and expense totals. initView picks the
 * book id, sets curYear and curMonth to the current date and calls fetchSolreDexList. That method
 * loads the month on an IO thread, then fills the header and swaps in a new MyAdapter on the main
 * thread. Each record row has a delete button that calls deleteCharge, which reloads
 * curYear/curMonth once the server reports success. The view fields are filled by
 * SolreDexListFragment_ViewBinding and are read by every fetch callback.
 */
package com.zalteno.bubu.solredex;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.solredex.ui.ListDateSelectListener;
import app.solredex.ui.RefreshHandler;
import app.aop.ClickFilter;
import app.device.ActivityRouter;
import app.network.RpcResultCallback;
import app.rpc.request.SolreDexListErrorLogger;
import app.rpc.request.DataCallbackRelay;
import app.rpc.request.SolreDexApiHolder;
import app.rpc.request.RpcResultDelegate;
import app.rpc.request.ChargeDeleteErrorLogger;
import app.ui.base.BaseFragment;
import app.common.core.widget.adapter.ExpandableListAdapterWrapper;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalteno.bubu.activity.HomeActivity;
import com.zalteno.bubu.rpc.data.AwardInfo;
import com.zalteno.bubu.rpc.data.solredex.SolreDexList;
import com.zalteno.bubu.rpc.data.solredex.SolreDexListDayItem;
import com.zalteno.bubu.rpc.data.solredex.SolreDexListItem;
import com.zalteno.jidianzhang.R;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SolreDexListFragment extends BaseFragment {
    public ImageView signRewardIv;
    public TextView signRewardTv, tvTitle, tvTimeYear, tvTimeMonth, tvCashInDesc, tvCashOutDesc, tvCashInDetail,
            tvCashOutDetail, warnMessage1;
    public SwipeRefreshLayout swipeRefresh;
    public ExpandableListView expandableListView;
    public RelativeLayout topSolreDexRl, changeDateRl, cashInRl, cashOutRl, midContentRl, rlNoData;
    public ImageView ivTimeMonth, noDataImage;
    public LinearLayout llListLayout;
    /**
     * Default book id sent with each month request. initView replaces it only when
     * ActivityRouter.findActivityId(13) returns non-zero.
     */
    public String bookId = "5014";
    /**
     * Both are overwritten in initView. curMonth is 1-based (1..12), and deleteCharge reloads
     * whatever month these hold.
     */
    public int curYear = 2019, curMonth = 12;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_keeping_list_layout;
    }

    @Override
    public void initView(View view) {
        // A non-zero result is turned into its decimal string, so 42 becomes "42".
        if(ActivityRouter.findActivityId(13) != 0){
            bookId = ActivityRouter.findActivityId(13)+"";
        }

        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh)).setEnabled(false);
        Date date = new Date();
        GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance();
        calendar.setTime(date);
        curYear = calendar.get(Calendar.YEAR);

        Date monthDate = new Date();
        GregorianCalendar monthCalendar = (GregorianCalendar) Calendar.getInstance();
        monthCalendar.setTime(monthDate);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month the request takes.
        // March reads as 2 and is stored as 3.
        curMonth = monthCalendar.get(Calendar.MONTH) + 1;
        fetchSolreDexList(curYear, curMonth);
    }

    /**
     * Handles only change_date_rl and the two sign_reward ids. Clicks from any other view fall
     * through the switch and do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.change_date_rl:
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                // Calendar months start at 0, so month argument 1 puts both bounds on the first of
                // February, not January. Hour and minute keep the current time from getInstance.
                startDate.set(2010, 1, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2030, 1, 1);
                FragmentActivity timeAdjustActivity = getActivity();
                ListDateSelectListener listener = new ListDateSelectListener(this);
                PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
                options.context = timeAdjustActivity;
                options.timeSelectListener = listener;
                // Only the first two columns, year and month, are shown, so the picker never asks
                // for a day or a time.
                options.type = new boolean[]{true, true, false, false, false, false};
                options.textContentCancel = "取消";
                options.textContentConfirm = "确定";
                options.textSizeContent = 18;
                options.textSizeTitle = 20;
                options.textContentTitle = "选择时间";
                // With cancelable false, tapping outside does not close the picker. Only its
                // cancel and confirm buttons do.
                options.cancelable = false;
                options.textColorTitle = Color.BLACK;
                options.textColorConfirm = getResources().getColor(R.color.yellow_1);
                options.textColorCancel = getResources().getColor(R.color.color_999999);
                options.startDate = startDate;
                options.endDate = endDate;
                // The picker opens on the current year and month, not on the month currently on
                // screen.
                options.date = selectedDate;
                options.isDialog = true;
                new TimePickerView(options).show();
                break;
            case R.id.sign_reward_tv:
            case R.id.sign_reward_iv:
                // The page switch happens only when the host is a HomeActivity. Under any other
                // activity the click has no effect.
                if(getActivity() instanceof HomeActivity){
                    ((HomeActivity)getActivity()).setPage(3);
                }
                break;
        }
    }

    /**
     * The request runs on Schedulers.io() and the result arrives on the main thread, so onData can
     * touch views directly. A null body, or a list that is null or empty, shows rlNoData instead
     * of the list. Errors go to SolreDexListErrorLogger, and onErrorHandled does nothing, so on
     * failure the screen keeps its previous state.
     */
    public final void fetchSolreDexList(final int date_years, final int date_month) {
        SolreDexApiHolder holder = SolreDexApiHolder.instance;
        holder.api.getSolreDex(bookId, date_years, date_month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataCallbackRelay(holder, new RpcResultCallback<SolreDexList>() {
                    @Override
                    public void onData(SolreDexList solreDexList) {
                        if (solreDexList == null) {
                            llListLayout.setVisibility(View.GONE);
                            rlNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Year and month come from the response, not from the arguments that were
                        // requested.
                        tvTimeYear.setText(solreDexList.year + "年");
                        tvTimeMonth.setText(solreDexList.month + "月");
                        tvCashInDetail.setText(solreDexList.in_money);
                        tvCashOutDetail.setText(solreDexList.out_money);
                        if (null != solreDexList.list && !solreDexList.list.isEmpty()) {
                            llListLayout.setVisibility(View.VISIBLE);
                            rlNoData.setVisibility(View.GONE);
                            // Each load builds a new adapter. monthData must be set before
                            // setAdapter, because the list view starts calling getGroupCount,
                            // which reads monthData.list, as soon as the adapter is attached.
                            MyAdapter adapter = new MyAdapter();
                            adapter.monthData = solreDexList;
                            new RefreshHandler(adapter);
                            //增强列表适配器
                            ExpandableListAdapterWrapper wrappedAdapter = new ExpandableListAdapterWrapper(adapter);
                            expandableListView.setAdapter(wrappedAdapter);
                            // Only the first day opens on load. The other days stay collapsed
                            // until the user taps them.
                            if (adapter.getGroupCount() > 0) {
                                expandableListView.expandGroup(0);
                            }
                        } else {
                            llListLayout.setVisibility(View.GONE);
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErrorHandled(Throwable e) {

                    }
                }), new SolreDexListErrorLogger(holder));
    }

    /**
     * id is the server id of one record. On success the response is not read and only the reload
     * of curYear/curMonth runs. On failure the error goes to ChargeDeleteErrorLogger and the list
     * stays as it was.
     */
    public final void deleteCharge(final int id) {
        SolreDexApiHolder holder = SolreDexApiHolder.instance;
        holder.api.deleteCharge(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RpcResultDelegate(holder, new RpcResultCallback<AwardInfo>() {
                    @Override
                    public void onData(AwardInfo awardInfo) {
                        fetchSolreDexList(curYear, curMonth);
                    }

                    @Override
                    public void onErrorHandled(Throwable e) {

                    }
                }), new ChargeDeleteErrorLogger(holder));
    }

    /**
     * Groups are days (SolreDexListDayItem) and children are that day's records
     * (SolreDexListItem). monthData must be set before the adapter is attached.
     */
    public class MyAdapter extends BaseExpandableListAdapter {
        /**
         * Every count and get method dereferences this without a check, so it must be non-null
         * with a non-null list. Each day's own list must also be non-null.
         */
        public SolreDexList monthData;

        @Override
        public int getGroupCount() {
            return monthData.list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return monthData.list.get(groupPosition).list.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return monthData.list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return monthData.list.get(groupPosition).list.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // getCombinedGroupId and getCombinedChildId pack positions into ids that keep groups
            // and children apart. Because the ids follow positions, hasStableIds returns false.
            return getCombinedGroupId(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (monthData.list == null) {
                return null;
            }
            SolreDexListDayItem dayItem = monthData.list.get(groupPosition);
            if (dayItem == null) {
                return null;
            }
            GroupViewHolder groupViewHolder;
            // A row is inflated only when there is no recycled view. Its holder is stored in the
            // tag so a reused row skips the findViewById calls. inflate with attach set to false
            // takes layout params from parent without adding the row to it.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.solredex_item_expandablelistview_group, parent, false);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.tvDate = (TextView) convertView.findViewById(R.id.date_tv);
                groupViewHolder.tvWeek = (TextView) convertView.findViewById(R.id.week_tv);
                groupViewHolder.tvCashIn = (TextView) convertView.findViewById(R.id.cash_in_tv);
                groupViewHolder.tvCashOut = (TextView) convertView.findViewById(R.id.cash_out_tv);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            groupViewHolder.tvDate.setText(monthData.list.get(groupPosition).date);
            groupViewHolder.tvWeek.setText(monthData.list.get(groupPosition).week);
            groupViewHolder.tvCashOut.setText("支出：" + monthData.list.get(groupPosition).out);
            groupViewHolder.tvCashIn.setText("收入" + monthData.list.get(groupPosition).in);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (monthData.list == null) {
                return null;
            }
            ArrayList<SolreDexListDayItem> groupList = monthData.list;
            if (groupList.get(groupPosition) == null) {
                return null;
            }
            if (groupList.get(groupPosition).list.get(childPosition) == null) {
                return null;
            }
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.solredex_item_expandablelistview_child, parent, false);
                childViewHolder = new ChildViewHolder();
                childViewHolder.ivType = (ImageView) convertView.findViewById(R.id.book_type_iv);
                childViewHolder.tvTypeContent = (TextView) convertView.findViewById(R.id.book_type_content_tv);
                childViewHolder.tvMoney = (TextView) convertView.findViewById(R.id.money_tv);
                childViewHolder.tvRemark = (TextView) convertView.findViewById(R.id.remark_tv);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            final SolreDexListItem record = groupList.get(groupPosition)
                    .list.get(childPosition);
            // Glide ties the request to this ImageView, so a recycled row gets the new record's
            // icon instead of a stale one.
            Glide.with(getContext()).load(record.icon).into(childViewHolder.ivType);
            childViewHolder.tvTypeContent.setText(record.type_name);
            childViewHolder.tvMoney.setText(record.money);
            childViewHolder.tvRemark.setText(record.remark);
            // The listener is replaced on every bind, so a recycled row deletes the record now at
            // these positions. The record is looked up again from monthData at click time.
            convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated clicks within the configured interval
                    if (System.currentTimeMillis() - ClickFilter.lastClickTime >= ClickFilter.clickInterval) {
                        ClickFilter.lastClickTime = System.currentTimeMillis();
                        // Any exception while looking up the record or starting the request is
                        // printed, and the click then does nothing more.
                        try {
                            deleteCharge(monthData.list.get(groupPosition)
                                    .list.get(childPosition).id);
                        } catch (Throwable e){
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("ClickFilterHook", "重复点击,已过滤");
                    }
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows are not selectable, so tapping a record fires no child click. Deleting
            // works only through the row's own delete button.
            return false;
        }

        /**
         * Holds the child row's subviews so a recycled row can be filled without looking them up
         * again.
         */
        public class ChildViewHolder {
            public ImageView ivType;
            public TextView tvTypeContent, tvMoney, tvRemark;
        }

        /**
         * Holds the day header's subviews for reuse in the same way as the child holder.
         */
        public class GroupViewHolder {
            public TextView tvCashIn, tvCashOut, tvDate, tvWeek;
        }
    }
}
