package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import com.ddgu.mcooing.dky.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.databinding.DialogAderrorCodeBinding;
import com.norvezo.general.databinding.DialogClingOpenFloatBinding;
import com.norvezo.general.databinding.PopLayoutVideoCommentItemBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.ExtraListEntry;
import com.norvezo.general.entity.HeaderJsonEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoShareDataEntry;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.entity.table.VideoSkipEntry;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.util.adset.InterstitialAdLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.TimeUtils;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.videodata.VideoDataSource;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.BarrageHorizonalDialog;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.ClingDevicePopup;
import com.norvezo.general.widgets.dialog.CommentDialog;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;
import com.norvezo.general.widgets.dialog.ShareDialog;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.DownloadDialog;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.CollectionPopup;
import com.norvezo.general.widgets.dialog.InfoPopup;
import com.norvezo.general.widgets.dialog.DanmuSettingPopup;
import com.norvezo.general.widgets.dialog.SpeedDialog;
import com.norvezo.general.widgets.dialog.TvDownloadPopup;
import com.norvezo.general.widgets.dialog.BottomPopup;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.AdPopup;
import com.norvezo.general.widgets.dialog.VideoDetailPopup;
import com.norvezo.general.widgets.dialog.EpisodeListPopup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.OooOO0;
import master.flame.danmaku.danmaku.model.OooO0o;
import master.flame.danmaku.danmaku.model.OooOo;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.Oooo000;

import vpmodule.ys.library.listener.PlayerStateListener;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.whole.PlayerEngine;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements
        View.OnClickListener{

    private VideoPlayer videoPlayer;
    private RecommandVideosEntity videoEntity;
    private VideoDetailPopup videoDetailPopup;
    private DownloadDialog downloadDialog;
    private BottomPopup bottomPopup;
    private ExtraListPopup extraListPopup;
    private AdPopup adPopup;
    private TvDownloadPopup tvDownloadPopup;
    private SharePopup sharePopup;
    private InfoPopup infoPopup;
    private EpisodeListPopup episodeListPopup;
    private SpeedDialog speedDialog;
    private VideoDownloadPopup videoDownloadPopup;
    private VarietyDownloadPopup varietyDownloadPopup;
    private EpisodePopup episodePopup;
    private CommentDialog commentDialog;
    private DanmuSettingPopup danmuSettingPopup;
    private BarrageDialog barrageDialog;
    private ShareDialog shareDialog;
    private RelativeLayout errorLayout;
    private int castTime;
    private Dialog loadingDialog;
    private BarrageHorizonalDialog barrageHorizontalDialog;
    private int videoId;
    private VideoSkipEntry skipEntry;
    private VideoLookHistoryEntry lookHistory;
    private RelativeLayout emptyLayout;
    private RelativeLayout landscapeHeader;
    private ImageView backIcon;
    private ImageView episodeButton;
    private ImageView lockIcon;
    private ImageView fullscreenIcon;
    private ImageView fastForwardIcon;
    private ImageView danmakuIcon;
    private ImageView castIcon;
    private ImageView cornerImage;
    private ProgressBar brightnessProgress;
    private ProgressBar audioProgress;
    private ImageView landscapeLockIcon;
    private TextView hintView;
    private TextView titleText;
    private TextView timeText;
    private TextView countText;
    private RelativeLayout adContainer;
    private RelativeLayout bottomBar;
    private AppCompatTextView sourceText;
    private  AppCompatTextView speedText;
    private Dialog tipDialog;
    private Dialog crashDialog;
    public RecommandVideosEntity currentVideo;
    private DanmakuContext danmakuContext;
    private OooOO0 danmakuView;
    private TextView adHintView;
    private master.flame.danmaku.danmaku.parser.OooO00o danmakuParser;
    AdInfoDetailEntry adInfo;
    private TextView castDeviceName;
    private TextView castStateText;
    private LinearLayout lelinkCloseLayout;
    private BroadcastReceiver mediaControlReceiver;
    public HeaderJsonEntry headerInfo;
    private ImageView coverImage;
    private WebView webView;
    private AudioManager audioManager;
    private CommentListAdapter commentAdapter;
    private TvAndComicAdapter tvAdapter;
    private PopLayoutVideoCommentItemBinding commentItemBinding;
    private VarietyAdapter varietyAdapter;
    private CollectionPopup collectionPopup;
    private VideoShareDataEntry shareData;
    private AppCompatTextView pipHintText;
    private PopupWindow popupWindow;
    private AdCountdownPopup adCountdownPopup;
    private AppCompatCheckBox checkBox;
    private List<VideoBean> videoList = new ArrayList<>();//所有分集的视频列表
    private int selectedIndex = -1;//选中的某一集的角标
    private int currentIndex = 0;
    private boolean collectionLoaded = false;
    private long startTime = System.currentTimeMillis();
    private RewardVideoAd csjRewardAd = null;
    private NativeExpressAdLoader gdtAdLoader = null;
    private FlowAdLoader adSetAd = null;
    private boolean adPlaying = false;
    private BannerAdLoader csjBannerAd = null;
    private RewardVideoLoader gdtRewardAd = null;
    private InterstitialAdLoader adSetInterstitial = null;
    private RewardAdLoader adSetReward = null;
    private IntervalTimer adTimer = null;
    private IntervalTimer adTimer2 = null;
    private DialogAderrorCodeBinding adErrorBinding = null;
    private DialogClingOpenFloatBinding clingFloatBinding = null;
    private boolean adLoadFailed = false;
    private boolean adShown = false;
    public boolean autoPlay = true;
    public int currentPage = 0;
    private PictureInPictureParams.Builder pipParamsBuilder = null;
    VideoDataSource videoDataSource = new VideoDataSource(this, null);
    PlayerEngine playerEngine = new PlayerEngine(BaseApplication.OooO00o(),
            videoDataSource);
    public List<M3U8JsonEntry> m3u8Entries = new ArrayList<>();
    public long lastPosition = 0L;
    public String currentPlayUrl = "";
    private long lastTickTime = 0L;
    private long adLimitMillis = AppPreferences.getReloadCount() * 1000;
    private boolean needsRefresh = false;
    public boolean pausedByUser = false;
    private Handler handler = new Handler();
    private ClingDeviceDialog clingDeviceDialog = null;
    private ClingDevicePopup clingDevicePopup = null;
    private boolean castDialogShown = false;

    private void addDanmaku(boolean isLive, String text, long time, int type) {
        if (danmakuContext != null) {
            OooO0o danmaku = danmakuContext.OooOOoo.OooO0O0(1);
            if (danmaku != null && danmakuView != null) {
                danmaku.OooO0o0 = new HashMap<>(16);
                danmaku.OooO0OO_3 = text;
                danmaku.OooOOO0 = 5;

                danmaku.OooOOO = 0;
                danmaku.OooOoO0 = isLive;
                danmaku.OooOoOO(time);
                danmaku.OooOO0O = (danmakuParser.OooO0O0().OooO() - 0.6f) * 15;
                if (type == 2) {
                    //蓝色
                    danmaku.OooO0o = Color.parseColor("#2d72ee");
                } else
                    danmaku.OooO0o = Color.WHITE;

                danmakuView.OooO00o(danmaku);
            }
        }
    }

    public static master.flame.danmaku.danmaku.parser.OooO00o createDanmakuParser() {

        return new master.flame.danmaku.danmaku.parser.OooO00o() {
            @Override
            protected OooOo OooO0o0() {
                return new master.flame.danmaku.danmaku.model.android.OooO();
            }
        };
    }

    private void bindVideo(RecommandVideosEntity array) {
        int showAd = AppPreferences.getAdTop();
        if (showAd == 1) {
            findViewById(R.id.video_top_ad).setVisibility(View.VISIBLE);
        }else if (array.getHide_ad() == 1) {
            findViewById(R.id.video_top_ad).setVisibility(View.VISIBLE);
        }
        viewModel.showVideoTags(array.getType_pid(), array.getVod_tag(), array.getVod_area());
        viewModel.requestVideoData(videoId);

        if (array.getVod_collection() != null && array.getVod_collection().size() > 0) {
            videoList = array.getVod_collection();
            if (videoList.size() > 0) {
                if (array.getExtra_list() != null && array.getExtra_list().size() > 0) {
                    viewModel.playButtonVisibility.set(true);
                    for (int i = 0; i < array.getExtra_list().size(); i++) {//找出视频所在的角标
                        ExtraListEntry extra = array.getExtra_list().get(i);
                        if (videoId == extra.getId()) {
                            viewModel.currentEpisode.set(i);
                            viewModel.showExtraList(array.getExtra_list(), i);
                        }
                    }
                } else {
                    viewModel.playButtonVisibility.set(false);
                }

                switch (array.getType_pid()) {
                    case 1:
                    case 2:
                    case 4:
                    case 31:
                        viewModel.titleVisibility.set(true);
                        viewModel.tvVisibility.set(false);

                        if (lookHistory != null) {
                            currentIndex = lookHistory.getCurrent();
                            if (currentIndex >= videoList.size()) {//角标值比集数大时取最后一集
                                currentIndex = videoList.size() - 1;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showEpisodes(videoList, lookHistory.getCurrent());
                            videoPlayer.seekTo(lookHistory.getContentPosition());
                        } else {
                            if (selectedIndex >= 0) {
                                currentIndex = selectedIndex;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showEpisodes(videoList, currentIndex);
                        }

                        ((ActivityVideoPlayDetailBinding) binding).videoPlayerView.setTitle(array.getVod_name() + " " + videoList.get(currentIndex).getTitle());

                        break;
                    case 3:
                        viewModel.tvVisibility.set(true);
                        viewModel.titleVisibility.set(false);
                        if (lookHistory != null) {
                            currentIndex = lookHistory.getCurrent();
                            if (currentIndex >= videoList.size()) {//角标值比集数大时取最后一集
                                currentIndex = videoList.size() - 1;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showTvEpisodes(videoList, lookHistory.getCurrent(), array.getVod_pic());
                            videoPlayer.seekTo(lookHistory.getContentPosition());//上次观看到的位置
                        } else {
                            if (selectedIndex >= 0) {
                                currentIndex = selectedIndex;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showTvEpisodes(videoList, currentIndex, array.getVod_pic());
                        }

                        ((ActivityVideoPlayDetailBinding) binding).videoPlayerView.setTitle(array.getVod_name() + " " + videoList.get(currentIndex).getTitle());
                        break;

                    default:
                        viewModel.tvVisibility.set(false);
                        viewModel.titleVisibility.set(false);
                        break;
                }

            }

            if (!collectionLoaded) {
                viewModel.loadCollections(videoId, castTime);
                collectionLoaded = true;
            }

            viewModel.refreshVideoState(true, videoId);
            //本地时间与服务器时间相差超过30秒
            if (Math.abs((System.currentTimeMillis() / 1000) - array.getServer_time()) > 30){
                showTimeChangeDialog();
            }else {
                reportPlayEvent(1);
            }

            videoPlayer.setPlayerStateListener(new PlayerStateListener() {

                @Override
                public void onPlayStart(long contentPositionMs) {
                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("tester", "开始播放");
                    if (viewModel.playState.get() == 0) {
                        viewModel.playState.set(2);
                        if (m3u8Entries.get(viewModel.sourceIndex.get()).getType() == 3
                                && !Oooo000.OooO00o(videoList.get(currentIndex).getDuration())) {
                                long total = (long) TimeUtils.durationToSeconds(videoList.get(currentIndex).getDuration());
                                if (videoPlayer.getDuration() > 0) {
                                    if (total - videoPlayer.getDuration() / 1000 > 180) {//实际时长比标注时长短三分钟以上
                                        viewModel.playState.set(1);
                                        videoPlayer.stop();
                                        needsRefresh = true;
                                        ((ActivityVideoPlayDetailBinding) binding).videoPlayerView.switchSource(0);
                                    }
                                }
                        }

                    }
                    if (danmakuView != null) {
                        if (pausedByUser) {
                            pausedByUser = false;
                            return;
                        }
                    }
                    if (danmakuView != null && contentPositionMs >= 0) {

                        danmakuView.OooO0OO(contentPositionMs);
                    }
                }

                @Override
                public void onLoadingChanged() {
                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("tester", "onLoadingChanged");
                }

                @Override
                public void onPlayingChanged(boolean playWhenReady) {
                    if (danmakuView != null) {
                        if (playWhenReady) {
                            danmakuView.toggle();
                        } else {
                            pausedByUser = true;
                            danmakuView.pause();
                        }
                    }

                }

                @Override
                public void onPlayEnd() {
                    if (videoList.size() > 0 && currentIndex == videoList.size() -1) {
                        //列表播放完毕了
                        return;
                    }
                    playNextEpisode();

                }

                @Override
                public void onPlayerError(@Nullable ExoPlaybackException error) {
                    if (NetworkUtil.isNetworkAvailable(VideoPlayDetailActivity.this)) {
                        if (error.type == 0) {
                            if (error.getSourceException().getMessage().contains("403")) {
                                showPlayError(false, true, "");
                                needsRefresh = true;
                                if (adTimer2 != null) {
                                    adTimer2.cancel();
                                    adTimer2 = null;
                                }
                            } else {
                                showPlayError(true, true, error.getSourceException().getMessage());
                                needsRefresh = false;
                            }
                            viewModel.reportPlayError(3,
                                    m3u8Entries.get(viewModel.sourceIndex.get()).getType() + "--" + currentPlayUrl,
                                    error.getMessage(), videoId, castTime, videoPlayer.getCurrentPosition() / 1000 + "",
                                    videoPlayer.getPlaybackInfo());
                        } else {
                            showPlayError(true, true, error.getMessage());
                            needsRefresh = false;
                        }
                    } else {
                        showPlayError(true, false, error.getMessage());
                        needsRefresh = false;
                    }

                }
            });
            ((ActivityVideoPlayDetailBinding) binding).videoPlayerView.getPlaybackControlView().addUpdateProgressListener(new vpmodule.ys.library.utils.PlayerUtils.UpdateProgressListener() {
                @Override
                public void onProgressUpdate(long position, long bufferedPosition, long duration) {
                    if (skipEntry != null && skipEntry.getProgress_end() > 5
                            && adShown) {
                        if (duration <= 50) return;
                        //剩余时间到达片尾跳过点时播放下一集
                        long currentSecond = (duration - position) / 1000;
                        if (currentSecond == skipEntry.getProgress_end()
                                || currentSecond == skipEntry.getProgress_end() - 1) {
                            if (videoPlayer.isPlaying()) {
                                adShown = false;
                                playNextEpisode();
                            }
                        }
                    }
                }
            });
        }
    }

}
