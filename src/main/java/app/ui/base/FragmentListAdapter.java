package app.ui.base;

import androidx.fragment.app.Fragment;

import e.k.a.h_2;
import e.k.a.o;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count follows fragments.size(), so the list must be filled before the adapter is used.
 */
public class FragmentListAdapter extends o {

    public List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(h_2 fm) {
        super(fm);
    }

    @Override
    public int a() {
        return fragments.size();
    }

}
