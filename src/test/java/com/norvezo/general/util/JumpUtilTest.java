/*
 * Maps each JumpUtil.jump type to the intent it starts, reading each in turn from the activity's
 * shadow. Type 1 opens VideoPlayDetailActivity with the id, 3 opens the link as an ACTION_VIEW
 * intent, 4 opens VideoMoreListActivity with title and module id, 7 opens
 * SpecialDetailNewActivity, and 2 starts nothing.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;
import com.norvezo.general.uicommon.hometable.more.VideoMoreListActivity;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class JumpUtilTest {

    @Test
    public void eachJumpTypeOpensItsOwnTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity started = shadowOf(activity);

        // The id is passed as a string but arrives as an int extra, so jump parses it: "12"
        // becomes 12.
        JumpUtil.jump(activity, 1, "12", "");
        Intent video = started.getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(12, video.getIntExtra("id", 0));

        JumpUtil.jump(activity, 3, "https://example.com/promo", "");
        Intent web = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/promo", web.getDataString());

        // Here the fourth argument is used, as the videoTitle extra, alongside the parsed module
        // id 5.
        JumpUtil.jump(activity, 4, "5", "Hot");
        Intent module = started.getNextStartedActivity();
        assertEquals(VideoMoreListActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("Hot", module.getStringExtra("videoTitle"));
        assertEquals(5, module.getIntExtra("videoModuleId", 0));

        JumpUtil.jump(activity, 7, "9", "");
        Intent topic = started.getNextStartedActivity();
        assertEquals(SpecialDetailNewActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(9, topic.getIntExtra("id", 0));

        // getNextStartedActivity removes each intent it returns, so null here means type 2 started
        // nothing rather than leaving an earlier intent behind.
        JumpUtil.jump(activity, 2, "9", "");
        assertNull(started.getNextStartedActivity());
    }
}
