package com.norvezo.general.uicommon.smallvideocontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.find;
import static org.junit.Assert.assertEquals;
import static com.norvezo.general.uicommon.UiWait.text;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
public class SmallVideoListActivityTest {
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
    public void theDramasEpisodesArePagesAndTheFirstGetsItsAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoListActivity.class).putExtra("id", 101);
        SmallVideoListActivity activity = Robolectric.buildActivity(SmallVideoListActivity.class, intent).setup().get();
        RecyclerView pages = find(activity.getWindow().getDecorView(), RecyclerView.class);
        await(() -> text(activity.getWindow().getDecorView(), "长河落日 第1集") != null);
        assertEquals(4, pages.getAdapter().getItemCount());
    }
}
