/*
 * Checks that confirming SkipSettingPopup with no setting changed stores no skip entry for video
 * 77, yet still posts one VideoSkipEvent whose skip is null.
 */
package com.norvezo.general.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.local.VideoSkipDao;
import com.norvezo.general.event.VideoSkipEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class SkipSettingPopupTest {

    @Test
    public void anUntouchedConfirmStoresNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first argument is null; 77 is the id the skip store is checked under below.
        SkipSettingPopup popup = new SkipSettingPopup(null, activity, 77);
        TestObserver<VideoSkipEvent> events = RxBus.getDefault().toObservable(VideoSkipEvent.class).test();

        popup.getContentView().findViewById(R.id.bt_sure).performClick();

        assertFalse(VideoSkipDao.getInstance().isExist(77));
        assertEquals(1, events.values().size());
        // The event is still sent, carrying a null skip rather than being left out.
        assertNull(events.values().get(0).skip);
    }
}
