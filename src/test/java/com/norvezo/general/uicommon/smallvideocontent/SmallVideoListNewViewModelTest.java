/*
 * Drives SmallVideoListNewViewModel against a local Backend on the port that Backend.start(0)
 * returns, and checks the LiveData events and observable fields it sets after each request. setUp
 * points AppPreferences at that server and resets the ApiServiceFactory client and service before
 * it builds the view model, so the repository calls reach the new server; tearDown stops it. Each
 * test fires one request, polls with UiWait.await until the awaited event is non-null, then
 * asserts.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoListNewViewModelTest {
    private SmallVideoListNewViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        // The resets come after setBaseUrl so that no client or service built for an earlier
        // test's server is reused.
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        viewModel = new SmallVideoListNewViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theDramaAndThenAnEpisodesAddressArrive() throws Exception {
        viewModel.requestRecommendVideos(101, "", "", "", "", "", true);
        await(() -> viewModel.recommendEvent.getValue() != null);
        assertFalse(viewModel.showLoading.get());
        // Index 1 is the second collection entry; its token, current time and id feed the play-url
        // request below.
        VideoBean second = viewModel.recommendEvent.getValue().getVod_collection().get(1);

        // The index 2 passed here comes back in the event, and the returned bean's collection
        // number is also 2, matching the second entry.
        viewModel.requestPlayUrl(second.getVod_token(), second.getCur_time(), "", "", "", "", "", 101, second.getId(), 2, false);
        await(() -> viewModel.playUrlEvent.getValue() != null);
        assertEquals(2, viewModel.playUrlEvent.getValue().index);
        assertEquals(2, viewModel.playUrlEvent.getValue().bean.getCollection());
    }

    @Test
    public void aWrongSmsCodeKeepsThePhoneFormUp() throws Exception {
        // A phone number with the code 000000 yields a verify event with index 2 and total 4,
        // keeps showVerify on and showSlideVerify off, and posts no play url at all.
        viewModel.requestPlayUrl("", "", "", "", "", "13800001234", "000000", 101, 10101, 4, false);
        await(() -> viewModel.playVerifyEvent.getValue() != null);
        assertEquals(2, viewModel.playVerifyEvent.getValue().index);
        assertEquals(4, viewModel.playVerifyEvent.getValue().total);
        assertTrue(viewModel.showVerify.get());
        assertFalse(viewModel.showSlideVerify.get());
        assertNull(viewModel.playUrlEvent.getValue());
    }

    @Test
    public void anUnreachableBackendReportsNoAddress() throws Exception {
        // Stopping the server first makes the request fail, yet a play-url event still arrives
        // with a null bean and the requested index 5, so observers must handle a missing bean.
        Backend.stop();
        viewModel.requestPlayUrl("", "", "", "", "", "", "", 101, 10101, 5, false);
        await(() -> viewModel.playUrlEvent.getValue() != null);
        assertNull(viewModel.playUrlEvent.getValue().bean);
        assertEquals(5, viewModel.playUrlEvent.getValue().index);
    }
}
