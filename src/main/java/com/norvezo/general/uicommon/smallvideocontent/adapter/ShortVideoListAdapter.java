/*
 * Turns a list of VideoBean entries into full pages inflated from item_tik_tok, one page per
 * entry. Each holder finds the ShortTikTokView, the player container and the title once, groups
 * the ad cover, player and bottom bar in a Binding, and tags its item view with itself. Binding a
 * page writes only its position and title text.
 */
package com.norvezo.general.uicommon.smallvideocontent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.player.component.ShortTikTokView;
import com.norvezo.general.uicommon.smallvideocontent.SmallVideoListActivity;

import java.util.List;

/**
 * One full page per episode of the short drama. The page's holder is its view's tag, so the
 * screen reaches it from the page on show.
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.VideoHolder> {
    private final SmallVideoListActivity activity;
    private List<VideoBean> videos;

    public ShortVideoListAdapter(SmallVideoListActivity activity, List<VideoBean> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every page;
     * a null list shows zero pages, since getItemCount maps null to 0.
     */
    public void setData(List<VideoBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_tik_tok, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // The adapter position at bind time, for code that reaches the holder through the view
        // tag; it goes stale if items move without a rebind.
        holder.position = position;
        holder.titleView.setText(videos.get(position).getTitle_desc());
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public int position;
        public ShortTikTokView tikTokView;
        public FrameLayout playerContainer;
        public Binding binding;
        private TextView titleView;

        VideoHolder(View itemView) {
            super(itemView);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            playerContainer = itemView.findViewById(R.id.container);
            // Searched inside tikTokView, not the whole item, so tv_title must belong to that
            // view's layout.
            titleView = tikTokView.findViewById(R.id.tv_title);
            // Reads adLayout and bottomContainer straight after inflation, so ShortTikTokView must
            // have set them by then.
            binding = new Binding(tikTokView.adLayout, playerContainer, tikTokView.bottomContainer);
            // Lets anything holding only the page view get its holder back with getTag.
            itemView.setTag(this);
        }
    }

    /**
     * The page's parts the ad flow switches: the ad cover, the player and the bottom bar.
     */
    public static class Binding {
        public final View adLayout;
        public final View playerLayout;
        public final View bottomLayout;

        Binding(View adLayout, View playerLayout, View bottomLayout) {
            this.adLayout = adLayout;
            this.playerLayout = playerLayout;
            this.bottomLayout = bottomLayout;
        }
    }
}
