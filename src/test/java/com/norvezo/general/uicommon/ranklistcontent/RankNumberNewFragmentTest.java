/*
 * Hosts the rank fragments in a bare AppCompatActivity against a local backend. One test waits
 * until the tab titles and the first ranked video with its episode text show. The other clicks the
 * movie row of the rank page and checks that the view pager moved to index 1.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.find;
import static com.norvezo.general.uicommon.UiWait.text;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;

import com.norvezo.backend.Backend;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankNumberNewFragmentTest {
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
    public void eachRankTopicIsATabOfRankedVideos() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankNumberNewFragment rank = new RankNumberNewFragment();
        // commitNow attaches the fragment synchronously, so getView is not null when the waits
        // begin.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        await(() -> text(rank.getView(), "热播榜") != null && text(rank.getView(), "高分榜") != null
                && text(rank.getView(), "星河少年") != null && text(rank.getView(), "3集全") != null);
    }

    @Test
    public void theMovieRowOfTheRankPageTurnsToItsOwnList() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankFragment rank = new RankFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        // The pager index is read right after the click with no idling, so the switch happens
        // within the click itself.
        rank.getView().findViewById(R.id.rl_movie).performClick();
        assertEquals(1, find(rank.getView(), ViewPager.class).getCurrentItem());
    }
}
