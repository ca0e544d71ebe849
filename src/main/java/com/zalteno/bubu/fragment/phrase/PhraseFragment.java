/*
 * Shows the phrase puzzle screen. Each time the fragment resumes, or a PhraseRefreshEvent arrives
 * on the main thread, loadPhrase looks up the activity id and fetches the puzzle. The reply fills
 * the counters, the word grid and the answer grid, plus the ad container when ads are enabled. The
 * fetched ZhuanPan is cached in zhuanPan and reused by showHelp and openExtraAwardFragment. Each
 * answer cell submits through an AnswerClickListener, and its reply returns through
 * MyGridViewAnswerAdapter.deliverResult, which opens PhraseAnswerFragment. EventBus registration
 * is added in onCreate and removed in onDestroy.
 */
package com.zalteno.bubu.fragment.phrase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.device.ActivityRouter;
import app.network.RpcResultCallback;
import app.network.request.PhraseErrorAction;
import app.network.request.PhraseSuccessAction;
import app.network.request.RpcRequest;
import app.ui.base.BaseFragment;
import app.ui.base.MarkerInterface;
import phrase.ui.CountdownAdFilter;
import phrase.ui.PhraseAdConsumer;
import phrase.ui.PhraseAdapter;

import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.RpcResult;
import com.zalteno.bubu.rpc.data.RunInfo;
import com.zalteno.bubu.rpc.data.ZhuanPan;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import common.util.AdPicker;
import app.util.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhraseFragment extends BaseFragment implements MarkerInterface {
    /**
     * The view fields are assigned by PhraseFragment_ViewBinding and set back to null by its
     * unbind.
     */
    public GridView gridView;
    public GridView gridViewAnswer;
    public TextView tv_finish_number;
    public TextView tv_today_unfinish_number;
    public LinearLayout container;
    /**
     * Looked up again on every load; 0 means no request is made.
     */
    public long phraseId;
    /**
     * Last puzzle data delivered, null before the first reply; it must be non-null when showHelp
     * or openExtraAwardFragment runs.
     */
    public ZhuanPan zhuanPan;
    /**
     * A new loader is built on every load that shows ads.
     */
    public NativeExpressAdLoader adController;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phrase;
    }

    @Override
    public void initView(View v) {
        activity.setTitle("成语解答");
    }

    // Lifecycle callback: stops receiving refresh events.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void loadPhrase() {
        phraseId = ActivityRouter.findActivityId(2);
        // When the id is 0 nothing is fetched, and the views keep whatever the previous load put
        // in them.
        if (phraseId != 0L) {
            RpcRequest request = RpcRequest.INSTANCE;
            String id = "" + phraseId;
            RpcResultCallback<ZhuanPan> callback = new RpcResultCallback<ZhuanPan>() {
                @Override
                public void onData(ZhuanPan data) {
                    // Assigned before the null check, so a reply without data also clears the
                    // cached puzzle.
                    zhuanPan = data;
                    if (data != null) {
                        if (data.extra_award != null) {
                            tv_finish_number.setText("" + data.extra_award.current_finish_num);
                            tv_today_unfinish_number.setText("" + data.extra_award.day_unfinish_num);
                        }
                        // Each grid is only given a new adapter when its word list is present;
                        // otherwise it keeps its previous adapter.
                        if (data.page_content != null && data.page_content.words != null)
                            gridView.setAdapter(new PhraseAdapter(getContext(), data.page_content.words));
                        if (data.page_content != null && data.page_content.choose_words != null)
                            gridViewAnswer.setAdapter(new MyGridViewAnswerAdapter(getContext(), data.page_content.choose_words, data, PhraseFragment.this));
                        if (LoginEntry.getInstance().isShowAD()) {
                            container.setVisibility(View.VISIBLE);
                            adController = new NativeExpressAdLoader(
                                    AdFactory.getInstance().createAdNative(getContext()), activity);
                            // Every entry of ad_list passes through CountdownAdFilter, and the
                            // entries it keeps are handed to PhraseAdConsumer.
                            Observable.fromIterable(data.ad_list)
                                    .filter(new CountdownAdFilter(PhraseFragment.this))
                                    .subscribe(new PhraseAdConsumer(PhraseFragment.this));
                        } else {
                            container.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onErrorHandled(Throwable e) {

                }
            };
            // The request is sent when subscribed, and PhraseSuccessAction is given the callback
            // above.
            RxUtils.applySchedulers(request.service.getZhuanPan(id))
                    .subscribe(new PhraseSuccessAction(request, callback), new PhraseErrorAction(request));
        }
    }

    /**
     * Opens the tips dialog, which renders help_message as HTML; it needs a completed load.
     */
    public void showHelp() {
        TipsActivityFragment.showTips(activity, zhuanPan.help_message);
    }

    // Lifecycle callback: reloads the phrase puzzle.
    @Override
    public void onResume() {
        super.onResume();
        loadPhrase();
    }

    // Gives the answer callbacks access to the hosting activity.
    public static Activity getHostActivity(PhraseFragment fragment) {
        return fragment.activity;
    }

    /**
     * Backs the answer grid with one cell per candidate word, and each tap submits that cell's
     * word.
     */
    public class MyGridViewAnswerAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public List<String> answerWords;
        public ZhuanPan pan;
        public final PhraseFragment owner;

        /**
         * pan is the puzzle the words came from; it supplies the activity id and word list used on
         * submit and the ads used on reply.
         */
        public MyGridViewAnswerAdapter(Context context, List<String> userInputWords, ZhuanPan pan,
                                       PhraseFragment owner) {
            answerWords = userInputWords;
            this.pan = pan;
            this.owner = owner;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return answerWords.size();
        }

        @Override
        public Object getItem(int position) {
            return answerWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are recycled through the ViewHolder kept in the tag. A fresh listener is still
            // attached on every bind, and it reads the holder's text at click time, so it submits
            // the word currently shown.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_phrase_answer, null);
                holder = new ViewHolder();
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_phrase_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String content = answerWords.get(position);
            holder.contentText.setText(content);

            convertView.setBackgroundColor(Color.TRANSPARENT);
            convertView.setOnClickListener(new AnswerClickListener(this, holder));
            return convertView;
        }

        // Shows the answer dialog only when an ad can be picked.
        public final void deliverResult(RpcResult<RunInfo> result) {
            // Both branches of the errno test call pickAd on the same list, so whatever errno is,
            // the dialog opens only when pickAd returns an ad.
            if ((result.errno != 0 ? AdPicker.pickAd(pan.ad_list) : AdPicker.pickAd(pan.ad_list)) == null) {
                return;
            }
            ArrayList<Ad> adList = pan.ad_list;
            PhraseAnswerFragment fragment = new PhraseAnswerFragment();
            Bundle bundle = new Bundle();
            // The whole RpcResult goes in under runInfo, and the full ad_list goes in under
            // adList, not only the picked ad.
            bundle.putSerializable("runInfo", result);
            bundle.putSerializable("adList", adList);
            fragment.setArguments(bundle);
            fragment.show(owner.getFragmentManager(), "phraseAnswerFragment");
        }

        public class ViewHolder {
            public TextView contentText;
        }
    }

    /**
     * Copies the award list, ads, activity id and finished count from the cached puzzle into a
     * PhraseExtra and launches the extra-award screen; zhuanPan and its extra_award must be
     * non-null.
     */
    public void openExtraAwardFragment() {
        PhraseExtraAward.PhraseExtra extra = new PhraseExtraAward.PhraseExtra();
        extra.extraInfos = zhuanPan.extra_award.list;
        extra.ads = zhuanPan.ad_list;
        extra.activityId = zhuanPan.activity_id;
        extra.currentFinishNum = zhuanPan.extra_award.current_finish_num;
        PhraseExtraAward.launch(activity, extra);
    }

    // Lifecycle callback: starts receiving refresh events.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread so loadPhrase can update views, and it reloads exactly as onResume
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhraseRefreshEvent event) {
        loadPhrase();
    }
}
