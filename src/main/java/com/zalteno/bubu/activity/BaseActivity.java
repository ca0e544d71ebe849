package com.zalteno.bubu.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalteno.jidianzhang.R;

import app.ui.base.BaseFragment;

import java.util.List;

/**
 * Base for screens that host one fragment chosen by the "page" extra. It plays the theme's window
 * animations when opening and closing.
 */
public class BaseActivity extends AppCompatActivity {

    public int openEnterAnim, openExitAnim, closeExitAnim, closeEnterAnim;
    public Fragment currentFragment;
    public FragmentManager fragmentManager;



    /**
     * Follows getParentFragment() while it yields a BaseFragment. Returns true at the first fragment that reports
     * full screen, and false for null or when the chain ends.
     */
    public final boolean hasFullScreenFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            if (baseFragment.isFullScreen()) {
                return true;
            }
            Fragment fragment = baseFragment.getParentFragment();
            if (fragment instanceof BaseFragment) {
                return hasFullScreenFragment((BaseFragment) fragment);
            }
        }
        return false;
    }

    /**
     * The "page" extra must be a Fragment class with a public no-argument constructor. A missing
     * extra or failed instantiation is only printed, leaving the container empty.
     */
    public void showPageFromIntent(Intent intent) {
        Class clazz = (Class) intent.getSerializableExtra("page");
        FragmentTransaction transAction = getSupportFragmentManager().beginTransaction();
        try {
            currentFragment = (Fragment) clazz.newInstance();
            currentFragment.setArguments(intent.getExtras());
            transAction.add(R.id.fl_container, currentFragment, null);
            transAction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The close animations are applied right after finish so they replace the default exit
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    /**
     * Back is never passed to super. It is swallowed when the top fragment chain is full screen;
     * otherwise the OnBackPressedDispatcher handles it.
     */
    @Override
    public void onBackPressed() {
        BaseFragment topFragment = findTopFragment(fragmentManager, null);
        if (hasFullScreenFragment(topFragment)) {
            return;
        } else {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

    }

    /**
     * Animation ids come from the theme's windowAnimationStyle. A missing attribute yields 0,
     * which overridePendingTransition treats as no animation. They are read before super.onCreate
     * so the open transition uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            if (getTheme() != null) {
                TypedArray atyp = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
                int windowAnimationStyleResId = atyp.getResourceId(0, 0);
                atyp.recycle();

                TypedArray openEnterCloseExit = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                        new int[]{android.R.attr.activityOpenEnterAnimation, android.R.attr.activityCloseExitAnimation});
                openEnterAnim = openEnterCloseExit.getResourceId(0, 0);
                closeExitAnim = openEnterCloseExit.getResourceId(1, 0);
                openEnterCloseExit.recycle();

                TypedArray openExitCloseEnter = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                        new int[]{android.R.attr.activityOpenExitAnimation, android.R.attr.activityCloseEnterAnimation});
                openExitAnim = openExitCloseEnter.getResourceId(0, 0);
                closeEnterAnim = openExitCloseEnter.getResourceId(1, 0);
                openExitCloseEnter.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        overridePendingTransition(openEnterAnim, openExitAnim);
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取当前最上层Fragment
     */
    public final BaseFragment findTopFragment(FragmentManager manager, BaseFragment topFragment) {
        // Scans from the most recently added fragment. It descends into the child manager of the
        // first BaseFragment that is resumed, not hidden and user-visible, and returns the deepest one found, or
        // topFragment when none qualifies.
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return topFragment;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                if (fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    return findTopFragment(fragment.getChildFragmentManager(), (BaseFragment) fragment);
                }
            }
        }
        return topFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
