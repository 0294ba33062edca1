/*
 * Drives the detail screen through its side jobs against a local backend: downloading an episode
 * through the download engine, sharing, playback speed, casting to a DLNA device added by hand,
 * guess-you-like navigation, the SMS and slide verification gates, the watch-ad button and the
 * uploader entry. setUp obtains a user token through AdReporter.reportInviteCode and waits until
 * it is stored. tearDown resets the static ad config and UiWait's click state and stops both
 * servers, so no static state carries into the next test. Helpers open the screen as a list tap
 * does, wait for an address in the player, tap views by their visible text and query the engine's
 * control endpoint.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.backend.Backend;
import com.norvezo.backend.DownloadEngine;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.uicommon.UiWait;
import com.norvezo.general.uicommon.mine.upload.UploadVideoActivity;
import com.norvezo.general.uicommon.mine.upload.UploadVideoViewModel;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.JumpUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.fourthline.cling.model.meta.OooO0O0;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import vpmodule.ys.library.video.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailJobsTest {
    private ActivityController<VideoPlayDetailActivity> screen;
    private VideoPlayDetailActivity activity;
    private VideoPlayer player;
    private String backend;

    @Before
    public void setUp() throws Exception {
        backend = "http://127.0.0.1:" + Backend.start(0);
        AppPreferences.setBaseUrl(backend + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AdReporter.reportInviteCode("");
        // The tests depend on a logged-in user, so setUp blocks until reportInviteCode has stored
        // a non-empty token.
        await(() -> !AppPreferences.getUserToken().isEmpty());
        // Called in both setUp and tearDown, so each test starts with no clicks remembered by
        // UiWait.
        UiWait.forgetClicks();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        // AppApplication.adConfig is static, and one test fills it through loadSettings. Resetting
        // it to an empty entry keeps that ad setup from reaching later tests.
        AppApplication.adConfig = new AdInfoEntry();
        UiWait.forgetClicks();
        DownloadEngine.stop();
        Backend.stop();
    }

    /**
     * Runs up to 300 rounds, each advancing the looper clock 50 ms and sleeping 20 ms, which is 15
     * s of looper time. Unlike the helpers in the other files, it asserts the condition at the
     * end, so a timeout fails the test here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the detail of the video id as a list's tap does. */
    private void start(String id) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtil.jump(list, 1, id, "");
        // setup() runs the full lifecycle to resumed, unlike the stepwise build in the other
        // detail test.
        screen = Robolectric.buildActivity(VideoPlayDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        activity = screen.get();
        // The player is held in a private field with no getter, so reflection reads it.
        java.lang.reflect.Field field = VideoPlayDetailActivity.class.getDeclaredField("videoPlayer");
        field.setAccessible(true);
        player = (VideoPlayer) field.get(activity);
    }

    /**
     * Works like start, but also waits until the player has been handed a non-empty address.
     */
    private void open(String id) throws Exception {
        start(id);
        await(() -> !player.getPlayUrl().isEmpty());
    }

    /** Each episode whose address is handed to the player, from now on (here episode 1 ends at once and episode 2 follows). */
    private java.util.List<Integer> episodesHandedOn() {
        java.util.List<Integer> episodes = new java.util.ArrayList<>();
        // A null bean, which the view model emits when the server refuses an episode, is recorded
        // as 0 so the event still shows in the list.
        new ViewModelProvider(activity).get(VideoPlayDetailViewModel.class).collectionToggle
                .observeForever(event -> episodes.add(event.bean == null ? 0 : event.bean.getCollection()));
        return episodes;
    }

    private void tap(String text) throws InterruptedException {
        // Advances one second of looper time before looking up the view, so pending posts and
        // timed work run first. A text that is not shown makes performClick throw a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView view = UiWait.text(activity.getWindow().getDecorView(), text);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Takes the popup the application showed last; the assert fails early when a tap opened
        // nothing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static String engine(String query) {
        // Queries the download engine on the port stored in AppApplication.port, using a fresh
        // OkHttp client. Any failure, including an engine not yet listening, yields an empty
        // string, so polling callers simply try again.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + AppApplication.port + query).build()).execute()) {
            return r.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void tappingAnEpisodeInTheDownloadPopupDownloadsItAndRecordsIt() throws Exception {
        // The engine starts on a free port, and that port is stored where the app and the engine
        // helper read it.
        AppApplication.port = DownloadEngine.start(0);
        AppApplication.adConfig = new AdInfoEntry();
        open("101");
        tap("缓存");
        RecyclerView episodes = UiWait.find(popup(), RecyclerView.class);
        // The popup lists one row per episode, and video 101 has four.
        await(() -> episodes.getChildCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 1 is the second episode, whose resource id 10102 the engine's info must name.
        episodes.getChildAt(1).performClick();
        // Polls download_info until it names resource 10102 with the backend's media address and
        // reports download_status 4. Only then is the local record read.
        await(() -> engine("/control?msg=download_info").contains("\"resource\":\"10102\",\"url\":\"" + backend + "/media/10102.wav")
                && engine("/control?msg=download_info").contains("\"download_status\":4"));
        // The first history row is the recorded download; its complete name is the video title, a
        // space and the episode title.
        VideoDownloadEntity row = VideoDownloadDao.getInstance().queryHistory().get(0);
        assertEquals("10102", row.getStreamid());
        assertEquals("长河落日 第2集", row.getComplete_name());
    }

    @Test
    public void shareOfAChosenEpisodeHandsOnTheServersShareText() throws Exception {
        open("101");
        VideoPlayDetailViewModel viewModel = new ViewModelProvider(activity).get(VideoPlayDetailViewModel.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) UiWait.text(activity.getWindow().getDecorView(), "第2集").getParent()).performClick();
        // Share data is only set after the chosen episode's request returns, so the share tap
        // waits for it.
        await(() -> viewModel.shareData.getValue() != null);
        tap("分享");
        UiWait.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享给好友").performClick();
        // The share goes through a chooser, so the text sits in the intent passed as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Expected text: title, description and share link, separated by single spaces, with
        // invited_by set to the current user id.
        assertEquals("长河落日 一座边城里几代人的悲欢离合。 " + backend + "/share?vod_id=101&invited_by=" + AppPreferences.getUserId(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void choosingASpeedSetsThePlayersSpeed() throws Exception {
        open("101");
        activity.findViewById(R.id.rl_speed).performClick();
        UiWait.text(popup(), "1.5X").performClick();
        // A delta of 0 means the player's speed must be exactly 1.5.
        assertEquals(1.5f, player.getPlayer().getPlaybackParameters().speed, 0f);
        assertEquals("1.5X", ((TextView) activity.findViewById(R.id.tv_speed)).getText().toString());
    }

    @Test
    public void castingToAnAddedDeviceSendsTheEpisode() throws Exception {
        // Overlay permission and an active Wi-Fi connection are set up before the screen opens,
        // and with both in place the cast button must be visible.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The named device is added to the device registry before the screen opens, so it is
        // listed in the picker dialog.
        OooO0O0<Object, Object, Object> tv = new OooO0O0<>("客厅电视");
        com.android.cast.dlna.dmc.OooO0OO.OooO00o.addDevice(tv);
        open("101");
        View cast = activity.findViewById(R.id.iv_lelink_varical);
        assertEquals(View.VISIBLE, cast.getVisibility());
        cast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView devices = UiWait.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(devices).clickFirstItemContainingText("客厅电视");
        TextView status = activity.findViewById(R.id.tv_lelink_status);
        // The casting status is set asynchronously after a device is picked, so it is polled.
        await(() -> "投屏中".contentEquals(status.getText()));
        assertEquals("客厅电视", ((TextView) activity.findViewById(R.id.tv_lelink_name)).getText().toString());
        assertTrue(com.android.cast.dlna.dmc.OooO0OO.OooO00o.isConnected(tv));
    }

    @Test
    public void guessYouLikeListsAVideoOfTheSameKindAndATapOpensIt() throws Exception {
        open("201");
        VideoPlayDetailViewModel viewModel = new ViewModelProvider(activity).get(VideoPlayDetailViewModel.class);
        // Recommendations arrive after the detail loads; video 201 must be matched with 夏夜追风.
        await(() -> !viewModel.recommendItems.isEmpty());
        assertEquals("夏夜追风", viewModel.recommendItems.get(0).video.getVod_name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Running the first recommendation's command must start another detail screen with id 202
        // in its extras.
        viewModel.recommendItems.get(0).clickCommand.execute();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getExtras().getInt("id"));
    }

    @Test
    public void aVideoThatAsksForVerificationPlaysOnlyWithTheSmsCode() throws Exception {
        // Uses start rather than open, because 302 is given no address before verification and
        // open's wait for a play URL would fail.
        start("302");
        ActivityVideoPlayDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        await(binding.etPhone::isShown);
        binding.etPhone.setText("13800001234");
        // UiWait.smsCode taps the get-code view for the number and returns the code issued for it.
        String code = UiWait.smsCode(binding.tvGetCode, "13800001234");
        // A wrong code is tried first: the toast must report it and the phone form must stay
        // shown.
        binding.etCode.setText("000000");
        binding.btnSubmit.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(binding.etPhone.isShown());

        // The observer is added only now, so its first entry is the handoff after the correct
        // code, which must be episode 1.
        java.util.List<Integer> episodes = episodesHandedOn();
        binding.etCode.setText(code);
        binding.btnSubmit.performClick();
        await(() -> player.getPlayUrl().contains("/media/302"));
        assertEquals(1, (int) episodes.get(0));
        assertFalse(binding.etPhone.isShown());
    }

    @Test
    public void aVideoThatAsksForTheSlideCheckPlaysWithTheSetItsPageIssued() throws Exception {
        start("402");
        WebView page = activity.findViewById(R.id.wb_verify);
        // Waits until the page is shown and has loaded a URL, which must be the backend's slide
        // page.
        await(() -> page.isShown() && shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(backend + "/verify/slide", shadowOf(page).getLastLoadedUrl());
        VideoPlayDetailActivity.SlideVerifyJsInterface bridge =
                (VideoPlayDetailActivity.SlideVerifyJsInterface) shadowOf(page).getJavascriptInterface("SlideVerifyJsInterface");
        // Malformed JSON from the page must make the screen reload it exactly once.
        bridge.getSlideVerifyData("{not json");
        assertEquals(1, shadowOf(page).getReloadInvocations());

        java.util.List<Integer> episodes = episodesHandedOn();
        // UiWait.slidePageSet gives the set issued for the loaded page; passing it through the
        // bridge must unlock video 402.
        bridge.getSlideVerifyData(UiWait.slidePageSet(shadowOf(page).getLastLoadedUrl()));
        await(() -> player.getPlayUrl().contains("/media/402"));
        assertEquals(1, (int) episodes.get(0));
        assertFalse(page.isShown());
    }

    @Test
    public void onALaterStartTheWatchAdButtonFindsNoAdAndTheEpisodePlays() throws Exception {
        // Accepting the privacy policy and running the application's onCreate again stands for a
        // later start. loadSettings then fetches the ad config, and the wait ends once ad position
        // 4 is set.
        AppPreferences.setPrivacyPolicy(1);
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate(); // a later start: ad source 5 is ready
        AdReporter.loadSettings(false);
        await(() -> AppApplication.adConfig.getAd_position_4() != null);
        start("101");
        VideoPlayDetailViewModel viewModel = new ViewModelProvider(activity).get(VideoPlayDetailViewModel.class);
        View watchAd = activity.findViewById(R.id.iv_ad_click_player);
        await(watchAd::isShown);
        // Before the button is tapped, the play state must be 0.
        assertEquals(0, (int) viewModel.playState.get());
        await(() -> UiWait.text(activity.getWindow().getDecorView(), "播放出错") != null); // the prepare of the still empty address has failed
        watchAd.performClick();
        // Tapping watch-ad with no ad found must still start the episode, state 2, and remove the
        // error text.
        await(() -> viewModel.playState.get() == 2);
        assertEquals(null, UiWait.text(activity.getWindow().getDecorView(), "播放出错"));
    }

    @Test
    public void theUploaderEntryOpensTheUploadersVideos() throws Exception {
        open("202");
        ActivityVideoPlayDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        await(() -> UiWait.text(binding.detailTopView, "阿风的镜头") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 2 of the top view is the uploader entry, which is gone for catalog video 101 in
        // the other detail test.
        binding.detailTopView.getChildAt(2).performClick();
        Intent uploader = shadowOf(activity).getNextStartedActivity();
        assertEquals("阿风的镜头", uploader.getStringExtra("uploadNickName"));

        // The intent is fed to a real upload screen to check that it lists the uploader's two
        // videos in this order.
        UploadVideoActivity page = Robolectric.buildActivity(UploadVideoActivity.class, uploader).setup().get();
        UploadVideoViewModel videos = new ViewModelProvider(page).get(UploadVideoViewModel.class);
        await(() -> videos.items.size() == 2);
        assertEquals("夏夜追风", videos.items.get(0).entity.getVod_name());
        assertEquals("周末大厨房", videos.items.get(1).entity.getVod_name());
    }
}
