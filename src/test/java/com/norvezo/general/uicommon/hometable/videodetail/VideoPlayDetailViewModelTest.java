/*
 * Tests the detail view model directly against a local backend: comment paging, collecting, a
 * refused episode, and sending and listing barrages. setUp fetches a token through
 * getInitUserDevice with blockingGet and stores it, so requests run as a registered user.
 * Repository calls in the tests block the same way, while view model calls are asynchronous and
 * are polled.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailViewModelTest {
    private AppRepository repository;
    private VideoPlayDetailViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        repository = RepositoryProvider.getAppRepository();
        AppPreferences.setUserToken(repository.getInitUserDevice(new HashMap<>()).blockingGet().getResult().getUser_info().getToken());
        viewModel = new VideoPlayDetailViewModel(RuntimeEnvironment.getApplication(), repository);
        viewModel.videoId = 101;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Runs 500 rounds of 10 ms, about five seconds, and asserts the condition at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void commentsLoadByPageAndTheShortPageEndsTheList() throws Exception {
        // Twelve comments are posted, so the first page of ten is full and the second page holds
        // the remaining two.
        for (int i = 1; i <= 12; i++) {
            HashMap<String, Object> comment = new HashMap<>();
            comment.put("vod_id", 101);
            comment.put("content", "第" + i + "条");
            repository.requestHomeVideoDetailAddComment(comment).blockingGet();
        }
        int[] ends = {0};
        // Emissions of adIndex are counted as the list-end signal: none after a full page, and one
        // after the short second page.
        viewModel.adIndex.observeForever(v -> ends[0]++);
        viewModel.tabType = 1;
        // loadDetail with true loads from the first page, where the newest comment, 第12条, comes
        // first; false at the next call appends the following page.
        viewModel.loadDetail(true, 101);
        await(() -> viewModel.commentItems.size() == 10);
        assertEquals("第12条", viewModel.commentItems.get(0).entry.getContent());
        assertEquals(0, ends[0]);
        viewModel.loadDetail(false, 101);
        await(() -> viewModel.commentItems.size() == 12);
        assertEquals("第1条", viewModel.commentItems.get(11).entry.getContent());
        assertEquals(1, ends[0]);
    }

    @Test
    public void collectingMarksTheVideoCollectedOnTheServerAndHere() throws Exception {
        viewModel.addCollection(101, 2, 6);
        await(() -> viewModel.collected.get());
        HashMap<String, Object> list = new HashMap<>();
        list.put("type", 1);
        // Listing type 1 collections from the server must return video 101 first.
        assertEquals(101, repository.getVideoCollection(list).blockingGet().getResult().get(0).getId());
    }

    @Test
    public void anEpisodeTheServerRefusesIsHandedOnWithoutAnAddress() throws Exception {
        // The server refuses episode 999, but the view model must still emit collectionToggle,
        // with a null bean and the index passed last, 2.
        viewModel.uploadPlayRecord("", "", "", "", "", "", "", 101, 999, 2);
        await(() -> viewModel.collectionToggle.getValue() != null);
        assertNull(viewModel.collectionToggle.getValue().bean);
        assertEquals(2, viewModel.collectionToggle.getValue().index);
    }

    @Test
    public void aSentBarrageIsShownAndListedForItsEpisode() throws Exception {
        viewModel.sendBarrage(101, 2, "好看", 12500);
        // The sent text echoed on startPlaybackEvent shows that the barrage was sent and
        // displayed.
        await(() -> "好看".equals(viewModel.startPlaybackEvent.getValue()));
        viewModel.loadBarrageHistory(101, 2);
        await(() -> viewModel.barrageList.getValue() != null);
        assertEquals(1, viewModel.barrageList.getValue().size());
        // The barrage sent at 12500 is listed with send_time 12, a thousandth with the fraction
        // dropped.
        assertEquals(12, viewModel.barrageList.getValue().get(0).getSend_time());
        // Episode 1 has no barrage, so its history must replace the list with an empty one.
        viewModel.loadBarrageHistory(101, 1);
        await(() -> viewModel.barrageList.getValue().isEmpty());
    }
}
