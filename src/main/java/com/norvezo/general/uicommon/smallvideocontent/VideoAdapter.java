/*
 * Recycler adapter over VideoItem elements that inflates the item_video layout for each row and
 * wraps it in a VideoViewHolder.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.widgets.rv.BaseRvAdapter;
import com.norvezo.general.widgets.rv.BaseRvViewHolder;

public class VideoAdapter extends BaseRvAdapter<VideoItem, VideoAdapter.VideoViewHolder> {

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the parent's layout params
        // apply while the RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    protected void convertItem(VideoViewHolder holder, VideoItem item, int position) {

    }

    public class VideoViewHolder extends BaseRvViewHolder {
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
