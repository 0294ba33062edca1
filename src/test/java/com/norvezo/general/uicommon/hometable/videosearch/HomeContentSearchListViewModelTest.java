/*
 * Checks the search-results view model for each tab type with the keyword 远. Type 0 lists every
 * match, a type filters the results to its kind, and a type with no match shows the empty view. A
 * second load past the last page must report no more results and keep the ones already shown. A
 * fresh view model is built per tab, and the shared done counter, raised by both finish and
 * no-more events, tells when a load has ended.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeContentSearchListViewModelTest {
    /**
     * Shared by every view model a test builds; results compares it with its value before loading,
     * so either event from the newest load ends the wait.
     */
    private int done;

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
     * Polls 250 times at 20 ms and does not fail on a timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private HomeContentSearchListViewModel results(int type) throws InterruptedException {
        HomeContentSearchListViewModel viewModel = new HomeContentSearchListViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        viewModel.type = type;
        viewModel.keyword = "远";
        viewModel.loadFinishEvent.observeForever(v -> done++);
        viewModel.noMoreEvent.observeForever(v -> done++);
        // The snapshot is taken before loading, so events from view models built earlier in the
        // same test are not counted.
        int before = done;
        viewModel.loadResults();
        await(() -> done > before);
        return viewModel;
    }

    @Test
    public void eachTabShowsOnlyItsTypeAndAMissingTypeShowsTheEmptyView() throws Exception {
        // Type 0 returns both matches, type 1 only the one movie, and type 3 none.
        assertEquals(2, results(0).items.size());
        HomeContentSearchListViewModel movies = results(1);
        assertEquals(1, movies.items.size());
        assertEquals("远方的灯塔", movies.items.get(0).videoEntity.getVod_name());
        assertFalse(movies.showEmpty.get());
        assertTrue(results(3).showEmpty.get());
    }

    @Test
    public void loadingPastTheLastPageReportsNoMoreAndKeepsTheResults() throws Exception {
        HomeContentSearchListViewModel all = results(0);
        boolean[] noMore = {false};
        // Registered after the first load, so only the second load's no-more event sets the flag.
        all.noMoreEvent.observeForever(v -> noMore[0] = true);
        int before = done;
        all.loadResults();
        await(() -> done > before);
        assertTrue(noMore[0]);
        assertEquals(2, all.items.size());
        assertFalse(all.showEmpty.get());
    }
}
