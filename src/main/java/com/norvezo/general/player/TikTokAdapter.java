/*
 * Binds a list of short-video entries to RecyclerView items. Each holder inflates `item_tik_tok`
 * and looks up the embedded `ShortTikTokView` together with its thumbnail and title views. Binding
 * sets the title from the entry's description and loads its picture URL into the thumbnail through
 * `GlideImageLoader`, passing black color resources. The holder records the position it was bound
 * to, so detach can map the holder back to its entry. The list is kept by reference, so the item
 * count follows the list's size each time it is asked.
 */
package com.norvezo.general.player;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.ShortVideoListEntry;
import com.norvezo.general.player.component.ShortTikTokView;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import java.util.List;

@Deprecated
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {

    private List<ShortVideoListEntry> entries;

    public TikTokAdapter(List<ShortVideoListEntry> entries) {
        this.entries = entries;
    }

    @NonNull
    @Override
    public TikTokAdapter.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TikTokAdapter", "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        VideoHolder holder = new VideoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TikTokAdapter.VideoHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.d("TikTokAdapter", "onBindViewHolder: " + position);
        // The position must be inside the list, because `List.get` throws for anything outside 0
        // to size-1.
        ShortVideoListEntry entry = entries.get(position);
        holder.titleView.setText(entry.getDescribe());
        GlideImageLoader.loadUrlImage(holder.itemView.getContext(), entry.getPic_url(), android.R.color.black, android.R.color.black, holder.thumbView, false);
        // Stored so that `onViewDetachedFromWindow` can find the entry again; it stays 0 until the
        // first bind.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.position;
        // The list can shrink after binding, so a stale index is rejected. For example, position 5
        // with a list of size 3 returns early.
        if (position < 0 || position >= entries.size()) {
            return;
        }
        ShortVideoListEntry entry = entries.get(position);
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {

        public int position;
        public ShortTikTokView tikTokView;
        private ImageView thumbView;
        private TextView titleView;
        public FrameLayout container;

        VideoHolder(View itemView) {
            super(itemView);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is searched inside `tikTokView` rather than `itemView`, so it is the
            // controller's own `iv_thumb`.
            thumbView = tikTokView.findViewById(R.id.iv_thumb);
            // The container and title ids come from the `com.fn.sdk` resources, not from the app's
            // `R`.
            container = itemView.findViewById(com.fn.sdk.R.id.container);
            titleView = itemView.findViewById(com.fn.sdk.R.id.tv_title);
            RelativeLayout rlPlay = tikTokView.findViewById(R.id.rl_video);
            ImageView ivCover = tikTokView.findViewById(R.id.iv_video_cover);
            TextView tvName = tikTokView.findViewById(R.id.tv_video_name);
            TextView tvScore = tikTokView.findViewById(R.id.tv_score);
            // Tagging the item view with its holder lets code that only has the view get the
            // holder back through `getTag`.
            itemView.setTag(this);
        }
    }
}
