/*
 * Checks that tapping an episode in EpisodeMenuDialog posts one IntPairEvent pairing the episode's
 * place in the full list, taken from its adPosition, with its place in the menu.
 */
package com.norvezo.general.widgets.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.IntPairEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class EpisodeMenuDialogTest {

    @Test
    public void pickingAnEpisodeReportsItsPlaceInTheFullListAndInTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoBean> shown = new Gson().fromJson("[{\"title\":\"1\"},{\"title\":\"3\"}]",
                new TypeToken<ArrayList<VideoBean>>() { }.getType());
        shown.get(0).setAdPosition(0);
        // The menu shows episodes 1 and 3 only, at full-list places 0 and 2.
        shown.get(1).setAdPosition(2);
        RecommandVideosEntity video = new Gson().fromJson("{\"vod_name\":\"v\"}", RecommandVideosEntity.class);
        EpisodeMenuDialog menu = new EpisodeMenuDialog(activity, shown, 0, video);
        TestObserver<IntPairEvent> events = RxBus.getDefault().toObservable(IntPairEvent.class).test();

        // The test expects child 2 of options to be the row for the second shown episode.
        menu.options.getChildAt(2).performClick();

        assertEquals(1, events.valueCount());
        // first is the adPosition 2, second the menu index 1.
        assertEquals(2, events.values().get(0).first);
        assertEquals(1, events.values().get(0).second);
    }
}
