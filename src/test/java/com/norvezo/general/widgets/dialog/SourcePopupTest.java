/*
 * Checks that tapping the second line in SourcePopup writes that line's label into the passed
 * TextView and posts a PositionEvent with the line's index.
 */
package com.norvezo.general.widgets.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.event.PositionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class SourcePopupTest {

    @Test
    public void pickingALineLabelsThePlayerAndAsksForThatLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first line has only name and the second only zname, so the label expected for the
        // second line comes from zname.
        List<M3U8JsonEntry> lines = new Gson().fromJson("[{\"name\":\"线路1\"},{\"zname\":\"备用高清\"}]",
                new TypeToken<ArrayList<M3U8JsonEntry>>() { }.getType());
        TextView sourceLabel = new TextView(activity);
        SourcePopup popup = new SourcePopup(activity, lines, 0, sourceLabel);
        TestObserver<PositionEvent> events = RxBus.getDefault().toObservable(PositionEvent.class).test();

        // Child 1 of options is expected to be the second line's row.
        popup.options.getChildAt(1).performClick();

        assertEquals("备用高清", sourceLabel.getText().toString());
        assertEquals(1, events.values().get(0).position);
    }
}
