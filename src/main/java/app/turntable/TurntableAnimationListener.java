/*
 * Reacts to the end of a turntable spin for one RunInfo result. It clears the fragment's
 * isRequesting flag and, depending on the parity of info.pos, opens either a limit dialog with the
 * ad list or an answer dialog built from the result.
 */
package app.turntable;

import android.animation.Animator;
import android.os.Bundle;

import com.zalteno.bubu.fragment.AnswerInfo;
import com.zalteno.bubu.fragment.home.LimitDialogFragment;
import com.zalteno.bubu.fragment.turntable.TurnTableAnswerFragment;
import com.zalteno.bubu.fragment.turntable.TurntableFragment;
import com.zalteno.bubu.rpc.data.DialogInfo;
import com.zalteno.bubu.rpc.data.RunInfo;

public class TurntableAnimationListener implements Animator.AnimatorListener {

    public final TurntableFragment fragment;
    public final RunInfo info;

    public TurntableAnimationListener(TurntableFragment fragment, RunInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared on both end and cancel; because a cancelled Animator also reports end, a
        // cancelled spin still reaches the dialog choice below.
        fragment.isRequesting = false;
        // Even positions (0, 2, 4) open the limit dialog. Odd ones open the answer dialog only
        // when isAdded() is true; otherwise nothing is shown. A negative odd pos gives -1 here and takes
        // the else branch.
        if (info.pos % 2 == 0) {
            LimitDialogFragment.show(fragment.activity, info.ad_list);
        } else if (fragment.isAdded()) {
            // The answer dialog gets a copy of the result's activity id, ads, coins, award id and
            // multiple, plus an AnswerInfo titled "继续抽奖", passed under the "data" argument key.
            DialogInfo dialogInfo = new DialogInfo();
            dialogInfo.activity_id = info.activity_id;
            dialogInfo.ad_list = info.ad_list;
            dialogInfo.award_coin = info.award_coin;
            dialogInfo.award_id = info.award_id;
            dialogInfo.multiple = info.multiple;
            AnswerInfo.Builder builder = new AnswerInfo.Builder();
            builder.title = "继续抽奖";
            dialogInfo.answerInfo = new AnswerInfo(builder);
            TurnTableAnswerFragment answerFragment = new TurnTableAnswerFragment();
            Bundle args = new Bundle();
            args.putSerializable("data", dialogInfo);
            answerFragment.setArguments(args);
            answerFragment.show(fragment.getFragmentManager(), "turnTableAnswerFragment");
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.isRequesting = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
