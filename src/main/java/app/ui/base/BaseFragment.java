/*
 * Base for content fragments: onCreateView inflates getLayoutId() without attaching it, binds
 * views, records the host activity and calls initView, while onCreateAnimation picks enter and
 * exit animations from animType.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalteno.bubu.view.ErrorLayout;
import com.zalteno.jidianzhang.R;

/**
 * 所有业务Fragment的基类。
 */
public abstract class BaseFragment extends Fragment {

    public Activity activity;
    /**
     * Network error page that HomeRefreshListener inflates on the first failed refresh and reuses
     * after that.
     */
    public ErrorLayout errorLayout;
    /**
     * Selects the transition: 0 bottom, 1 left, 2 right, 3 fade, 4 (the default) no custom
     * animation, and any other value falls back to fade.
     */
    public int animType = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        initView(view);
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        switch (animType) {
            case 0:
                return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in) : AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
            case 1:
                return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.left_in) : AnimationUtils.loadAnimation(getActivity(), R.anim.left_out);
            case 2:
                return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.right_in) : AnimationUtils.loadAnimation(getActivity(), R.anim.right_out);
            case 3:
                return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in) : AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            case 4:
                // Returning null leaves the transition to the FragmentManager's default handling.
                super.onCreateAnimation(transit, enter, nextAnim);
                return null;
            default:
                return enter ? AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in) : AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        }
    }


    public void initView(View view) {
    }


    public abstract int getLayoutId();

    /**
     * Subclasses return true to report a full-screen layout, and the base reports false.
     */
    public boolean isFullScreen() {
        return false;
    }


}
