/*
 * Hosts HomePageFragment in a plain activity against the local backend and checks the home screen.
 * It expects five channel tabs with custom tab views, the hot word shown in the vertical text
 * view, and a staggered recommend feed whose first row spans all columns while its last shown card
 * does not. A second test switches to the fifth tab and back, and checks that the first page's
 * rows are shown again. Views are found by type with a depth-first search, so each find returns
 * the first match in tree order.
 */
package com.norvezo.general.uicommon.hometable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvezo.backend.Backend;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.viewadapter.PagerAdapter;
import com.norvezo.general.widgets.VerticalTextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    /**
     * Shared by the tests and await. Each test sets it before calling await.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * On each pass this sleeps, runs the main looper's work, then measures and lays out the root
     * at 1080x1920. A RecyclerView adds item views only during layout, so without this step the
     * feed's child count would not grow. The loop makes no assertion when it ends.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    /**
     * The cast is unchecked, but it is reached only after isInstance matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsTheChannelTabsHotWordsAndTheRecommendFeed() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        TabLayout tabs = find(root, TabLayout.class);
        await(() -> {
            RecyclerView feed = find(root, RecyclerView.class);
            // Waits until the feed has laid out more than six item views. That covers the
            // full-span first row and the ordinary cards checked below.
            return feed != null && feed.getChildCount() > 6;
        });

        assertEquals(5, tabs.getTabCount());
        // Tab 1's custom view is a TextView holding the channel name.
        assertEquals("电视剧", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals("星河少年", find(root, VerticalTextView.class).getText().toString());
        RecyclerView feed = find(root, RecyclerView.class);
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) feed.getChildAt(0).getLayoutParams()).isFullSpan());
        View lastShown = feed.getChildAt(feed.getChildCount() - 1);
        // The last item view shown is an ordinary card, so it takes a single column.
        assertFalse(((StaggeredGridLayoutManager.LayoutParams) lastShown.getLayoutParams()).isFullSpan());
    }

    @Test
    public void recommendRowsShowAgainAfterAChannelThreeTabsAway() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        TabLayout tabs = find(root, TabLayout.class);
        ViewPager pager = find(root, ViewPager.class);
        BooleanSupplier rowsShown = () -> {
            // Page 0's fragment comes from the PagerAdapter. Its view is null while that page is
            // not built, and rowsShown counts that as not shown.
            View page = pager.getAdapter() == null ? null : ((PagerAdapter) pager.getAdapter()).getItem(0).getView();
            return page != null && find(page, RecyclerView.class).getChildCount() > 6;
        };
        await(rowsShown);

        // Tab 4 is the fifth tab, far enough from page 0 for the pager to let that page go.
        tabs.getTabAt(4).select();
        // Two frames end the tab's smooth scroll; then the pager lets go of the pages out of reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returning to tab 0 builds page 0 again, so its rows must load and lay out anew.
        tabs.getTabAt(0).select();
        await(rowsShown);
        // The local await makes no assertion, so this line is what fails if the rows never came
        // back.
        assertTrue(rowsShown.getAsBoolean());
    }
}
