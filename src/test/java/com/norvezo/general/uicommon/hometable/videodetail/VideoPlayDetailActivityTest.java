package com.norvezo.general.uicommon.hometable.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.backend.Backend;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vpmodule.ys.library.video.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailActivityTest {
    private ActivityController<VideoPlayDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        Backend.stop();
    }

    @Test
    public void catalogVideoShowsTitleAndEpisodesAndPlaysFirstEpisode() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtil.jump(list, 1, "101", "");
        screen = Robolectric.buildActivity(VideoPlayDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        VideoPlayDetailActivity activity = screen.get();
        VideoPlayDetailViewModel viewModel = new ViewModelProvider(activity).get(VideoPlayDetailViewModel.class);
        java.lang.reflect.Field field = VideoPlayDetailActivity.class.getDeclaredField("videoPlayer");
        field.setAccessible(true);
        VideoPlayer player = (VideoPlayer) field.get(activity);
        long end = System.currentTimeMillis() + 15000;
        while ((player.getPlayUrl().isEmpty() || viewModel.tvItems.size() < 4) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityVideoPlayDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
        assertEquals("长河落日", ((TextView) binding.detailTopView.getChildAt(0)).getText().toString());
        RecyclerView.Adapter<?> episodes = binding.tvRecyclerView.getAdapter();
        assertEquals(4, episodes.getItemCount());
        assertEquals("第1集", viewModel.tvItems.get(0).titleText.get());
        Uri url = Uri.parse(player.getPlayUrl());
        assertEquals("/media/10101.wav", url.getPath());
        assertTrue(url.getQueryParameter("ck").length() > 0);
        assertTrue(player.getPlayer().getPlayWhenReady());
    }
}
