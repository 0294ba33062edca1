/*
 * Launches ChannelFragment as an activity with video_type 3 against the local backend. It waits
 * for the first videos and a 台湾 filter, then taps that filter and waits for the list to change to
 * that filter's videos.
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
public class ChannelFragmentTest {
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
    public void aChannelOpensOnItsTypesVideos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelFragment.class).putExtra("video_type", 3);
        ChannelFragment activity = Robolectric.buildActivity(ChannelFragment.class, intent).setup().get();
        // Searching from the decor view covers the whole window, not just the content frame.
        View screen = activity.getWindow().getDecorView();
        await(() -> text(screen, "周末大厨房") != null && text(screen, "台湾") != null);

        text(screen, "台湾").performClick();
        // Both conditions must hold: the old video is gone and the new one is shown. That way the
        // wait does not end on a list that is only half replaced.
        await(() -> text(screen, "周末大厨房") == null && text(screen, "歌声里的城市") != null);
    }
}
