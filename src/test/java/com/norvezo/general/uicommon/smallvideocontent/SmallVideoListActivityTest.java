/*
 * Plays short dramas in the list activity against a local backend. The tests cover a drama's
 * episode pages, opening a drama from the home list, switching episode through the picker and
 * reopening from history. They also cover two gated dramas: one needs a phone number with an SMS
 * code and one needs a slide check in a WebView. Playback is observed through reflection: the
 * activity's private player field and the base view's URL field are read whenever the player
 * reaches the playing state. The history store and the clicks remembered by the wait helper are
 * reset around each test.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.norvezo.general.uicommon.UiWait.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.backend.Backend;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.databinding.ActivitySmallVideoListNewBinding;
import com.norvezo.general.exo.ExoVideoView;
import com.norvezo.general.uicommon.UiWait;
import com.norvezo.general.uicommon.hometable.HomePageFragment;
import com.norvezo.general.uicommon.mine.HistoryActivity;
import com.norvezo.general.uicommon.mine.HistoryItemViewModel;
import com.norvezo.general.uicommon.mine.HistoryViewModel;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoListActivityTest {
    /**
     * Holds the activity a test leaves running so that teardown can pause, stop and destroy it. A
     * test that tears the activity down itself sets this to null.
     */
    private ActivityController<SmallVideoListActivity> screen;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        VideoLookHistoryDao.getInstance().clearHistory(); // the store outlives a test
        UiWait.forgetClicks();
    }

    @After
    public void tearDown() throws Exception {
        // The activity and its player are shut down before the backend stops.
        if (screen != null) screen.pause().stop().destroy();
        Backend.stop();
        UiWait.forgetClicks();
    }

    @Test
    public void theDramasEpisodesArePagesAndTheFirstGetsItsAddress() throws Exception {
        // Drama 101 is expected to give four episode pages. The first page's title appears once
        // its data arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoListActivity.class).putExtra("id", 101);
        screen = Robolectric.buildActivity(SmallVideoListActivity.class, intent).setup();
        SmallVideoListActivity activity = screen.get();
        RecyclerView pages = find(activity.getWindow().getDecorView(), RecyclerView.class);
        await(() -> text(activity.getWindow().getDecorView(), "长河落日 第1集") != null);
        assertEquals(4, pages.getAdapter().getItemCount());
    }

    /**
     * Polls up to 250 rounds, advancing the main looper clock by 20 ms each time so that delayed
     * posts also run. It then climbs from the matched text to the nearest ancestor with a click
     * listener, because the label itself may not be clickable.
     */
    private static void tap(View root, String text) throws InterruptedException {
        for (int i = 0; i < 250 && text(root, text) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View view = text(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Steps the clock (the player's too) until done. */
    private static void step(BooleanSupplier done) throws InterruptedException {
        // Each of up to 500 rounds sleeps 5 ms of real time and advances 10 ms of looper time, so
        // about 5 seconds of looper time pass before the final assert.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aShortDramaFromAHomeListPlaysSwitchesEpisodesAndOpensAgainFromHistory() throws Exception {
        // The home page fragment sits in a bare activity. Tapping the drama title starts the list
        // activity, whose intent is then used to build it.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        tap(home.getWindow().getDecorView(), "宫墙短歌");
        Intent drama = shadowOf(home).getNextStartedActivity();
        assertEquals(SmallVideoListActivity.class.getName(), drama.getComponent().getClassName());

        // The activity is only created here, so the listener is attached before start and resume
        // begin playback.
        screen = Robolectric.buildActivity(SmallVideoListActivity.class, drama).create();
        java.lang.reflect.Field field = SmallVideoListActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        ExoVideoView player = (ExoVideoView) field.get(screen.get());
        // mUrl holds the address the player is playing.
        java.lang.reflect.Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        List<String> played = new ArrayList<>(); // each address as it starts playing (playback here is instant)
        player.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // Only the playing state is recorded. The pause tap after the first address keeps
                // episode 1 from running on into the next, so the second address comes from the
                // picker.
                if (state != BaseVideoView.STATE_PLAYING) return;
                try {
                    played.add((String) url.get(player));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                if (played.size() == 1) screen.get().findViewById(R.id.rl_click_top).performClick(); // the viewer taps: pause
            }
        });
        screen.start().postCreate(null).resume().visible();
        step(() -> !played.isEmpty());
        // The first address must be the first episode's media file.
        assertTrue(played.get(0), played.get(0).contains("/media/50101.wav"));
        // The episode picker opens as a popup window, so the tap searches the application's latest
        // popup content and not the activity.
        tap(screen.get().getWindow().getDecorView(), "选集");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "第3集");
        // The test waits until a second address plays and the position has moved past 0, so that
        // episode 3 has really started before teardown.
        step(() -> played.size() >= 2 && player.getCurrentPosition() > 0);
        assertTrue(played.get(1), played.get(1).contains("/media/50103.wav"));
        // The activity is torn down so that the history screen built next reads the last episode
        // watched.
        screen.pause().stop().destroy();
        screen = null;

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The newest history row is episode 3 of the drama. Its play command reopens the list
        // activity with the drama id 501.
        HistoryItemViewModel watched = new ViewModelProvider(history).get(HistoryViewModel.class).historyItems.get(0);
        assertEquals("宫墙短歌 第3集", watched.entry.getName());
        watched.playCommand.execute();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(SmallVideoListActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(501, again.getIntExtra("id", 0));
    }

    /** Each address as it starts playing (playback here is instant, so the next episode soon follows). */
    private List<String> recordPlays() throws ReflectiveOperationException {
        // Uses the same reflection as the earlier test but records every playing state with no
        // pause, so more addresses can follow quickly; callers read only the first one. screen
        // must already be set.
        java.lang.reflect.Field field = SmallVideoListActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        ExoVideoView player = (ExoVideoView) field.get(screen.get());
        java.lang.reflect.Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        List<String> played = new ArrayList<>();
        player.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                try {
                    if (state == BaseVideoView.STATE_PLAYING) played.add((String) url.get(player));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        });
        return played;
    }

    @Test
    public void aShortDramaThatAsksForThePhoneRefusesAnEmptyPhoneAndAWrongCodeAndPlaysWithTheSmsCode() throws Exception {
        screen = Robolectric.buildActivity(SmallVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmallVideoListActivity.class).putExtra("id", 502)).setup();
        // The content view's first child is the root of the data-binding layout, so getBinding
        // returns its binding.
        ActivitySmallVideoListNewBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0));
        await(binding.etPhone::isShown);
        // Asking for a code with an empty phone field gives the empty-phone toast.
        binding.tvGetCode.performClick();
        await(() -> "手机号不能为空".equals(ShadowToast.getTextOfLatestToast()));

        binding.etPhone.setText("13800001234");
        // The code this call returns is dropped and a fixed code is typed instead. The server
        // rejects it and the phone form stays shown.
        UiWait.smsCode(binding.tvGetCode, "13800001234");
        binding.etCode.setText("000000");
        binding.btnSubmit.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(binding.etPhone.isShown());

        binding.etPhone.setText("13800001234"); // the refused form starts again
        // A fresh code is requested and used this time. Submitting it starts the drama's first
        // episode and hides the phone form.
        binding.etCode.setText(UiWait.smsCode(binding.tvGetCode, "13800001234"));
        List<String> played = recordPlays();
        binding.btnSubmit.performClick();
        step(() -> !played.isEmpty());
        assertTrue(played.get(0), played.get(0).contains("/media/50201.wav"));
        assertFalse(binding.etPhone.isShown());
    }

    @Test
    public void aShortDramaThatAsksForTheSlideCheckListsAndPlaysWithTheSetItsPageIssued() throws Exception {
        screen = Robolectric.buildActivity(SmallVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmallVideoListActivity.class).putExtra("id", 503)).setup();
        WebView page = screen.get().findViewById(R.id.wb_verify);
        // The test waits for the check page to be shown with a URL loaded, and the URL must end
        // with the slide path.
        await(() -> page.isShown() && shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/verify/slide"));
        // The page's JavaScript interface is fetched from the shadow by name and called directly,
        // the way the page would call it. It is passed the set that the wait helper derives from
        // the loaded URL.
        SmallVideoListActivity.SlideVerifyBridge bridge =
                (SmallVideoListActivity.SlideVerifyBridge) shadowOf(page).getJavascriptInterface("SlideVerifyJsInterface");
        List<String> played = recordPlays();
        bridge.getSlideVerifyData(UiWait.slidePageSet(shadowOf(page).getLastLoadedUrl()));
        step(() -> !played.isEmpty());
        assertTrue(played.get(0), played.get(0).contains("/media/50301.wav"));
        RecyclerView pages = find(screen.get().getWindow().getDecorView(), RecyclerView.class);
        // After the check passes, the first episode plays, the drama has two episode pages and the
        // check page is hidden.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertFalse(page.isShown());
    }
}
