package com.norvezo.general.viewadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the given fragments, titled by the given titles (same order). The lists are copied,
 * so the caller may refill its own list. Once bound to its ViewPager, a new set of fragments
 * drops the old ones from the fragment manager, so the pager builds the new pages instead of
 * reattaching the old ones. A page the pager scrolls away from keeps its view, as its fragment
 * builds its list once per instance.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager viewPager;

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    /**
     * owner is the tab page hosting the pager.
     */
    public PagerAdapter(FragmentManager fragmentManager, TabSwitchListener owner) {
        this(fragmentManager);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        if (viewPager != null && !this.fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment old : this.fragments) {
                transaction.remove(old);
            }
            transaction.commitNowAllowingStateLoss();
        }
        this.fragments = new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return ((Fragment) object).isAdded() ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
