/*
 * Opens the detail screen for catalog video 101 the way a list tap does, then checks the title,
 * the uploader entry, the episode list, and that playback of the first episode starts and is never
 * stopped. The activity is only created at first, so a callback on the view model's playState can
 * be registered before start and resume trigger playback. Each change records the state together
 * with the player's URL at that moment. The player is read by reflection from a private field, and
 * polling advances the main looper in 10 ms steps for up to 15 s of wall time.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.backend.Backend;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.JumpUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        VideoLookHistoryDao.getInstance().clearHistory(); // the store outlives a test
    }

    @After
    public void tearDown() {
        // screen stays null if a test fails before building it, so teardown must check for that.
        if (screen != null) screen.pause().stop().destroy();
        Backend.stop();
    }

    @Test
    public void catalogVideoShowsTitleAndEpisodesAndKeepsPlayingFirstEpisode() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // JumpUtil.jump starts its intent from a plain activity. getNextStartedActivity hands that
        // same intent to the real screen, so the extras match a real navigation.
        JumpUtil.jump(list, 1, "101", "");
        screen = Robolectric.buildActivity(VideoPlayDetailActivity.class, shadowOf(list).getNextStartedActivity()).create();
        VideoPlayDetailActivity activity = screen.get();
        VideoPlayDetailViewModel viewModel = new ViewModelProvider(activity).get(VideoPlayDetailViewModel.class);
        java.lang.reflect.Field field = VideoPlayDetailActivity.class.getDeclaredField("videoPlayer");
        field.setAccessible(true);
        VideoPlayer player = (VideoPlayer) field.get(activity);
        List<String> started = new ArrayList<>(); // play state and episode at each change: the playback (instant here) moves on
        viewModel.playState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                started.add(viewModel.playState.get() + " " + player.getPlayUrl());
            }
        });
        // The lifecycle is finished only after the callback is registered, so the first play state
        // change is recorded.
        screen.start().postCreate(null).resume().visible();
        long end = System.currentTimeMillis() + 15000;
        // The loop ends once a state change has been seen and four episode rows exist, or when the
        // deadline passes; the asserts then fail if either condition is missing.
        while ((started.isEmpty() || viewModel.tvItems.size() < 4) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        ActivityVideoPlayDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Flushes pending data binding so the views reflect the view model before they are read.
        binding.executePendingBindings();
        assertEquals("长河落日", ((TextView) binding.detailTopView.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, binding.detailTopView.getChildAt(2).getVisibility()); // no uploader, no entry
        RecyclerView.Adapter<?> episodes = binding.tvRecyclerView.getAdapter();
        assertEquals(4, episodes.getItemCount());
        assertEquals("第1集", viewModel.tvItems.get(0).titleText.get());
        Uri url = Uri.parse(started.get(0).substring(2));
        assertEquals("/media/10101.wav", url.getPath());
        // The media address must carry a non-empty ck query parameter.
        assertTrue(url.getQueryParameter("ck").length() > 0);
        assertTrue(player.getPlayer().getPlayWhenReady());
        assertEquals("2", started.get(0).substring(0, 1)); // started, and not stopped: the listed duration fits the media
        // State 1 must never have been recorded; started.toString() is the failure message, so
        // every record is printed.
        assertFalse(started.toString(), started.stream().anyMatch(state -> state.startsWith("1 ")));
    }
}
