/*
 * Hosts CategoryFragment in a plain AppCompatActivity against the local backend and drives it by
 * the text it shows. The first list holds 远方的灯塔 next to a 电视剧 filter. Tapping that filter swaps
 * the list for 长河落日. Selecting the second tab shows the topic 合家欢 with its count text, 共4部影片.
 */
package com.norvezo.general.uicommon.channeltable;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.find;
import static com.norvezo.general.uicommon.UiWait.text;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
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
public class CategoryFragmentTest {
    @Before
    public void setUp() throws Exception {
        // The base URL must be set before the client and service are rebuilt, so that they point
        // at the backend just started.
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theCategoryPageFiltersVideosAndTheTopicPageListsTopics() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryFragment category = new CategoryFragment();
        // commitNow attaches the fragment at once, so getView is not null when the wait starts
        // reading it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, category).commitNow();
        // text matches only views that are shown, so the wait ends once both labels are on screen.
        await(() -> text(category.getView(), "远方的灯塔") != null && text(category.getView(), "电视剧") != null);

        text(category.getView(), "电视剧").performClick();
        await(() -> text(category.getView(), "长河落日") != null && text(category.getView(), "远方的灯塔") == null);

        // The first material TabLayout in tree order is the one whose second tab opens the topic
        // page.
        find(category.getView(), TabLayout.class).getTabAt(1).select();
        await(() -> text(category.getView(), "合家欢") != null && text(category.getView(), "共4部影片") != null);
    }
}
