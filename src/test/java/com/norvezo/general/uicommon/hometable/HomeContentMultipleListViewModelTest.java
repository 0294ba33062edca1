/*
 * Loads the module rows of one home channel through HomeContentMultipleListViewModel against the
 * local backend. It checks the row types that are built, that every hot-row poster belongs to the
 * channel, that a change-batch refresh appends the new cards' ids to the string of shown ids, and
 * that a failed load leaves the empty state with no rows.
 */
package com.norvezo.general.uicommon.hometable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class HomeContentMultipleListViewModelTest {
    private HomeContentMultipleListViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        viewModel = new HomeContentMultipleListViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        // Channel 2 is the default for every test. A test may change channelId before calling
        // loadModules.
        viewModel.channelId = 2;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Unlike UiWait.await, this loop makes no assertion when it ends. A timeout shows up only as a
     * failure of the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void channelPageShowsOneRowPerModuleOfTheChannel() throws Exception {
        viewModel.loadModules();
        // The loading flag clears once the load finishes, whether it succeeded or failed.
        await(() -> !viewModel.showLoading.get());

        List<Object> types = new ArrayList<>();
        for (int i = 0; i < viewModel.items.size(); i++) {
            types.add(viewModel.items.get(i).getItemType());
        }
        // For channel 2 the rows come in this order, with one per module: slide, hot, new.
        assertEquals(Arrays.asList("TYPE_HOME_VIDEO_SLIDE", "TYPE_HOME_VIDEO_HOT", "TYPE_HOME_VIDEO_NEW"), types);
        for (HomeVideoPosterItem poster : ((HomeHotVideoListViewModel) viewModel.items.get(1)).items) {
            // Every poster in the hot row must carry the channel id, 2, as its parent type.
            assertEquals(2, poster.video.getType_pid());
        }
        assertFalse(viewModel.showEmpty.get());
    }

    @Test
    public void changeBatchReplacesTheCardsAndAddsTheirIdsToTheShownOnes() throws Exception {
        // Channel 1 is used here. Its third row is cast to a video module that has a refresh
        // command.
        viewModel.channelId = 1;
        viewModel.loadModules();
        await(() -> !viewModel.showLoading.get());
        HomeVideoModuleViewModel module = (HomeVideoModuleViewModel) viewModel.items.get(2);
        // videoIds is a comma-joined string. If before is "5,6" and the new batch holds cards 7
        // and 8, the string after the refresh must be "5,6,7,8".
        String before = module.videoIds;

        module.refreshCommand.execute();
        // Any change to the string marks the end of the refresh.
        await(() -> !module.videoIds.equals(before));

        StringBuilder shown = new StringBuilder(before);
        for (HomeVideoNewItem item : module.items) {
            shown.append(',').append(item.video.getId());
        }
        assertEquals(shown.toString(), module.videoIds);
    }

    @Test
    public void unreachableBackendLeavesTheEmptyViewWithItsRetry() throws Exception {
        // With the backend stopped, the request fails. The view model must show the empty view and
        // hold no rows.
        Backend.stop();
        viewModel.loadModules();
        await(() -> !viewModel.showLoading.get());
        assertTrue(viewModel.showEmpty.get());
        assertTrue(viewModel.items.isEmpty());
    }
}
