/*
 * Binds a list of VideoBean episodes to title rows, drawing the checked one in the selected state
 * and reporting taps by position. setData rewrites every item's check flag and redraws all rows.
 * onBindViewHolder reads that flag, so the flags live on the items the caller also holds.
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
 * Episode titles in the landscape episode panel; the checked episode is selected. The list is
 * kept by reference.
 */
public class TvAndComicLandAdapter extends RecyclerView.Adapter<TvAndComicLandAdapter.Holder> {
    private final Context context;
    /**
     * Not final, because setData replaces it; getItemCount and binding read whichever list was set
     * last.
     */
    private List<VideoBean> videos;
    private ItemClickListener itemClickListener;

    public TvAndComicLandAdapter(Context context, List<VideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Shows list with the episode at position as the checked one.
     */
    public void setData(List<VideoBean> list, int position) {
        videos = list;
        // Every item is reset, so a position outside 0..size-1 leaves none checked; for example,
        // position 2 in a list of four checks only index 2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == position);
        }
        // A full refresh is used because any number of rows may have changed their check flag.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pop_land_tv_set_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        VideoBean video = videos.get(position);
        holder.nameView.setText(video.getTitle());
        holder.nameView.setSelected(video.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time rather than captured from the bind
                    // position, so it stays right after items move; it is RecyclerView.NO_POSITION
                    // if the row is being removed.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
