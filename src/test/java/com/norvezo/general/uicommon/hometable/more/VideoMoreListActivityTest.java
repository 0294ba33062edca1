/*
 * Drives the more-list screen under Robolectric against a local backend that is started fresh for
 * each test. It checks two cases: a module id the backend knows lists its videos, and a module id
 * it refuses leaves the retry text on screen. Each test builds the activity from an intent that
 * carries the title and the module id, then polls the decor view until the expected texts appear.
 */
package com.norvezo.general.uicommon.hometable.more;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.text;

import android.content.Intent;
import android.view.View;

import com.norvezo.backend.Backend;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoMoreListActivityTest {
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the backend choose a free port, and the returned port becomes the base URL.
        // The two factory resets drop any client or service built against an earlier test's
        // address.
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aModulesMoreListShowsItsVideos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMoreListActivity.class)
                .putExtra("videoTitle", "最新上线").putExtra("videoModuleId", 4);
        VideoMoreListActivity activity = Robolectric.buildActivity(VideoMoreListActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        await(() -> text(screen, "最新上线") != null && text(screen, "青石巷") != null && text(screen, "夏夜追风") != null);
    }

    @Test
    public void aModuleTheServerRefusesShowsTheRetryText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMoreListActivity.class)
                .putExtra("videoTitle", "最新上线").putExtra("videoModuleId", 999);
        View screen = Robolectric.buildActivity(VideoMoreListActivity.class, intent).setup().get().getWindow().getDecorView();
        await(() -> text(screen, "加载失败，点击重试") != null);
    }
}
