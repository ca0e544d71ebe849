/*
 * Shows the award dialog once a SyneMexView run completes. showAward posts a task to run 100 ms
 * later on a new Handler, which binds to the calling thread's Looper. The task ignores a null
 * RunInfo. On first use it creates the activity's SyneMexAwardDialog with an empty AwardListener.
 * It then sets the run info and shows the dialog through the support fragment manager under a
 * fixed tag.
 */
package app.start.ui;

import android.os.Handler;

import com.zalteno.bubu.activity.SyneMexActivity;
import com.zalteno.bubu.synemex.SyneMexAwardDialog;
import com.zalteno.bubu.synemex.SyneMexView;
import com.zalteno.bubu.rpc.data.RunInfo;

public class SyneMexAwardListener implements SyneMexView.OnSyneMexCompleteListener {
    public final SyneMexActivity activity;
    public final SyneMexView syneMexView;

    public SyneMexAwardListener(SyneMexActivity activity, SyneMexView syneMexView) {
        this.activity = activity;
        this.syneMexView = syneMexView;
    }

    @Override
    public void showAward(final RunInfo runInfo) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (runInfo == null) {
                    return;
                }
                if (activity.awardDialog == null) {
                    activity.awardDialog = new SyneMexAwardDialog();
                    activity.awardDialog.setListener(new SyneMexAwardDialog.AwardListener() {
                    });
                }
                activity.awardDialog.setRunInfo(runInfo);
                activity.awardDialog.show(activity.getSupportFragmentManager(), "mAwardDialog");
            }
        }, 100);
    }
}
