/*
 * Checks the downloads screen with a real download. A local backend serves the media, a
 * DownloadEngine started on its own port fetches it, and engine sends plain HTTP requests to that
 * engine. Once the engine reports the expected status, a matching row is written to the download
 * table. The DownloadActivity's completed list must then show it, and clicking it must open the
 * player, which shows the episode's full name.
 */
package com.norvezo.general.uicommon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvezo.backend.Backend;
import com.norvezo.backend.DownloadEngine;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private final OkHttpClient http = new OkHttpClient();

    @After
    public void tearDown() {
        // The engine is stopped before the backend that serves its media.
        DownloadEngine.stop();
        Backend.stop();
    }

    /**
     * Each round advances the main looper's clock 50 ms before sleeping 20 ms; after 250 rounds
     * the assertion fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Blocking GET against the port held in AppApplication.port; try-with-resources closes the
     * response once its body is read.
     */
    private String engine(String query) throws Exception {
        try (okhttp3.Response r = http.newCall(new Request.Builder().url("http://127.0.0.1:" + AppApplication.port + query).build()).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void aFinishedDownloadIsListedAsCompleteAndPlaysFromTheEngine() throws Exception {
        String media = "http://127.0.0.1:" + Backend.start(0) + "/media/101.wav";
        // Stored where engine reads it, so every request below goes to this engine.
        AppApplication.port = DownloadEngine.start(0);
        engine("/download_control?resource=101-1&type=1&url=" + URLEncoder.encode(media, "UTF-8"));
        // Polls the engine's download info until it contains a download_status of 4.
        await(() -> {
            try {
                return engine("/control?msg=download_info").contains("\"download_status\":4");
            } catch (Exception e) {
                // Errors while the engine is not ready count as not done, so polling continues.
                return false;
            }
        });
        // The table is cleared and one row inserted whose streamid matches the engine's resource
        // 101-1, so the list must hold exactly one item.
        VideoDownloadDao.getInstance().clearHistory();
        VideoDownloadDao.getInstance().insertHistory(new Gson().fromJson(
                "{\"streamid\":\"101-1\",\"id\":101,\"name\":\"长河落日\",\"complete_name\":\"长河落日 第1集\"}", VideoDownloadEntity.class));

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Fragment index 1 is the completed list; its RecyclerView is the first child of the root
        // view's first child.
        Fragment completed = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) completed.getView()).getChildAt(0)).getChildAt(0);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // An exact 1080 by 1920 measure and layout create the row view that is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadVideoPlayActivity.class.getName(), play.getComponent().getClassName());

        DownloadVideoPlayActivity player = Robolectric.buildActivity(DownloadVideoPlayActivity.class, play).setup().get();
        ViewGroup playerView = (ViewGroup) ((ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The time label is child 1 of the player view's last child; the wait below needs it to
        // end with /00:04.
        TextView time = (TextView) ((ViewGroup) playerView.getChildAt(playerView.getChildCount() - 1)).getChildAt(1);
        await(() -> time.getText().toString().endsWith("/00:04"));
        // Child 1 of the player view shows complete_name from the inserted row.
        assertEquals("长河落日 第1集", ((TextView) playerView.getChildAt(1)).getText().toString());
    }
}
