/*
 * Hosts a pager of two child fragments under a fixed tab strip whose custom tab views change size
 * and color as the selection moves. initData fills the parallel titles and fragments lists and
 * hands them to the adapter. It then replaces each tab's view and adds a listener that keeps the
 * pager and tab styles in step. Half a second after setup it may show an interstitial ad from the
 * configured position list. Each time the fragment becomes visible again it runs a helper on the
 * activity.
 */
package com.norvezo.general.uicommon.channeltable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.google.android.material.tabs.TabLayout;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentCategoryBinding;
import com.norvezo.general.uicommon.channeltable.lookcategory.LookChannelFragment;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.viewadapter.PagerAdapter;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.OooOo;

public class CategoryFragment extends BaseFragment<FragmentCategoryBinding, CategoryViewModel> implements TabSwitchListener {

    /**
     * Created with this fragment passed as its TabSwitchListener, and given both lists before
     * being set on the pager.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Kept index-aligned with titles: fragments.get(i) is the page for tab i and titles.get(i) is
     * its label.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private ArrayList<String> titles = new ArrayList<String>();

    /**
     * Builds the view for tab pos from layout_tab. Position 0 starts in the selected style (17sp,
     * selector color) and every other position in the unselected style (15sp, unselector color),
     * all in bold. titles must already hold an entry for pos.
     */
    private View createTabView(int pos){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab, (ViewGroup)null);

        TextView tabTextView = view.findViewById(R.id.tab_item_textview);
        if(pos == 0){
            tabTextView.setText(titles.get(pos));
            tabTextView.setTextSize(17.0f);
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextColor(getResources().getColor(R.color.color_home_top_tab_selector));
        }else{
            tabTextView.setText(titles.get(pos));
            tabTextView.setTextSize(15.0f);
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextColor(getResources().getColor(R.color.color_home_top_tab_unselector));
        }

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Each title is added together with its fragment so both lists stay the same length, and
        // the index passed to newInstance equals the list index.
        titles.add("分类");
        fragments.add(LookChannelFragment.newInstance(0));
        titles.add("专题");
        fragments.add(SpecialFragment.newInstance(1));

        // MODE_FIXED gives every tab an equal share of the strip's width instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        // Linking before setAdapter is allowed, because setupWithViewPager rebuilds the tabs when
        // the pager's adapter is set later.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        binding.viewPager.setAdapter(pagerAdapter);

        // Runs after setAdapter because the tabs exist only once the adapter has populated the
        // strip; getTabAt returns null for an index with no tab, hence the check.
        for(int i = 0;i < titles.size(); i ++){
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(createTabView(i));
            }
        }

        // Selecting a tab moves the pager to it and enlarges the tab to 17sp, and unselecting
        // shrinks it back to 15sp. Both branches act only when the custom view itself is a
        // TextView, and reselection does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if(view != null && view instanceof TextView){
                    TextView tv = (TextView)view;
                    tv.setTextSize(17.0f);
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_home_top_tab_selector));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if(view != null && view instanceof TextView){
                    TextView tv = (TextView)view;
                    tv.setTextSize(15.0f);
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_home_top_tab_unselector));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posts the ad check 500 ms later on a Handler bound to the calling thread's looper. The
        // interstitial is requested only when position 17's list is non-null and non-empty, with
        // false as the third argument.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(AppApplication.adConfig.getAd_position_17() != null && AppApplication.adConfig.getAd_position_17().size() > 0){
                    AdDispatcher.showNextChannelInterstitial(getActivity(),AppApplication.adConfig.getAd_position_17(),false);
                }
            }
        }, 500);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_category;
    }

    /**
     * The helper runs only when the fragment turns visible (hidden is false), not when it is being
     * hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            OooOo.OooO0O0(getActivity());
        }
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public CategoryViewModel initViewModel() {
        // Builds the view model from the application singleton and the repository returned by
        // RepositoryProvider.
        return new CategoryViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }
}
