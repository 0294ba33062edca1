/*
 * Binds movie versions to rows labelled with the movie name and the version title, and marks items
 * whose download flag is set with a trailing icon. markDownloading and clearDownloading flip one
 * item's flag and notify only that row; binding reads the flag, so the icon follows it. A tap
 * passes the row's current position and its label view to the listener.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.VideoBean;

import java.util.List;

/**
 * Versions of a movie in the download panel, each named "movie version"; a downloading or
 * downloaded one carries the download mark. The list is kept by reference.
 */
public class VideoDownloadAdapter extends RecyclerView.Adapter<VideoDownloadAdapter.Holder> {
    private final Context context;
    private final List<VideoBean> videos;
    private final String vodName;
    private OnDownloadClickListener onDownloadClickListener;

    public VideoDownloadAdapter(Context context, List<VideoBean> videos, String vodName) {
        this.context = context;
        this.videos = videos;
        this.vodName = vodName;
    }

    /**
     * Binding reads videos, not list, so the redrawn row reflects this change only when list holds
     * the same items as videos.
     */
    public void markDownloading(List<VideoBean> list, int position) {
        list.get(position).setDownload(true);
        notifyItemChanged(position);
    }

    public void clearDownloading(List<VideoBean> list, int position) {
        list.get(position).setDownload(false);
        notifyItemChanged(position);
    }

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        this.onDownloadClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pop_tv_set_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        VideoBean video = videos.get(position);
        // For example, vodName "Film" and title "HD" give the label "Film HD".
        holder.nameView.setText(vodName + " " + video.getTitle());
        holder.nameView.setSelected(video.isCheck());
        // Passing 0 for the end drawable removes it, which clears the mark left on a recycled row.
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, video.isDownload() ? R.drawable.ic_video_download_icon : 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadClickListener != null) {
                    // The adapter position is taken when the click happens, not when the row was
                    // bound, so moves made since binding are accounted for.
                    onDownloadClickListener.onDownloadClick(holder.getAdapterPosition(), holder.nameView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(int position, TextView textView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
