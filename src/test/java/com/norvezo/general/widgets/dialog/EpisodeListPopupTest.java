/*
 * Checks that after the sort toggle reverses EpisodeListPopup's three episodes, tapping the top
 * row posts one IndexEvent carrying that episode's index in the original list and marks that
 * episode, not the first, as checked.
 */
package com.norvezo.general.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.IndexEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class EpisodeListPopupTest {

    @Test
    public void pickingAnEpisodeInReversedOrderPostsItsOriginalIndexAndChecksIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoBean> episodes = new Gson().fromJson(
                "[{\"collection\":1,\"title\":\"1\"},{\"collection\":2,\"title\":\"2\"},{\"collection\":3,\"title\":\"3\"}]",
                new TypeToken<ArrayList<VideoBean>>() { }.getType());
        EpisodeListPopup popup = new EpisodeListPopup(activity, episodes, 0);
        View content = popup.getContentView();
        // The sort toggle is tapped before layout, so the rows get bound in reversed order.
        content.findViewById(R.id.ll_sort).performClick();
        content.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView list = content.findViewById(R.id.rv_list);
        // Subscribed before the tap, so the event the tap posts is recorded.
        TestObserver<IndexEvent> events = RxBus.getDefault().toObservable(IndexEvent.class).test();

        // After reversing, adapter position 0 shows collection 3, which sits at index 2 in
        // episodes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(1, events.valueCount());
        assertEquals(2, events.values().get(0).index);
        // The test expects the popup to set the flag on the very beans it was given.
        assertTrue(episodes.get(2).isCheck());
        assertEquals(false, episodes.get(0).isCheck());
    }
}
