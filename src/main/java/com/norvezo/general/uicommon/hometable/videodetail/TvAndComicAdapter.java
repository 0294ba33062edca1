/*
 * Binds episode rows through BindingRecyclerViewAdapter. After the standard binding, it uses Glide
 * to load the ic_video_is_play drawable into each row's R.id.iv_is_play view, with the context
 * passed to the constructor.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class TvAndComicAdapter extends BindingRecyclerViewAdapter {
    public Context context;
    public TvAndComicAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void onBindBinding(ViewDataBinding viewDataBinding, final int variableId, final int layoutRes, int position, Object item) {
        super.onBindBinding(viewDataBinding, variableId, layoutRes, position, item);
        // Every item bound here must be a TvComicItemViewModel, or the cast throws
        // ClassCastException. The row layout must also contain R.id.iv_is_play.
        final TvComicItemViewModel viewModel = (TvComicItemViewModel) item;
        ImageView iv = viewDataBinding.getRoot().findViewById(R.id.iv_is_play);
        // The load runs on every bind, including rebinds of recycled rows.
        Glide.with(context).load(R.drawable.ic_video_is_play).into(iv);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Delegates unchanged to the superclass.
        super.onBindViewHolder(holder, position, payloads);
    }
}
