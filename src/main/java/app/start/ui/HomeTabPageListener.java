/*
 * Keeps the bottom navigation in step with the pager: when page n is selected, menu item n is
 * checked. Pages and menu items must therefore have the same order and count.
 */
package app.start.ui;

import com.zalteno.bubu.activity.HomeActivity;

public class HomeTabPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomeTabPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.bottomNavigation.getMenu().getItem(position)
                .setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
