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
        // The bundle from getArguments() must hold a RunInfo, or nothing, under "data". Any other
        // Serializable there throws ClassCastException.
        runInfo = (RunInfo) getArguments().getSerializable("data");
        getActivity();
        adLoader = new NativeExpressAdLoader(AdFactory.getInstance().createAdNative(getContext()), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onArgsReady runs after the base styling and gets the same bundle from getArguments().
        onArgsReady(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Unlike the base class, there is no null check here, so getDialog() and its window must exist.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centers the dialog. The base class has already set the 0.7 dim.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public abstract void onArgsReady(Bundle args);

    /**
     * Before the base dismiss(), this relaunches the host's own activity class with REORDER_TO_FRONT,
     * which brings the running instance forward instead of creating one. Failures are printed and
     * ignored.
     */
    @Override
    public void dismiss() {
        try {
            FragmentActivity activity = getActivity();
            Intent intent = new Intent(getActivity(), activity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.dismiss();
    }
}
