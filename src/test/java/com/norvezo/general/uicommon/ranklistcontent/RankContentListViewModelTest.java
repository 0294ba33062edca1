/*
 * Loads rank lists through the view model from a fresh local backend per test. Topic 2 yields six
 * ranked rows with text derived per row. The first row binds to its own large layout and the rest
 * to the normal one. A second page fires the no-more-data event once without adding rows. An
 * unknown topic ends loading with the error flag set.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ddgu.mcooing.dky.R;
import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankContentListViewModelTest {
    private RankContentListViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        viewModel = new RankContentListViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aTopicIsRankedInOrderWithTheFirstPlaceLarge() throws Exception {
        AtomicInteger ends = new AtomicInteger();
        // observeForever counts events without any lifecycle owner; the counter reaching 1 marks
        // the end of paging.
        viewModel.noMoreDataEvent.observeForever(v -> ends.incrementAndGet());
        viewModel.topicId = 2;
        viewModel.loadList(true);
        await(() -> viewModel.items.size() == 6);
        RankContentItemViewModel first = viewModel.items.get(0);
        // Rank text is 1-based. The first row's info is its episode text, while the second row's
        // info is a score.
        assertEquals("1", first.rankText);
        assertEquals("星河少年", first.video.getVod_name());
        assertEquals("3集全", first.infoText);
        assertEquals("8.9分", viewModel.items.get(1).infoText);
        assertEquals("6", viewModel.items.get(5).rankText);

        // The layout is chosen per bound item: position 0 gets the large first layout and position
        // 1 the normal one.
        viewModel.itemBinding.onItemBind(0, first);
        assertEquals(R.layout.item_rank_content_multiple_first, viewModel.itemBinding.layoutRes());
        viewModel.itemBinding.onItemBind(1, viewModel.items.get(1));
        assertEquals(R.layout.item_rank_content_multiple_next, viewModel.itemBinding.layoutRes());

        viewModel.loadList(false);
        await(() -> ends.get() == 1);
        assertEquals(6, viewModel.items.size());
    }

    @Test
    public void anUnknownTopicShowsTheErrorView() throws Exception {
        viewModel.topicId = 99;
        viewModel.loadList(true);
        // The test waits for loading to stop, then expects the error flag.
        await(() -> !viewModel.isLoading.get());
        assertTrue(viewModel.isError.get());
    }
}
