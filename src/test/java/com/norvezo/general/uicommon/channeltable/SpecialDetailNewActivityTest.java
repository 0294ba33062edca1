/*
 * Opens the topic detail screen for topic id 3 against the local backend. It waits until the
 * topic's title 合家欢, its description line and one of its videos, 小狐狸历险记, are all on screen.
 */
package com.norvezo.general.uicommon.channeltable;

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
public class SpecialDetailNewActivityTest {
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
    public void aTopicShowsItsHeaderAndVideos() throws Exception {
        // The id extra selects which topic the screen requests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialDetailNewActivity.class).putExtra("id", 3);
        SpecialDetailNewActivity activity = Robolectric.buildActivity(SpecialDetailNewActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // text matches only views that are shown, so this waits until the header and the video
        // list are both filled. If they are still missing after all retries, UiWait.await fails
        // with its final assertion.
        await(() -> text(screen, "合家欢") != null && text(screen, "适合全家一起看") != null && text(screen, "小狐狸历险记") != null);
    }
}
