package app.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.zalteno.bubu.rpc.data.RunInfo;

import app.ads.AdFactory;
import app.ads.NativeExpressAdLoader;
import app.network.ApiClient;
import app.network.api.HomeApi;

/**
 * 以RunInfo为参数的弹窗DialogFragment的基类。
 */
public abstract class RunDialogFragment extends BaseDialogFragment {

    public RunInfo runInfo;
    public NativeExpressAdLoader adLoader;

    public RunDialogFragment() {
        HomeApi homeApi = ApiClient.INSTANCE.retrofit.create(HomeApi.class);
    }

    @Override
    public void initView(View view) {
        // The bundle from l() must hold a RunInfo, or nothing, under "data". Any other
        // Serializable there throws ClassCastException.
        runInfo = (RunInfo) l().getSerializable("data");
        g();
        adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(n()), g());
    }

    @Override
    public void k0() {
        super.k0();
        // onArgsReady runs after the base styling and gets the same bundle from l().
        onArgsReady(l());
    }

    @Override
    public void l0() {
        super.l0();
        Dialog dialog = E0();
        // Unlike the base class, there is no null check here, so E0() and its window must exist.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        g().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centers the dialog. The base class has already set the 0.7 dim.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public abstract void onArgsReady(Bundle args);

    /**
     * Before the base D0, this relaunches the host's own activity class with REORDER_TO_FRONT,
     * which brings the running instance forward instead of creating one. Failures are printed and
     * ignored.
     */
    @Override
    public void D0() {
        try {
            FragmentActivity activity = g();
            Intent intent = new Intent(g(), activity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            a(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.D0();
    }
}
