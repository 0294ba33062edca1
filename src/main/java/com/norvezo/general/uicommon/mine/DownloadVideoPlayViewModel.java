package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Plays downloaded videos from the local download server; the episodes of a group follow one
 * another.
 */
public class DownloadVideoPlayViewModel extends BaseViewModel<AppRepository> {

    public DownloadVideoPlayViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public String playUrl(VideoDownloadEntity entity) {
        return "http://127.0.0.1:" + AppApplication.port + "/play?resource=" + Uri.encode(entity.getStreamid());
    }

    /**
     * The episode after current in the group, or null when current is the last one or there is no
     * group.
     */
    public VideoDownloadEntity nextEpisode(List<VideoDownloadEntity> videos, VideoDownloadEntity current) {
        if (videos != null) {
            for (int i = 0; i < videos.size() - 1; i++) {
                if (videos.get(i).getStreamid().equals(current.getStreamid())) {
                    return videos.get(i + 1);
                }
            }
        }
        return null;
    }
}
