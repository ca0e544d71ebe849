/*
 * Handles a successful award call for the card dialog by showing a result dialog built from the
 * awarded coins and one ad picked from the dialog's runInfo ad_list. The result dialog is skipped
 * when runInfo or ad_list is null or pickAd returns null, and this has no effect on the dismissal
 * that follows.
 */
package app.synemex;

import app.network.RpcResultCallback;
import com.zalteno.bubu.fragment.common.AwardResultShowDialogFragment;
import com.zalteno.bubu.synemex.SyneMexAwardDialog;
import com.zalteno.bubu.rpc.data.Ad;
import com.zalteno.bubu.rpc.data.AwardInfo;

import common.util.AdPicker;

/**
 * Shows the award dialog for a picked ad, then always calls dismiss() and onAwardClosed.
 */
public class SyneMexContinueCallback extends RpcResultCallback {
    public final SyneMexAwardDialog dialog;

    public SyneMexContinueCallback(SyneMexAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(Object result) {
        final AwardInfo info = (AwardInfo) result;

        if (dialog.runInfo != null && dialog.runInfo.ad_list != null) {
            final Ad ad = AdPicker.pickAd(dialog.runInfo.ad_list);
            if (ad != null) {
                AwardResultShowDialogFragment.show(dialog, 5, info.award_coin,
                        "继续翻牌", ad, dialog.runInfo.activity_id);
            }
        }

        dialog.dismiss();
        SyneMexAwardDialog.onAwardClosed(dialog);
    }
}
