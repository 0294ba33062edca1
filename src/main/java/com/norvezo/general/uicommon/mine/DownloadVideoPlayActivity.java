/*
 * Plays a downloaded video. The player is built once in initData, and each video is given to it as
 * a local address that the view model builds from the entity's stream id. When playback ends, the
 * activity asks the view model for the entity after the current one in the optional group list and
 * plays it, so a group plays through in list order. The player is paused and resumed with the
 * activity and released when it is destroyed.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityDownloadVideoPlayBinding;
import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import vpmodule.ys.library.listener.PlayerStateListener;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.video.VideoPlayerFactory;
import vpmodule.ys.library.whole.PlayerEngine;

/**
 * Plays a downloaded video ("videoDownloadEntry"); opened from the second-level list it also gets
 * the group ("videoDownloadList") and goes on to the next episode when one ends.
 */
public class DownloadVideoPlayActivity extends BaseActivity<ActivityDownloadVideoPlayBinding, DownloadVideoPlayViewModel> {
    /**
     * Built in initData and used by the onResume, onPause and onDestroy callbacks below.
     */
    private VideoPlayer videoPlayer;
    /**
     * The entity now playing; play replaces it, so the end-of-playback lookup always starts from
     * the latest episode.
     */
    private VideoDownloadEntity entry;
    /**
     * Null when the activity was opened without a group; nextEpisode then returns null and
     * playback stops after one video.
     */
    private List<VideoDownloadEntity> videoList;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_download_video_play;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public DownloadVideoPlayViewModel initViewModel() {
        return new DownloadVideoPlayViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        entry = (VideoDownloadEntity) getIntent().getSerializableExtra("videoDownloadEntry");
        // Unchecked cast of the serialized extra; a missing extra gives null.
        videoList = (List<VideoDownloadEntity>) getIntent().getSerializableExtra("videoDownloadList");
        videoPlayer = new VideoPlayerFactory.Builder(this, 1, R.id.exo_play_context_id)
                .setPlayerEngine(new PlayerEngine(this, null))
                .setGestureControlEnabled(true)
                .build();
        videoPlayer.setPlayerStateListener(new PlayerStateListener() {
            @Override
            public void onPlayStart(long contentPositionMs) {
            }

            @Override
            public void onLoadingChanged() {
            }

            @Override
            public void onPlayingChanged(boolean playWhenReady) {
            }

            @Override
            public void onPlayEnd() {
                // Matches entry by stream id and takes the element after it; the last element, an
                // unmatched id or no list give null, and nothing more plays.
                VideoDownloadEntity next = viewModel.nextEpisode(videoList, entry);
                if (next != null) {
                    play(next);
                }
            }

            @Override
            public void onPlayerError(@Nullable ExoPlaybackException error) {
            }
        });
        // Starts the episode from the intent through the same path the next episode uses, so the
        // title is set either way.
        play(entry);
    }

    private void play(VideoDownloadEntity video) {
        // Setting entry before the address is set means the next onPlayEnd searches from this
        // video and not from the one that just ended.
        entry = video;
        binding.videoPlayer.setTitle(video.getComplete_name());
        videoPlayer.setPlayUrl(viewModel.playUrl(video));
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.release();
    }
}
