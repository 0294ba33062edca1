package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.databinding.PopLayoutVideoCommentItemBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoShareDataEntry;
import com.norvezo.general.event.CommentEvent;
import com.norvezo.general.event.ValueEvent;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;
import com.norvezo.general.uicommon.login.LoginActivity;
import com.norvezo.general.uicommon.mine.upload.UploadVideoActivity;
import com.norvezo.general.util.AdTiming;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.CommentTracker;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.CommentDialog;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.SharePopup;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.OooOOO;
import vpmodule.ys.library.video.VideoPlayer;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    private int videoId;//当前视频的id
    private int castTime;
    public RecommandVideosEntity currentVideo;//当前播放的视频
    private RecommandVideosEntity recommendEntity;//视频详情实体
    private List<VideoBean> videoList = new ArrayList<>();//剧集数据
    private int currentIndex = 0;//当前选中的剧集下标
    private long startTime = System.currentTimeMillis();
    private VideoPlayer videoPlayer;
    private ExtraListPopup extraPopup;
    private EpisodePopup loginDialog;
    private PopLayoutVideoCommentItemBinding commentItemBinding;
    private PopupWindow popupWindow;
    private SharePopup moreDialog;
    private BarrageDialog barrageDialog;
    private CommentDialog commentDialog;
    private VideoShareDataEntry shareData;
    private Dialog crashDialog;
    private RewardAdLoader adSetBanner = null;
    private TextView adHintView;//广告提示View
    private IntervalTimer adTimer = null;
    private Handler handler = new Handler();

    //展示当前视频的剧集列表或合集
    private void showCollectionFor(RecommandVideosEntity item) {
        currentVideo = item;

        // Types 1, 2, 4 and 31 show the episode list and type 3 shows the collection grid. Any
        // other type, or an empty collection, leaves both visibility flags unchanged.
        if (item.getVod_collection() != null && currentVideo.getVod_collection().size() > 0) {
            if (currentVideo.getType_pid() == 1 || currentVideo.getType_pid() == 2 || currentVideo.getType_pid() == 4 || currentVideo.getType_pid() == 31) {
                viewModel.episodeListVisible.set(true);
                viewModel.collectionVisible.set(false);
                viewModel.loadEpisodeList(currentVideo.getVod_collection(), 0);
            } else if (currentVideo.getType_pid() == 3) {
                viewModel.collectionVisible.set(true);
                viewModel.episodeListVisible.set(false);
                viewModel.loadCollectionGrid(currentVideo.getVod_collection(), 0);
            }
        }
    }

    //按剧集数据刷新视图
    private void updateEpisodeView(Void v) {
        // Type 1 gets an empty count text. Types 2, 4 and 31 show the total when finished, e.g.
        // vod_total 40 gives "40集全", and otherwise the latest serial.
        if (recommendEntity.getType_pid() == 1 || recommendEntity.getType_pid() == 2 || recommendEntity.getType_pid() == 4 || recommendEntity.getType_pid() == 31) {
            if (recommendEntity.getType_pid() == 2 || recommendEntity.getType_pid() == 4 || recommendEntity.getType_pid() == 31) {
                if (recommendEntity.getVod_isend() == 1) {
                    viewModel.episodeCountText.set(recommendEntity.getVod_total() + "集全");
                } else {
                    viewModel.episodeCountText.set("更新至" + recommendEntity.getVod_serial() + "集");
                }
            } else {
                viewModel.episodeCountText.set("");
            }
            viewModel.episodeListVisible.set(true);
            viewModel.collectionVisible.set(false);
            viewModel.loadEpisodeListWithIndex(videoList, viewModel.currentPosition.get());
        } else if (recommendEntity.getType_pid() == 3) {
            viewModel.collectionVisible.set(true);
            viewModel.episodeListVisible.set(false);
            viewModel.loadCollectionWithCover(videoList, viewModel.currentPosition.get(), recommendEntity.getVod_pic());
        }

    }

    /**
     * Opens a fresh detail screen for the id and finishes this one, so repeated switches do not
     * stack screens. Fast repeated clicks are ignored.
     */
    private void restartWithId(Integer videoId) {
        if (!ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", videoId);
            startActivity(VideoPlayDetailActivity.class, bundle);
            finish();
        }

    }

    /**
     * Unlike restartWithId, this has no fast-click guard.
     */
    private void restartWithEventId(ValueEvent videoEvent) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("id", videoEvent.getValue());
        startActivity(VideoPlayDetailActivity.class, bundle);
        finish();
    }

    private void openSpecialTopic(Integer topicId) {
        // Nothing opens while the logged-out flag is set.
        if (AppApplication.isLoggedOut) return;
        if (!ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", topicId);
            bundle.putInt("flag", 1);
            startActivity(SpecialDetailNewActivity.class, bundle);
        }
    }

    private void openUploader(Void unused) {//跳转至作者页
        if (AppApplication.isLoggedOut) return;
        Bundle bundle = new Bundle();
        bundle.putInt("id", viewModel.uploadUserId);
        bundle.putString("uploadNickName", viewModel.uploadNickName.get());
        bundle.putString("uploadHeadUrl", viewModel.uploadHeadUrl.get());
        startActivity(UploadVideoActivity.class, bundle);
    }

    private void maybeShowAd(long aLong) {
        // Elapsed time is in milliseconds and the stored ad look time is added to it, so 60000 ms
        // since startTime plus a stored 30000 gives 90000, which must exceed AD_INTERVAL.
        if (System.currentTimeMillis() - startTime + AppPreferences.getAdLookTime() > AdTiming.AD_INTERVAL) {
            if (AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {
                // The timer is disposed once both limits pass, even if the player is not playing,
                // so no later tick retries the ad.
                adTimer.dispose();
                adTimer = null;
                if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                    if (videoPlayer.isPlaying() && !binding.playerView.getAdRewardVisibilty()) {
                        // The two calls differ only in the third flag, which is false when the ad
                        // reward setting is 1.
                        if (AppPreferences.getAdReward() == 1) {
                            showPosition13Ad(false, true, false, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
                        } else {
                            showPosition13Ad(false, true, true, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
                        }
                    }
                }
            }
        }
    }

    private void scrollToDetail(Void unused) {
        // Posting delays the scroll until layout has run, so getTop reflects the measured
        // position.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, binding.detailTopView.getTop());
            }
        });
    }

    private void showMorePopup(View v) {
        // The popup is built once and reused, and it is focusable so it takes touches.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(commentItemBinding.getRoot(),
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    true);
        }
        // Shifts the popup up by the anchor's height plus a fixed margin, so it sits above the
        // anchor and starts at its horizontal middle.
        popupWindow.showAsDropDown(v, (v.getWidth() / 2),
                -v.getHeight() - OooOOO.OooO00o(30f), Gravity.CENTER);
        viewModel.showPopupEvent.setValue(null);
    }

    private PictureInPictureParams.Builder pipParamsBuilder = null;

    private void updatePipActions(@DrawableRes int iconId, String title, int controlType, int requestCode) {
        // Picture-in-picture actions need API 26, so older devices skip this entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ArrayList<RemoteAction> actions = new ArrayList<>();


            // Request codes 4 and 3 keep the three PendingIntents apart, because intents that
            // differ only in extras count as equal. The caller's requestCode must not be 3 or 4.
            final PendingIntent intent = PendingIntent.getBroadcast(
                    this,
                    4,
                    new Intent("media_control").putExtra("control_type", 3),
                    0);
            final Icon icon = Icon.createWithResource(this, R.drawable.ic_fast_rewind_64dp);
            final RemoteAction action = new RemoteAction(icon, "", "", intent);
            actions.add(action);

            final PendingIntent intent1 = PendingIntent.getBroadcast(
                    this,
                    requestCode,
                    new Intent("media_control").putExtra("control_type", controlType),
                    0);
            final Icon icon1 = Icon.createWithResource(this, iconId);
            final RemoteAction action1 = new RemoteAction(icon1, title, title, intent1);
            actions.add(action1);

            final PendingIntent intent2 = PendingIntent.getBroadcast(
                    this,
                    3,
                    new Intent("media_control").putExtra("control_type", 4),
                    0);
            final Icon icon2 = Icon.createWithResource(this, R.drawable.ic_fast_forward_64dp);
            final RemoteAction action2 = new RemoteAction(icon2, "", "", intent2);
            actions.add(action2);

            // pipParamsBuilder starts as null and must be assigned before this runs.
            pipParamsBuilder.setActions(actions);
            setPictureInPictureParams(pipParamsBuilder.build());
        }
    }

    private void openCommentDialog(CommentEvent event) {
        // Login type 0 sends the user to the login screen, except while the logged-out flag is
        // set.
        if (AppPreferences.getLoginType() == 0) {
            if (AppApplication.isLoggedOut) return;
            startActivity(LoginActivity.class);
        } else {
            commentDialog = new CommentDialog(this, event.getComment().getUser_info().getNickname());
            commentDialog.show();
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Every dismissal, including the one after submit, resets the comment tracker.
                    CommentTracker.getInstance().reset(VideoPlayDetailActivity.this);
                }
            });
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onSubmit(String comment) {
                    // The dialog closes before the request is sent, so the tracker reset runs
                    // first.
                    commentDialog.dismiss();
                    viewModel.submitComment(videoId, comment, event.comment.getId(), event);
                }
            });
        }
    }

    private void openShareDialog(Void v) {
        // Needs a loaded entity and at least one episode. currentIndex must also be within
        // videoList.
        if (recommendEntity != null && videoList.size() > 0) {
            moreDialog = new SharePopup(this, recommendEntity,
                    videoList.get(currentIndex).getTitle(), videoPlayer);
            moreDialog.showAtLocation(binding.anchorView, Gravity.NO_GRAVITY, 0, 0);
            moreDialog.setListener(new SharePopup.ShareListener() {
                @Override
                public void onShare(String shareAppName, String shareAppPackageName) {
                    moreDialog.dismiss();
                    viewModel.shareVideo(1, shareAppName, shareAppPackageName,
                            recommendEntity.getId(), castTime, "", "");
                }
            });
        }
    }

    private void setShareData(VideoShareDataEntry videoShareData) {
        this.shareData = videoShareData;
    }

    private void showPopupAt(View v) {
        // A null anchor is ignored.
        if (v == null) return;
        showMorePopup(v);
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        me.goldze.mvvmhabit.base.OooO00o.OooO0oO().OooO00o();
    }

}
