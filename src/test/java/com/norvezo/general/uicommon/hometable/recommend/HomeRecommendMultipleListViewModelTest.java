/*
 * Exercises the home recommend view model for channel 1 against a local backend: the order of its
 * row types, pull-to-refresh, a cached restart, and the id string one block keeps for its
 * change-batch command. Loads finish asynchronously, so each test polls with a local await that
 * sleeps and drains the main looper. itemCount is treated as the number of module rows, and the
 * guess-like video rows are appended after them.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeRecommendMultipleListViewModelTest {
    private HomeRecommendMultipleListViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        viewModel = new HomeRecommendMultipleListViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        viewModel.setChannelId(1);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds in all, and idles the main looper each
     * round so posted results reach the view model. It does not fail on a timeout and leaves that
     * to the asserts that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Collects each row's item type in list order, so a whole sequence can be compared in one
     * assert.
     */
    private List<Object> types() {
        List<Object> types = new ArrayList<>();
        for (int i = 0; i < viewModel.items.size(); i++) {
            types.add(viewModel.items.get(i).getItemType());
        }
        return types;
    }

    @Test
    public void channelModulesComeFirstThenGuessLikeVideos() throws Exception {
        viewModel.loadFromCache();
        // Waits until the module rows exist and at least one guess-like row follows them.
        await(() -> viewModel.items.size() > viewModel.itemCount && viewModel.itemCount > 0);

        assertEquals(Arrays.asList("TYPE_HOME_VIDEO_SLIDE", "TYPE_HOME_VIDEO_HOT", "TYPE_HOME_VIDEO_NEW", "TYPE_HOME_VIDEO_MULTIPLE",
                "TYPE_HOME_VIDEO_GUSSLIKE_HORIZATION", "TYPE_HOME_VIDEO_GUSSLIKE_TITLE"), types().subList(0, viewModel.itemCount));
        assertEquals("TYPE_HOME_VIDEO_GUSSLIKE", types().get(viewModel.itemCount));
        assertEquals(false, viewModel.showLoading.get());
    }

    @Test
    public void pullToRefreshReplacesTheRowsAndACachedStartShowsThemAtOnce() throws Exception {
        // A one-element array lets the lambda count finish events.
        int[] loads = {0};
        viewModel.loadFinishEvent.observeForever(v -> loads[0]++);
        viewModel.loadFromCache();
        await(() -> loads[0] == 1);
        int shown = viewModel.items.size();

        viewModel.loadVideos(true, false);
        await(() -> loads[0] == 2);
        // A refresh must replace the rows rather than append to them, so the count equals the
        // first load's.
        assertEquals(shown, viewModel.items.size());

        // With the backend stopped, the restarted model can only get rows from the cache. The
        // asserts come straight after loadFromCache with no wait, so the cached rows must be in
        // place synchronously.
        Backend.stop();
        HomeRecommendMultipleListViewModel restarted = new HomeRecommendMultipleListViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        restarted.loadFromCache();
        // Only the module rows, itemCount of them, come back from the cache; the guess-like rows
        // are not expected there.
        assertEquals(viewModel.itemCount, restarted.items.size());
        assertEquals(false, restarted.showLoading.get());
        assertTrue(restarted.items.get(0) instanceof RecommendVideoSelectViewModel);
    }

    @Test
    public void changeBatchKeepsACommaBeforeTheNewIdsForTheNextChange() throws Exception {
        viewModel.loadFromCache();
        await(() -> viewModel.itemCount > 0);
        // Index 2 is the third module row, the block whose ids are checked.
        RecommendVideoBlockViewModel latest = (RecommendVideoBlockViewModel) viewModel.items.get(2);
        assertEquals("102,202,301,402,401", latest.videoIds);

        latest.loadVideosCommand.execute();
        // The first id string is 19 characters long, so a longer one means the change-batch reply
        // has been added: 19 characters, a comma and the five new ids give the 39-character string
        // asserted next.
        await(() -> latest.videoIds.length() > 19);
        assertEquals("102,202,301,402,401,102,202,301,402,401", latest.videoIds);
    }
}
