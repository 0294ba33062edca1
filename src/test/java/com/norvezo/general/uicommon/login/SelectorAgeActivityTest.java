package com.norvezo.general.uicommon.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectorAgeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppPreferences.setUserToken(RepositoryProvider.getAppRepository().getInitUserDevice(new HashMap<>())
                .blockingGet().getResult().getUser_info().getToken());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aPickedAgeIsSavedAndTheSplashWillGoStraightToTheMainScreen() throws Exception {
        Intent intent = new Intent().putExtra("sex", 2);
        SelectorAgeActivity activity = Robolectric.buildActivity(SelectorAgeActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView ages = (RecyclerView) root.getChildAt(2);
        ages.measure(0, 0);
        ages.layout(0, 0, 1080, 1920);
        ages.getChildAt(0).performClick();
        root.getChildAt(3).performClick();

        ShadowActivity shadow = shadowOf(activity);
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadow.getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, AppPreferences.getSexSelected());
        MineUserInfo user = RepositoryProvider.getAppRepository().getMineUserInfo(new HashMap<>()).blockingGet().getResult();
        assertEquals(0, user.getSex());
        assertEquals("0-17", user.getBirthday());
    }
}
