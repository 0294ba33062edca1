/*
 * Checks the uploader video list against the local backend. Uploader 9001 gets two videos and
 * loading more adds none. An uploader with no videos leaves the list empty with the empty view
 * shown.
 */
package com.norvezo.general.uicommon.mine.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadVideoViewModelTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Unlike the polling helpers elsewhere, this waits the full time and asserts nothing, because
     * one check is that nothing more arrives. It drains the main looper every 20 ms until the
     * deadline.
     */
    private static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploaderPageListsOnlyTheirVideosAndLoadMoreAddsNoRepeats() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        UploadVideoViewModel viewModel = new UploadVideoViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        viewModel.uploadUserId = 9001;
        // true starts from the first page and false asks for more. The size staying at 2 after
        // false shows that loading more adds no repeats.
        viewModel.requestVideos(true);
        idleFor(1500);
        assertEquals(2, viewModel.items.size());
        assertFalse(viewModel.showLoading.get());
        assertFalse(viewModel.showEmptyView.get());
        viewModel.requestVideos(false);
        idleFor(1500);
        assertEquals(2, viewModel.items.size());

        // Switching the uploader and requesting with true replaces the list rather than appending
        // to it.
        viewModel.uploadUserId = 9999;
        viewModel.requestVideos(true);
        idleFor(1500);
        assertTrue(viewModel.items.isEmpty());
        assertTrue(viewModel.showEmptyView.get());
    }
}
