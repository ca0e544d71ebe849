/*
 * Screen that fetches and shows one joke with its like and dislike counts, and lets the user claim
 * a reward for it. loadJoke resolves the activity id, requests the joke info through
 * JokeApiHolder, and fills the views and any ad list in its callback. It runs on every resume, on
 * the next button and on each JokeRefreshEvent. The take-cash button sends runJoke with the loaded
 * activity and position ids, and showAwardDialog opens JokeAwardFragment with a run result.
 * jokeInfo holds the last loaded joke, and the take-cash path reads it.
 */
package com.zalteno.bubu.joke;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.device.ActivityRouter;
import app.joke.JokeCountdownFilter;
import app.joke.JokeGetCallback;
import app.joke.JokeRunCallback;
import app.network.RpcResultCallback;
import app.rpc.request.JokeErrorLogger;
import app.rpc.request.RpcResultForwarder;
import app.rpc.request.JokeApiHolder;
import app.ui.base.BaseFragment;
import app.util.RxUtils;

import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.JokeGetInfo;
import com.zalteno.bubu.rpc.data.JokeRunInfo;
import com.zalteno.bubu.utils.LoginEntry;
import com.zalteno.jidianzhang.R;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JokeFragment extends BaseFragment {

    public TextView jokeContentTv;
    public TextView nextJokeTv;
    public ImageView jokeUnlikeIv;
    public ImageView jokeLikeIv;
    public TextView takeCashTv;
    public LinearLayout llContainer;
    public TextView jokeUnlikeTv;
    public RelativeLayout jokeUnlikeLayout;
    public TextView jokeLikeTv;
    public RelativeLayout jokeLikeLayout;
    public View jokeTopBg;
    public RelativeLayout jokeFragmentContentRl;

    public NativeExpressAdLoader adLoader;

    /**
     * Last joke info from loadJoke. It is null until the first response arrives, and a null
     * response replaces it as well.
     */
    public JokeGetInfo jokeInfo;

    /**
     * Replaced by ActivityRouter.findActivityId(12) on every loadJoke call, including by 0 when no
     * id is found.
     */
    public long jokeTypeId = 5013L;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_joke_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps this instance from registering twice, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void initView(View rootView) {
        adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), activity);
    }

    public final void loadJoke() {
        jokeTypeId = ActivityRouter.findActivityId(12);
        // Zero means no id was found: no request is sent, and the joke already on screen stays.
        if (jokeTypeId == 0) {
            return;
        }
        JokeApiHolder holder = JokeApiHolder.instance;
        String typeId = RxUtils.newBuilder("").append(jokeTypeId).toString();
        RpcResultCallback callback = new RpcResultCallback() {
            @Override
            public void onData(Object result) {
                JokeGetInfo data = (JokeGetInfo) result;
                jokeInfo = data;
                if (jokeInfo != null) {
                    if (jokeInfo.page_content != null) {
                        jokeContentTv.setText(jokeInfo.page_content.content);
                        // Titles shorter than 10 characters are shown as they are; a title that is
                        // null, empty or, for example, 12 characters long falls back to the fixed
                        // default.
                        if (!TextUtils.isEmpty(jokeInfo.page_content.title) && jokeInfo.page_content.title.length() < 10) {
                            setTitle(jokeInfo.page_content.title);
                        } else {
                            setTitle("笑话大全");
                        }
                        jokeLikeTv.setText(jokeInfo.page_content.good);
                        jokeUnlikeTv.setText(jokeInfo.page_content.bad);

                    }
                    if (LoginEntry.getInstance().isShowAD() && data.ad_list != null) {
                        llContainer.setVisibility(View.VISIBLE);
                        // Each ad must pass JokeCountdownFilter before JokeGetCallback sees it.
                        // A null ad_list hides the container, as ads off do.
                        Observable.fromIterable(data.ad_list)
                                .filter(new JokeCountdownFilter(JokeFragment.this))
                                .subscribe(new JokeGetCallback(JokeFragment.this, data));

                    } else {
                        llContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        RxUtils.applySchedulers(holder.api.getJokeInfo(typeId))
                .subscribe(new RpcResultForwarder(holder, callback), new JokeErrorLogger(holder));
    }

    @Override
    public void onResume() {
        // runs Fragment's own lifecycle step first
        super.onResume();
        // Reloading on every resume means a fresh joke is shown each time the user comes back to
        // this screen.
        loadJoke();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JokeRefreshEvent event) {
        // Any JokeRefreshEvent posted to the default EventBus reloads the joke on the main thread,
        // whoever posts it.
        loadJoke();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_joke_tv:
                loadJoke();
                break;
            case R.id.take_cash_tv: {
                // The tap is ignored before a joke has loaded or when the joke has no page
                // content.
                if (jokeInfo == null || jokeInfo.page_content == null) {
                    break;
                }
                String activityId = jokeInfo.activity_id;
                String posId = jokeInfo.page_content.pos_id;
                JokeApiHolder holder = JokeApiHolder.getInstance();
                JokeRunCallback runCallback = new JokeRunCallback(JokeFragment.this);
                RxUtils.applySchedulers(holder.api.runJoke(activityId, posId))
                        .subscribe(new RpcResultForwarder(holder, runCallback), new JokeErrorLogger(holder));
                break;
            }
        }
    }

    public final void showAwardDialog(JokeRunInfo runInfo) {

        // The dialog appears with or without an ad in ad_list; the dialog itself copes with
        // having none.
        ArrayList<Ad> adList = runInfo.ad_list;
        // The argument keys runInfo and adList are the ones JokeAwardFragment.initView reads back,
        // so renaming one side breaks the other.
        JokeAwardFragment dialogFragment = new JokeAwardFragment();
        Bundle args = new Bundle();
        args.putSerializable("runInfo", runInfo);
        args.putSerializable("adList", adList);
        dialogFragment.setArguments(args);
        dialogFragment.show(getFragmentManager(), "phraseAnswerFragment");
    }

    @Override
    public void onDestroy() {
        // runs Fragment's own lifecycle step first
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void setTitle(String title) {
        // Only a JokeTerminalActivity host receives the title; under any other activity the call
        // does nothing.
        if (activity instanceof JokeTerminalActivity) {
            ((JokeTerminalActivity) activity).setTitle(title);
        }
    }

}
