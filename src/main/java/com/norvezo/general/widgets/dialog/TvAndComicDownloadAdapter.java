/*
 * RecyclerView adapter that binds each VideoBean in its list to one TextView of
 * item_pop_tv_set_num_download. The check and download marks are stored on the VideoBean objects:
 * setData, setDownloading and cancelDownload write those flags and then notify, while
 * onBindViewHolder only reads them. Taps go to one listener with the holder's current position and
 * its name view.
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
 * Episode titles of the download panel; the checked episode is selected and a downloading or
 * downloaded one carries the download mark. The list is kept by reference.
 */
public class TvAndComicDownloadAdapter extends RecyclerView.Adapter<TvAndComicDownloadAdapter.Holder> {
    private final Context context;
    /**
     * Not copied; changes to the caller's list show after the next notify.
     */
    private List<VideoBean> videos;
    private OnItemClickListener onItemClickListener;

    public TvAndComicDownloadAdapter(Context context, List<VideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Replaces the list reference and marks only the item at position as checked; a position
     * outside the list clears every check. Example: position 2 of 5 items leaves items 0, 1, 3 and
     * 4 unchecked.
     */
    public void setData(List<VideoBean> list, int position) {
        videos = list;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag in the list passed in but refreshes the adapter's row at position, so the two
     * must be the same list for the mark to show; position must lie inside the list.
     */
    public void setDownloading(List<VideoBean> list, int position) {
        list.get(position).setDownload(true);
        notifyItemChanged(position);
    }

    /**
     * Same rules as setDownloading, clearing the flag instead.
     */
    public void cancelDownload(List<VideoBean> list, int position) {
        list.get(position).setDownload(false);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pop_tv_set_num_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Reads the flags set earlier, so a rebind after scrolling keeps the check and download
        // marks.
        VideoBean video = videos.get(position);
        holder.nameView.setText(video.getTitle());
        holder.nameView.setSelected(video.isCheck());
        // A resource id of 0 means no drawable, so the download mark is removed when the flag is
        // false.
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, video.isDownload() ? R.drawable.ic_video_download_icon : 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it follows moves since binding; during
                    // pending adapter changes it can be NO_POSITION (-1).
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.nameView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
