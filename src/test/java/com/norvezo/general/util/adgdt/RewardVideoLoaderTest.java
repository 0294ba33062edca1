/*
 * Checks that RewardVideoLoader forwards a failed load to its listener. Built with id "1", the
 * loader's load ends with AdError.NO_AD, and once the main looper idles the recording listener
 * holds that error and nothing else.
 */
package com.norvezo.general.util.adgdt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    @Test
    public void aFailedLoadReachesTheAppListenerSoTheRewardFlowMovesOn() {
        List<String> events = new ArrayList<>();
        RewardVideoLoader loader = new RewardVideoLoader(RuntimeEnvironment.getApplication(), "1");
        // Each callback appends a tag, so the list shows which callbacks fired and in what order.
        loader.setListener(new RewardAdListener() {
            public void onVideoCached() { events.add("cached"); }
            public void onAdShow() { events.add("show"); }
            public void onADExpose() { events.add("expose"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onADClick() { events.add("click"); }
            public void onADClose() { events.add("close"); }
            public void onError(AdError error) { events.add("error " + error.getErrorCode()); }
            public void onReward() { events.add("reward"); }
        });

        // loadAD is called on the loader's rewardVideoAd field directly; idling the main looper
        // lets callbacks delivered on it run before the check.
        loader.rewardVideoAd.loadAD();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error " + AdError.NO_AD), events);
    }
}
