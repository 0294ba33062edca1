package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.HeaderJsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoShareDataEntry;
import com.norvezo.general.event.BooleanPairEvent;
import com.norvezo.general.event.ChildCommentEvent;
import com.norvezo.general.event.CollectEvent;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.event.IndexEvent;
import com.norvezo.general.event.NameEvent;
import com.norvezo.general.event.ReloadEvent;
import com.norvezo.general.event.VideoDetailEvent;
import com.norvezo.general.uicommon.login.LoginActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.CommentTracker;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.CollectionPopup;
import com.norvezo.general.widgets.dialog.CommentDialog;
import com.norvezo.general.widgets.dialog.DownloadDialog;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.InfoPopup;
import com.norvezo.general.widgets.dialog.ShareDialog;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.TvDownloadPopup;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.VideoDetailPopup;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.OooOO0;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;
import me.goldze.mvvmhabit.utils.Oooo000;

import vpmodule.ys.library.video.VideoPlayer;

/**
 * Description:视频详情界面
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {

    private int castTime;
    private int videoId;
    private int currentIndex = 0;

    /**
     * 详情页的实体类
     */
    private RecommandVideosEntity recommendEntity;

    /**
     * 详情页的分享的实体数据
     */
    private VideoShareDataEntry shareData;

    public RecommandVideosEntity currentVideo;

    /**
     * 视频播放器
     */
    private VideoPlayer videoPlayer;

    /**
     * Set when the activity is constructed and reset whenever an ad-look is recorded.
     */
    private long startTime = System.currentTimeMillis();


    private VideoDetailPopup moreMenu;

    private VarietyDownloadPopup infoDialog;

    private CollectionPopup collectionPopup;

    private PopupWindow popupWindow;

    private SharePopup moreDialog;

    private TvDownloadPopup episodePopup;

    private CommentDialog commentDialog;

    private BarrageDialog barrageDialog;

    private VideoDownloadPopup adDialog2;

    private ExtraListPopup extraPopup;

    private DownloadDialog adDialog;

    private InfoPopup infoPopup;

    private AdCountdownPopup castPopup;

    private ShareDialog shareDialog2;

    private Dialog crashDialog;

    /**
     * 视频简介的VideoBean的数据源
     */
    private List<VideoBean> videoList = new ArrayList<>();

    private int selectedIndex = -1;

    private OooOO0 danmakuView;

    /**
     * 详情页的头部数据
     */
    public HeaderJsonEntry headerInfo;

    private BannerAdLoader csjAd2 = null;

    private RewardVideoLoader gdtAd = null;

    private RewardAdLoader adSetBanner = null;

    private ImageView coverImage;

    private IntervalTimer adTimer = null;

    private IntervalTimer adTimer2 = null;

    private boolean adLoadFailed = false;

    public boolean autoPlay = true;

    public int currentPage = 0;

    /**
     * 刷新界面
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12.0F);
        binding.refreshLayout.setRefreshFooter(classicsFooter);
        // Pull-to-refresh does nothing here, so only loading more requests data.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading more passes false, while tab switches and requestDetail pass true.
                viewModel.loadDetail(false, videoId);
            }
        });

    }

    /**
     * Derived once at construction from the reload count in seconds, so a count of 30 gives 30000
     * ms. restartTimer rereads it so a changed preference takes effect.
     */
    private long adLimitMillis = AppPreferences.getReloadCount() * 1000;

    /**
     * Disposes any running adTimer2 first so at most one instance is held, then refreshes the
     * limit and reports event 4. The time argument is not read here.
     */
    private void restartTimer(long time) {
        if (adTimer2 != null) {
            adTimer2.dispose();
            adTimer2 = null;
        }

        adLimitMillis = AppPreferences.getReloadCount() * 1000;
        reportPlayEvent(4);
    }

    /**
     * 播放按钮
     *
     * @param o
     */
    private void onPlayClick(Void o) {
        // An ad report is sent only when the ad-show preference is exactly 2.
        if (AppPreferences.getLoadAdShow() == 2) {
            AdReporter.report(false, false);
        }

        // Depending on the check of the public system config, the video either plays directly or
        // goes through downloadVideo with empty string arguments.
        if (Oooo000.OooO00o(AppPreferences.getPublicSysConf())) {
            viewModel.playVideo();
        } else {
            // A counter below 7000 is reset before downloading; 7000 or more is left unchanged.
            // onDownloadClick resets it in every case.
            if (AppApplication.adCounter < 7000) {
                AppApplication.resetAdCounter();
            }

            viewModel.downloadVideo(videoId, "", "",
                    "", "", "", autoPlay);
        }

    }

    /**
     * 返回按钮
     *
     * @param o
     */
    private void onBackClick(Void o) {
        finish();
    }

    private void showMoreMenu(Boolean o) {
        // Built once; later calls reuse it with the entity it was first given, even after
        // setVideoEntity changes recommendEntity.
        if (moreMenu == null) {
            moreMenu = new VideoDetailPopup(this, this, recommendEntity);
        }
        moreMenu.showAsDropDown(binding.tv);
    }

    private void showExtraListPopup(Boolean o) {
        // videoList is created non-null and is not reassigned in this class.
        if (videoList != null) {
            extraPopup = new ExtraListPopup(this, viewModel, recommendEntity, videoList,
                    viewModel.playIndex.get(), recommendEntity.getExtra_list(), currentVideo);
            extraPopup.showAsDropDown(binding.tv);
        }
    }

    /**
     * 剧集列表
     */
    private void showEpisodePopup(Boolean o) {
        if (videoList != null) {
            // A non-empty extra list shows the extra popup; null or empty shows the download
            // dialog with cover, name and the current play index.
            if (recommendEntity.getExtra_list() != null && recommendEntity.getExtra_list().size() > 0) {
                extraPopup = new ExtraListPopup(this, viewModel, recommendEntity, videoList,
                        viewModel.playIndex.get(), recommendEntity.getExtra_list(), currentVideo);
                extraPopup.showAsDropDown(binding.tv);
            } else {
                adDialog = new DownloadDialog(this, videoList,
                        recommendEntity.getCoverUrl(), recommendEntity.getVod_name(), viewModel.playIndex.get());
                adDialog.showAsDropDown(binding.tv);
            }

        }
    }

    private void setVideoEntity(RecommandVideosEntity entity) {
        // The field is set before bindVideo so later handlers see the same entity.
        this.recommendEntity = entity;
        bindVideo(entity);
    }

    /**
     * The index must be inside videoList or get throws. If the cast view is visible it is hidden
     * and a CollectEvent is posted before the player is reset.
     */
    private void onVideoSelected(Integer index) {
        me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("wangyi", "打开某个视频：" + index);
        if (binding.tv.getLeLinkVisibilty()) {
            binding.tv.setLeLinkState(View.GONE);
            me.goldze.mvvmhabit.bus.OooO0O0.OooO00o().OooO0O0(new CollectEvent());
        }
        currentIndex = index;
        // castTime follows the selected item's collection value and is later used in the ad-look
        // key and the collection popup.
        castTime = videoList.get(currentIndex).getCollection();
        videoPlayer.reset();
        this.viewModel.progress.set(0);
        // The old adTimer2 is dropped so it cannot outlive the episode it was started for; event 3
        // is reported only after the reset.
        if (adTimer2 != null) {
            adTimer2.dispose();
            adTimer2 = null;
        }

        binding.tv.OooOoOO(0);
        reportPlayEvent(3);
    }


    /**
     * Type 3 scrolls the grid; types 1, 2, 4 and 31 scroll the linear list; any other type or a
     * null entity does nothing.
     */
    private void scrollListTo(Integer index) {
        if (recommendEntity != null) {
            if (recommendEntity.getType_pid() == 3) {
                binding.recyclerGridView.scrollToPosition(index);
            } else if (recommendEntity.getType_pid() == 1
                    || recommendEntity.getType_pid() == 2
                    || recommendEntity.getType_pid() == 4
                    || recommendEntity.getType_pid() == 31) {
                binding.recyclerLinearView.scrollToPosition(index);
            }
        }
    }

    /**
     * 点击切换集数
     *
     * @param event
     * @throws Exception
     */
    private void onEpisodeScroll(IndexEvent event) throws Exception {
        // Same type mapping as scrollListTo, but the view model selection is updated before
        // scrolling.
        if (recommendEntity != null) {
            if (recommendEntity.getType_pid() == 3) {
                viewModel.selectEpisode(event.index);
                binding.recyclerGridView.scrollToPosition(event.index);
            } else if (recommendEntity.getType_pid() == 1
                    || recommendEntity.getType_pid() == 2
                    || recommendEntity.getType_pid() == 4
                    || recommendEntity.getType_pid() == 31) {
                viewModel.selectItem(event.index);
                binding.recyclerLinearView.scrollToPosition(event.index);
            }
        }
    }

    /**
     * 记录看过广告的视频
     *
     * @param event
     * @throws Exception
     */
    private void onVideoAdLook(ReloadEvent event) throws Exception {
        // Restarts the elapsed-time base and stores the id and castTime as one concatenated
        // string, e.g. videoId 12 and castTime 3 give "123".
        startTime = System.currentTimeMillis();
        VideoAdLookDao.getInstance()
                .insertVideoAd("" + videoId + castTime);
    }

    /**
     * 第一个TAB
     *
     * @param o
     */
    private void onFirstTabClick(Void o) {
        // A click on the tab that is already highlighted is ignored. The first tab uses tabType 2
        // and the second uses 1, and either reloads the first page.
        if (binding.tvFirstTab.getCurrentTextColor() != ContextCompat.getColor(this, R.color.color_42BD56)) {
            binding.refreshLayout.setNoMoreData(false);
            this.viewModel.tabType = 2;
            binding.tvFirstTab.setTextColor(getResources().getColor(R.color.color_42BD56));
            binding.tvSecondTab.setTextColor(getResources().getColor(R.color.color_999999));
            viewModel.loadDetail(true, videoId);
        }
    }

    /**
     * 获取跟新的评论数据
     *
     * @param event
     * @throws Exception
     */
    private void onReplyUpdated(NameEvent event) throws Exception {
        viewModel.updateReply(videoId, event.text);
    }

    private void onDownloadClick(Void o) {
        AppApplication.resetAdCounter();
        viewModel.downloadVideo(videoId, "", "",
                "", "", "", autoPlay);

    }

    private void showTypePopup(Void o) {
        if (recommendEntity != null && videoList != null && videoList.size() > 0) {
            // Types 2, 4 and 31 share the TV popup, type 3 uses the variety popup and type 1 the
            // plain video popup; other types and an empty list show nothing.
            if (recommendEntity.getType_pid() == 2
                    || recommendEntity.getType_pid() == 4
                    || recommendEntity.getType_pid() == 31) {
                episodePopup = new TvDownloadPopup(this, this, videoList,
                        viewModel.playIndex.get(), recommendEntity, viewModel);
                episodePopup.showAsDropDown(binding.tv);
            } else if (recommendEntity.getType_pid() == 3) {
                infoDialog = new VarietyDownloadPopup(this, this, videoList,
                        recommendEntity.getCoverUrl(), viewModel.playIndex.get(), recommendEntity, viewModel);
                infoDialog.showAsDropDown(binding.tv);
            } else if (recommendEntity.getType_pid() == 1) {
                adDialog2 = new VideoDownloadPopup(this, this, videoList, recommendEntity, viewModel);
                adDialog2.showAsDropDown(binding.tv);
            }

        }
    }

    /**
     * 收藏——喜欢
     *
     * @param o
     */
    private void onCollectClick(Void o) {
        // Ignored while a login is running; login type 0 opens the login screen instead.
        if (AppApplication.loginInProgress) {
            return;
        }
        if (AppPreferences.getLoginType() == 0) {
            startActivity(LoginActivity.class);
            return;
        } else {
            // The icon and state are set before the request is sent. An already collected video is
            // only told where to cancel, so this never un-collects.
            if (!viewModel.collected.get()) {
                viewModel.collected.set(true);
                viewModel.collectIcon.set(ContextCompat.getDrawable(BaseApplication.OooO00o(), R.drawable.ic_video_collection_select));
                viewModel.addCollection(videoId, recommendEntity.getType_pid(), recommendEntity.getType_id());
            } else {
                me.goldze.mvvmhabit.utils.o000oOoO.OooO0OO("可在我的页面中取消收藏");
            }
        }

    }

    /**
     * 点击分享
     *
     * @param o
     */
    private void onShareClick(Void o) {
        // Built on the first click with the screen size at that moment; castPopup is created only
        // together with it.
        if (shareDialog2 == null) {
            castPopup = new AdCountdownPopup(this);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            int height = getWindowManager().getDefaultDisplay().getHeight();
            shareDialog2 = new ShareDialog(this, castPopup, recommendEntity, shareData, width, height);

        }
        shareDialog2.show();
    }

    private void onCollectionClick(Void o) {
        // A new popup is created on every click with the current videoId and castTime.
        collectionPopup = new CollectionPopup(this, this, videoId, castTime);
        collectionPopup.showAtLocation(binding.tv, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 第二个TAB
     *
     * @param o
     */
    private void onSecondTabClick(Void o) {
        if (binding.tvSecondTab.getCurrentTextColor() != ContextCompat.getColor(this, R.color.color_42BD56)) {
            binding.refreshLayout.setNoMoreData(false);
            this.viewModel.tabType = 1;
            binding.tvFirstTab.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tvSecondTab.setTextColor(getResources().getColor(R.color.color_42BD56));
            viewModel.loadDetail(true, videoId);
        }
    }

    private void onLikeStateChanged(VideoDetailEvent event) throws Exception {
        // An index of 1 likes the video; any other value cancels the like.
        if (event.index == 1) {
            viewModel.likeVideo(event.detail, 1);
        } else {
            viewModel.cancelLike(event.detail);
        }
    }

    private void dismissPopup(Void o) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    private void finishLoadMore(Void o) {
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * 请求详情界面
     *
     * @param o
     */
    private void requestDetail(Void o) {
        viewModel.loadDetail(true, videoId);
    }

    /**
     * 评论
     *
     * @param o
     */
    private void onCommentClick(Void o) {
        // The login type is checked before loginInProgress, the reverse of onCollectClick.
        if (AppPreferences.getLoginType() == 0) {
            if (AppApplication.loginInProgress) {
                return;
            }

            startActivity(LoginActivity.class);
        } else {
            commentDialog = new CommentDialog(this, "");
            commentDialog.show();
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommentTracker.getInstance().track(VideoPlayDetailActivity.this);
                }
            });
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onSubmit(String text) {
                    commentDialog.dismiss();
                    // The dialog is closed before sending; the text is sent as a top-level comment
                    // with 0 and null.
                    viewModel.sendComment(videoId, text, 0, null);
                }
            });

        }
    }

    /**
     * 获取到头像的改变
     *
     * @param event
     * @throws Exception
     */
    private void onAvatarChanged(FullscreenEvent event) throws Exception {
        if (!Oooo000.OooO00o(AppPreferences.getUserHeadUrl())) {
            GlideImageLoader.loadUrlImage(this, AppPreferences.getUserHeadUrl(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.ivHead, false);
        } else {
            binding.ivHead.setImageResource(R.drawable.ic_mine_head_default);
        }
    }

    /**
     * 子评论
     *
     * @param event
     */
    private void onReplyClick(ChildCommentEvent event) {
        if (AppPreferences.getLoginType() == 0) {
            if (AppApplication.loginInProgress) {
                return;
            }

            startActivity(LoginActivity.class);
        } else {
            // The dialog is prefilled with the replied-to user's name.
            commentDialog = new CommentDialog(this, event.child.getFromUserName());
            commentDialog.show();
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommentTracker.getInstance().track(VideoPlayDetailActivity.this);
                }
            });
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onSubmit(String text) {
                    commentDialog.dismiss();
                }
            });
        }
    }

    /**
     * 弹幕的数据
     *
     * @param barrageList
     */
    private void onBarrageListLoaded(List barrageList) {
        // Any previous instance is released before a new one is built, so only one is alive at a
        // time.
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
            initDanmaku(barrageList);
        } else {
            initDanmaku(barrageList);
        }
    }

    private void startPlayback(String startPoint) {
        // Starts 50 ms ahead of the current position, so at 10000 ms the entry is placed at 10050.
        addDanmaku(true, startPoint, videoPlayer.getCurrentPosition() + 50L, 2);
    }

    private Handler handler = new Handler();

    /**
     * True stores error code 1, closes the dialog and restarts after 300 ms on the handler created
     * with the activity. False posts the current adLoadFailed with false and only closes the
     * dialog.
     */
    private void onRestartResult(Boolean flag) {
        if (flag) {
            AppPreferences.setAdErrorCode(1);
            if (crashDialog != null) {
                crashDialog.dismiss();
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // 重启应用
                    Activity activity = VideoPlayDetailActivity.this;
                    CustomActivityOnCrash.Oooo00o(activity, CustomActivityOnCrash.OooOo00(activity.getIntent()));
                }
            }, 300L);
        } else {
            me.goldze.mvvmhabit.bus.OooO0O0.OooO00o().OooO0O0(new BooleanPairEvent(adLoadFailed, false));
            if (crashDialog != null) {
                crashDialog.dismiss();
            }
        }
    }
}
