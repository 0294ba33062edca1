package com.norvezo.general.uicommon.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.norvezo.backend.Backend;
import com.norvezo.backend.DownloadEngine;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoPlayViewModelTest {
    private final Gson gson = new Gson();
    private final OkHttpClient http = new OkHttpClient();
    private final DownloadVideoPlayViewModel viewModel =
            new DownloadVideoPlayViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());

    @After
    public void tearDown() {
        DownloadEngine.stop();
        Backend.stop();
    }

    private byte[] get(String url) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    @Test
    public void aFinishedDownloadIsPlayedFromTheLocalEngine() throws Exception {
        String media = "http://127.0.0.1:" + Backend.start(0) + "/media/101.wav";
        AppApplication.port = DownloadEngine.start(0);
        get("http://127.0.0.1:" + AppApplication.port + "/download_control?resource=101-1&type=1&url=" + URLEncoder.encode(media, "UTF-8"));
        String playUrl = viewModel.playUrl(gson.fromJson("{\"streamid\":\"101-1\"}", VideoDownloadEntity.class));
        byte[] expected = get(media), served = get(playUrl);
        for (int i = 0; i < 100 && served.length != expected.length; i++) {
            Thread.sleep(100);
            served = get(playUrl);
        }
        assertArrayEquals(expected, served);
    }

    @Test
    public void nextEpisodeFollowsTheGroupAndStopsAfterTheLast() {
        List<VideoDownloadEntity> group = Arrays.asList(gson.fromJson("{\"streamid\":\"a\"}", VideoDownloadEntity.class),
                gson.fromJson("{\"streamid\":\"b\"}", VideoDownloadEntity.class));
        VideoDownloadEntity copyOfFirst = gson.fromJson("{\"streamid\":\"a\"}", VideoDownloadEntity.class);
        assertSame(group.get(1), viewModel.nextEpisode(group, copyOfFirst));
        assertNull(viewModel.nextEpisode(group, group.get(1)));
        assertNull(viewModel.nextEpisode(null, copyOfFirst));
    }
}
