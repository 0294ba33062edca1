/*
 * Drives ChannelViewModel directly against the local backend, with no screen. It loads the type
 * filters and the first page of videos, then checks how picking a class filter, a fourth-row
 * filter or another type changes the selection flags, the titles and the video list. It also
 * checks how an empty next page and an unreachable backend end a load.
 */
package com.norvezo.general.uicommon.channeltable;

import static com.norvezo.general.uicommon.UiWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class ChannelViewModelTest {
    private ChannelViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        // Each test gets a new view model, so filter selections never carry over from one test to
        // the next.
        viewModel = new ChannelViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void filtersOfTheChosenTypeNarrowItsVideos() throws Exception {
        // The type is set before anything loads. The assertions below show that type 2 is named
        // 电视剧.
        viewModel.videoType = 2;
        viewModel.loadFirstPage();
        // loadFirstPage fills the filter rows and loadPage(true) requests the first page of
        // videos. The wait covers both: 4 types and 2 videos.
        viewModel.loadPage(true);
        await(() -> viewModel.typeItems.size() == 4 && viewModel.videoItems.size() == 2);
        assertEquals("电视剧", viewModel.typeName.get());
        assertTrue(viewModel.typeItems.get(0).selected.get());
        // Index 0 of the class filters is 全部, and it starts out selected.
        assertEquals("全部", viewModel.classItems.get(0).title);
        assertTrue(viewModel.classItems.get(0).selected.get());

        ChannelFilterItemViewModel ancient = viewModel.classItems.get(1);
        assertEquals("古装", ancient.title);
        ancient.clickCommand.execute();
        // refreshing is already true when the command returns, before the backend's reply. The
        // narrowed list of one video arrives later.
        assertTrue(viewModel.refreshing.get());
        await(() -> viewModel.videoItems.size() == 1);
        assertEquals("长河落日", viewModel.videoItems.get(0).video.getVod_name());
        assertTrue(ancient.selected.get());
        assertFalse(viewModel.classItems.get(0).selected.get());
        // The channel title joins the type name and the selected class with " · ".
        assertEquals("电视剧 · 古装", viewModel.getChannelTitle());
    }

    @Test
    public void anotherTypeResetsTheOtherFilters() throws Exception {
        // No videoType is set here, so the view model's default type is used.
        viewModel.loadFirstPage();
        await(() -> viewModel.typeItems.size() == 4);
        // Picking "2022" at index 1 of the fourth filter row narrows the list to one video.
        viewModel.selectQuaternaryFilter(1, "2022");
        await(() -> viewModel.videoItems.size() == 1);

        // Tapping the fourth type switches to type 4, 动漫. The list grows back to two videos, and
        // the title drops the year, which shows that the other filters were cleared.
        viewModel.typeItems.get(3).clickCommand.execute();
        await(() -> viewModel.videoItems.size() == 2);
        assertEquals("动漫", viewModel.typeName.get());
        assertEquals(4, viewModel.videoType);
        assertEquals("动漫", viewModel.getChannelTitle());
        assertEquals("热血", viewModel.classItems.get(1).title);
    }

    @Test
    public void anEmptyNextPageEndsLoadingMore() throws Exception {
        AtomicInteger ends = new AtomicInteger();
        // observeForever needs no lifecycle owner, so the no-more-data event can be counted from a
        // plain test.
        viewModel.loadMoreNoMoreEvent.observeForever(v -> ends.incrementAndGet());
        viewModel.loadPage(true);
        await(() -> viewModel.videoItems.size() == 2);
        // loadPage(false) asks for the next page. The backend returns none, so the event fires
        // once. The two videos already loaded are kept, and the empty view stays off.
        viewModel.loadPage(false);
        await(() -> ends.get() == 1);
        assertEquals(2, viewModel.videoItems.size());
        assertFalse(viewModel.showEmpty.get());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorView() throws Exception {
        // The backend is stopped before the load so the request fails. finishRefreshEvent still
        // fires once, the error view is on, and the loading flag is cleared.
        Backend.stop();
        AtomicInteger finished = new AtomicInteger();
        viewModel.finishRefreshEvent.observeForever(v -> finished.incrementAndGet());
        viewModel.loadPage(true);
        await(() -> finished.get() == 1);
        assertTrue(viewModel.showError.get());
        assertFalse(viewModel.loading.get());
    }
}
