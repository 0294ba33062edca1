/*
 * Video view that plays through ExoMediaPlayer, feeding it an ExoPlayer MediaSource plus optional
 * load-control, renderer and track-selection settings. setDataSource turns a URL and headers into
 * a MediaSource through CacheSourceHelper, using the cacheEnabled value at the moment of that
 * call. setMediaSource replaces the source directly, and whichever of the two runs later wins.
 * prepareCachedSource hands the stored source to the player, and setupPlayer pushes the three
 * stored settings after the base setup. These values are read only at those points, so their
 * setters must run first to take effect.
 */
package com.norvezo.general.exo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import xyz.doikki.videoplayer.player.PlayerFactory;
import com.norvezo.general.exo.dkPlayer.player.VideoView;

import io.reactivex.annotations.Nullable;

import java.util.Map;

public class ExoVideoView extends VideoView<ExoMediaPlayer> {


    private MediaSource mediaSource;

    private LoadControl loadControl;

    private RenderersFactory renderersFactory;

    private TrackSelector trackSelector;


    private boolean cacheEnabled;

    private CacheSourceHelper cacheHelper;


    public ExoVideoView(Context context) {
        super(context);

        // Every constructor installs this same factory, so mediaPlayer is always an
        // ExoMediaPlayer, which the setSource call and the setters in setupPlayer rely on.
        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context);
            }
        });

        // Fetched once per view and reused by every later setDataSource call to build sources.
        cacheHelper = CacheSourceHelper.getInstance(getContext());
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context);
            }
        });

        cacheHelper = CacheSourceHelper.getInstance(getContext());
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context);
            }
        });

        cacheHelper = CacheSourceHelper.getInstance(getContext());

    }



    @Override
    protected boolean prepareCachedSource() {
        // Returns false when neither setDataSource nor setMediaSource has stored a source.
        // Otherwise the player receives that exact source object.
        if (mediaSource != null) {
            mediaPlayer.setSource(mediaSource);
            return true;
        }
        return false;
    }



    @Override
    protected void setupPlayer() {

        // Base setup runs first. The three values below are passed as they are, and each is still
        // null if its setter was never called.
        super.setupPlayer();

        // 设置加载控制参数
        mediaPlayer.setLoadControl(loadControl);

        // 设置渲染器工厂
        mediaPlayer.setRenderersFactory(renderersFactory);

        // 设置轨道选择器
        mediaPlayer.setTrackSelector(trackSelector);
    }



    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        // cacheEnabled is read here, so setCacheEnabled must come before this call. Changing the
        // flag afterwards does not rebuild the stored source.
        mediaSource = cacheHelper.getMediaSource(url, headers, cacheEnabled);
    }


    /**
     * 设置缓存开关
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }


    /**
     * 设置加载控制参数
     */
    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }


    /**
     * 设置媒体源
     */
    public void setMediaSource(MediaSource mediaSource) {
        // Overwrites any source built by setDataSource, and a later setDataSource overwrites this
        // one in turn.
        this.mediaSource = mediaSource;
    }


    public void setRenderersFactory(RenderersFactory renderersFactory) {
        // Only stored here, and setupPlayer later passes it to the player.
        this.renderersFactory = renderersFactory;
    }


    public void setTrackSelector(TrackSelector trackSelector) {
        // Only stored here, and setupPlayer later passes it to the player.
        this.trackSelector = trackSelector;
    }

}
