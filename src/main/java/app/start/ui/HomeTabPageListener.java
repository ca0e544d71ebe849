package app.start.ui;

import com.zalteno.bubu.activity.HomeActivity;

public class HomeTabPageListener implements e.w.a.b.j_2 {
    public final HomeActivity activity;

    public HomeTabPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        // Keeps the bottom navigation in step with the selected page; position must be a valid
        // menu index.
        activity.bottomNavigation.getMenu().getItem(position)
                .setChecked(true);
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }
}
