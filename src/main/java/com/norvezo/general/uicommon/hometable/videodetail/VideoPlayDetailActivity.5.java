package com.norvezo.general.uicommon.hometable.videodetail;

import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.BooleanEvent;
import com.norvezo.general.event.BooleanPairEvent;
import com.norvezo.general.event.CastStartEvent;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.event.IndexEvent;
import com.norvezo.general.event.LoginEvent;
import com.norvezo.general.event.LogoutEvent;
import com.norvezo.general.event.NameEvent;
import com.norvezo.general.event.PositionEvent;
import com.norvezo.general.event.ReloadEvent;
import com.norvezo.general.event.ResumeEvent;
import com.norvezo.general.event.SeekEvent;
import com.norvezo.general.event.VideoDetailEvent;
import com.norvezo.general.event.VideoSkipEvent;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.widgets.dialog.BottomPopup;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.ClingDevicePopup;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.SpeedDialog;
import com.norvezo.general.widgets.dialog.TvDownloadPopup;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;

import org.fourthline.cling.model.meta.Device;

import vpmodule.ys.library.bean.PlayerEvent;
import vpmodule.ys.library.utils.BusUtils;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.whole.PlayerEngine;

/**
 * Video detail screen. It binds view-model LiveData and bus events to handlers, drives the local
 * player and hosts the device popup for casting the current episode.
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    private VideoPlayer videoPlayer;
    private RecommandVideosEntity recommendEntity;
    private ExtraListPopup extraPopup;
    private TvDownloadPopup episodePopup;
    private VideoDownloadPopup adDialog2;
    private SpeedDialog shareDialog;
    private BottomPopup bottomDialog2;
    private SharePopup moreDialog;
    private int castTime;
    private int videoId;
    public RecommandVideosEntity currentVideo;
    private TextView castStatusText;
    private TextView castDeviceName;
    private AudioManager audioManager;
    private List<VideoBean> videoList = new ArrayList<>();
    private int currentIndex = 0;
    private BannerAdLoader csjAd2 = null;
    private RewardVideoLoader gdtAd = null;
    public int currentPage = 0;
    PlayerEngine wholePlayer = new PlayerEngine(BaseApplication.getInstance(), videoDataCallback);
    private ClingDevicePopup castDialog = null;
    private boolean castDialogShown = false;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.playClick.observe(this, this::onPlayClick);
        viewModel.backClick.observe(this, this::onBackClick);
        viewModel.downloadClick.observe(this, this::onDownloadClick);
        viewModel.finishLoadMoreEvent.observe(this, this::finishLoadMore);
        viewModel.reloadClick.observe(this, this::onReloadClick);
        viewModel.retryClick.observe(this, this::onRetryClick);
        addSubscribe(RxBus.getDefault().OooO0Oo(SeekEvent.class).subscribe(this::onValueEvent));
        viewModel.episodeIndex.observe(this, this::onIndexChanged);
        viewModel.countValue.observe(this, this::onCountChanged);
        viewModel.skipClick.observe(this, this::onSkipClick);
        viewModel.moreMenuVisible().observe(this, this::showMoreMenu);
        viewModel.extraListVisible().observe(this, this::showExtraListPopup);
        viewModel.episodePopupVisible().observe(this, this::showEpisodePopup);
        viewModel.videoEntity.observe(this, this::setVideoEntity);
        viewModel.videoSelected.observe(this, this::onVideoSelected);
        viewModel.scrollTo.observe(this, this::scrollListTo);
        addSubscribe(RxBus.getDefault().OooO0Oo(IndexEvent.class).subscribe(this::onEpisodeScroll));
        addSubscribe(RxBus.getDefault().OooO0Oo(ReloadEvent.class).subscribe(this::onVideoAdLook));
        addSubscribe(RxBus.getDefault().OooO0Oo(NameEvent.class).subscribe(this::onReplyUpdated));
        viewModel.settingsClick.observe(this, this::onSettingsClick);
        viewModel.typePopupClick.observe(this, this::showTypePopup);
        viewModel.collectClick.observe(this, this::onCollectClick);
        viewModel.shareClick.observe(this, this::onShareClick);
        viewModel.collectionClick.observe(this, this::onCollectionClick);
        viewModel.firstTabClick.observe(this, this::onFirstTabClick);
        viewModel.secondTabClick.observe(this, this::onSecondTabClick);
        addSubscribe(RxBus.getDefault().OooO0Oo(VideoDetailEvent.class).subscribe(this::onLikeStateChanged));
        viewModel.viewClick.observe(this, this::onViewClick);
        viewModel.dismissPopupEvent.observe(this, this::dismissPopup);
        viewModel.detailRequest.observe(this, this::requestDetail);
        viewModel.commentClick.observe(this, this::onCommentClick);
        viewModel.commentEvent.observe(this, this::onCommentEvent);
        viewModel.replyClick.observe(this, this::onReplyClick);
        addSubscribe(RxBus.getDefault().OooO0Oo(FullscreenEvent.class).subscribe(this::onAvatarChanged));
        viewModel.barrageList.observe(this, this::onBarrageListLoaded);
        viewModel.startPlaybackEvent.observe(this, this::startPlayback);
        viewModel.castDialogVisible.observe(this, this::onRestartResult);
        viewModel.dialogToggle.observe(this, this::onDialogToggle);
        addSubscribe(RxBus.getDefault().OooO0Oo(BooleanEvent.class).subscribe(this::onBooleanEvent));
        addSubscribe(RxBus.getDefault().OooO0Oo(BooleanPairEvent.class).subscribe(this::onBooleanPair));
        addSubscribe(RxBus.getDefault().OooO0Oo(LogoutEvent.class).subscribe(this::onLogout));
        addSubscribe(RxBus.getDefault().OooO0Oo(ResumeEvent.class).subscribe(this::onResume));
        addSubscribe(RxBus.getDefault().OooO0Oo(VideoSkipEvent.class).subscribe(this::onVideoSkip));
        addSubscribe(BusUtils.getInstance().toObservable(PlayerEvent.class).subscribe(this::onPlayerEvent));
        viewModel.shareData.observe(this, this::onShareData);
        viewModel.titleChanged.observe(this, this::onTitleChanged);
        viewModel.collectionItem.observe(this, this::onCollectionItem);
        viewModel.collectionToggle.observe(this, this::onCollectionToggle);
        viewModel.castDeviceChanged.observe(this, this::onCastDeviceChanged);
        viewModel.speedChanged.observe(this, this::onSpeedChanged);
        viewModel.collectionRequest.observe(this, this::onCollectionRequest);
        viewModel.videoUrl.observe(this, this::onVideoUrl);
        addSubscribe(RxBus.getDefault().OooO0Oo(PositionEvent.class).subscribe(this::onPositionEvent));
        viewModel.recommendEvent.observe(this, this::onRecommendEntity);
        viewModel.adClick.observe(this, this::onAdClick);
        viewModel.adIndex.observe(this, this::onAdIndex);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the foreground activity reacts, so activities lower in the stack neither show the
        // network dialog nor pause their player.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }
    }

    public void showCastDialog() {
        // initLelinkViews runs once per activity instance. Later calls reuse the views it set up.
        if (!castDialogShown) {
            initLelinkViews();
            castDialogShown = true;
        }
        // Posted on every call, including repeat opens of the popup.
        RxBus.getDefault().OooO0O0(new CastStartEvent());

        // Drop any previous cast connection before picking a new device
        if (MainActivity.castController != null) {
            if (MainActivity.castDevice != null) {
                com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                MainActivity.castDevice = null;
            }
            MainActivity.castController = null;
        }

        // A new popup is built on every call and replaces the previous castDialog reference.
        castDialog = new ClingDevicePopup(this, this);
        castDialog.setOnDeviceSelected(new ClingDeviceDialog.DeviceSelectListener() {
            @Override
            public void onDeviceSelected(Device device) {
                // Picking the device already held in MainActivity.castDevice returns at once and
                // keeps the existing connection.
                if (MainActivity.castDevice != null && MainActivity.castDevice.equals(device)) return;
                // With no episodes there is no URL to send, so the selection is ignored.
                if (videoList != null && videoList.size() > 0) {
                    if (binding.playerView != null)
                        binding.playerView.setLeLinkState(0);
                    if (videoPlayer != null) videoPlayer.pause();
                    if (device != null) {
                        // castDeviceName and castStatusText are used here without null checks.
                        // They must already be assigned by the time a device can be picked.
                        castDeviceName.setText(device.OooOOO0().OooO0Oo());
                        castStatusText.setText("加载中...");
                    }
                    // The device is stored before connecting so the failure callbacks below can
                    // find it and release it.
                    MainActivity.castDevice = device;

                    MainActivity.castController = com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooO(device, new com.android.cast.dlna.dmc.control.o000oOoO() {
                        @Override
                        public void OooO00o(@NonNull Device<?, ?, ?> device) {
                            KLog.OooO0o0("dlna", "连接成功");
                            // videoList and currentIndex are read when the connection succeeds,
                            // not when the device was picked, so currentIndex must still be a
                            // valid index then. recommendEntity must be non-null. The title is the
                            // show name, a space, then the episode title, e.g. "Show" and "EP 3"
                            // give "Show EP 3".
                            MainActivity.castController.OooO0O0(videoList.get(currentIndex).getVod_url(), recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle(), new com.android.cast.dlna.dmc.control.o0OoOo0<kotlin.Unit>() {
                                @Override
                                public void onSuccess(kotlin.Unit unit) {
                                    KLog.OooO0o0("dlna", "投屏成功");
                                    // The success callback may arrive off the main thread, so the
                                    // bus post and the label update are run on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            RxBus.getDefault().OooO0O0(new LoginEvent());
                                            castStatusText.setText("投屏中");
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(@NonNull String s) {
                                    KLog.OooO0o0("dlna", "投屏失败");
                                    castStatusText.setText("投屏失败");
                                    // Same teardown as at the top of showCastDialog. Clearing both
                                    // static fields lets the next pick start a new connection
                                    // instead of matching the old device at the equality check
                                    // above.
                                    if (MainActivity.castController != null) {
                                        if (MainActivity.castDevice != null) {
                                            com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                                            MainActivity.castDevice = null;
                                        }
                                        MainActivity.castController = null;
                                    }
                                }
                            });
                        }

                        @Override
                        public void OooO0OO(@NonNull Device<?, ?, ?> device) {
                            KLog.OooO0o0("dlna", "连接失败");
                            castStatusText.setText("投屏失败");
                            // Connection failure clears the shared cast state the same way as a
                            // failed play request.
                            if (MainActivity.castController != null) {
                                if (MainActivity.castDevice != null) {
                                    com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                                    MainActivity.castDevice = null;
                                }
                                MainActivity.castController = null;
                            }
                        }

                        @Override
                        public void OooO0O0(@NonNull org.fourthline.cling.support.lastchange.OooO0O0<?> value) {
                        }
                    });
                    // Runs as soon as the connection is requested and does not wait for either
                    // callback.
                    viewModel.playVideo(videoId, castTime);
                }
            }
        });
        // Anchored to contentLayout at the right edge.
        castDialog.showAtLocation(binding.contentLayout, Gravity.RIGHT, 0, 0);
        // The listener is attached after showAtLocation, so it applies to this popup's dismissal.
        castDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (castDialog.registryListener != null) {
                    com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOoo(castDialog.registryListener);
                    // Nulled after unregistering so a later dismiss of this popup does not
                    // unregister the same listener again.
                    castDialog.registryListener = null;
                }
            }
        });
    }
}
