/*
 * Launches the short-video main activity against a local backend. The first test waits for the
 * feed's first title and a player view, then taps the mine tab and finds its login prompt and its
 * fragment by tag. The second test reads the feed count and fetches the feed fragment's view
 * model. It then asks for more, and after the load-end event checks that the count is unchanged.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.find;
import static com.norvezo.general.uicommon.UiWait.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.backend.Backend;
import com.norvezo.general.exo.ExoVideoView;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainSmallVideoActivityTest {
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

    @Test
    public void theFeedPlaysTheShortVideosAndTheMineTabOpens() throws Exception {
        MainSmallVideoActivity activity = Robolectric.buildActivity(MainSmallVideoActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        await(() -> text(screen, "三十秒看完一场山雨") != null && find(screen, ExoVideoView.class) != null);

        // The tab switch is checked both by the login prompt appearing and by the tagged fragment
        // being present.
        text(screen, "我的").performClick();
        await(() -> text(screen, "登录/注册") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MineSmallVideoFragment"));
    }

    @Test
    public void loadingMoreAsksForTheNextPageInsteadOfTheFirstAgain() throws Exception {
        MainSmallVideoActivity activity = Robolectric.buildActivity(MainSmallVideoActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        await(() -> text(screen, "三十秒看完一场山雨") != null);
        RecyclerView feed = find(screen, RecyclerView.class);
        int shown = feed.getAdapter().getItemCount();

        // Using the fragment as the ViewModelProvider owner returns the instance that fragment
        // already uses, not a new one.
        SmallVideoViewModel viewModel = new ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentByTag("SmallVideoFragment")).get(SmallVideoViewModel.class);
        AtomicInteger ends = new AtomicInteger();
        viewModel.loadEndEvent.observeForever(v -> ends.incrementAndGet());
        // false asks for the next page. A count unchanged after the end event is how the test
        // tells that the first page was not fetched and added again.
        viewModel.requestVideos(false, new ArrayList<>());
        await(() -> ends.get() == 1);
        assertEquals(shown, feed.getAdapter().getItemCount());
    }
}
