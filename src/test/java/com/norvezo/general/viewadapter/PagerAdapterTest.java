/*
 * Checks that PagerAdapter, once setViewPager is called, drops the fragments of an earlier set
 * when given a new one. The pager gets an id and goes into the activity's layout so the fragment
 * manager can attach pages to it, and the first setAdapter adds the first pages. The same list
 * object is then cleared, refilled, passed back and set on the pager again; afterwards the new
 * first page is added, the old one is not, and titles still come from the list given earlier.
 */
package com.norvezo.general.viewadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagerAdapterTest {

    @Test
    public void aNewSearchShowsTheNewPagesNotTheCachedOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        PagerAdapter adapter = new PagerAdapter(activity.getSupportFragmentManager());
        List<Fragment> pages = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        adapter.setFragments(pages);
        adapter.setTitles(Arrays.asList("全部", "电视剧"));
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment firstSearch = pages.get(0);
        assertTrue(firstSearch.isAdded());

        // setViewPager comes before the swap; the removal of the old fragments asserted below
        // depends on it.
        adapter.setViewPager(pager);
        // The list handed to setFragments is mutated in place, so the adapter and the test share
        // one list object.
        pages.clear();
        pages.add(new Fragment());
        pages.add(new Fragment());
        adapter.setFragments(pages);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pages.get(0).isAdded());
        assertFalse(firstSearch.isAdded());
        assertEquals("电视剧", adapter.getPageTitle(1));
    }
}
