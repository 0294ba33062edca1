/*
 * Wires a filter control inside each comment row of a data-bound RecyclerView.
 * BindingRecyclerViewAdapter does the normal binding; onBindBinding then finds R.id.rl_filter in
 * the row. Each tap there opens a fresh CommentFilterPopup for that row's
 * VideoCommentItemViewModel. When the popup reports a selection, it is dismissed and a
 * VideoDetailEvent carrying the chosen comment and mode is posted on the RxBus default bus. The
 * choice is therefore handled by whatever subscribes to that event, not applied here.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.event.VideoDetailEvent;
import com.norvezo.general.widgets.dialog.CommentFilterPopup;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOOO;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CommentListAdapter extends BindingRecyclerViewAdapter {

    public Context context;
    /**
     * Holds the popup from the most recent tap on any row. The selection listener reads this field
     * at selection time, so it dismisses whichever popup was opened last.
     */
    CommentFilterPopup filterPopup;


    public CommentListAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void onBindBinding(ViewDataBinding viewDataBinding, final int variableId, final int layoutRes, int position, Object item) {
        super.onBindBinding(viewDataBinding, variableId, layoutRes, position, item);
        // Every item bound here must be a VideoCommentItemViewModel, or the cast throws
        // ClassCastException. Every row layout must also contain R.id.rl_filter, since
        // setOnClickListener is called directly on the lookup result.
        final VideoCommentItemViewModel viewModel = (VideoCommentItemViewModel) item;
        View filterView = viewDataBinding.getRoot().findViewById(R.id.rl_filter);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup = new CommentFilterPopup(context,viewModel);
                filterPopup.showAsDropDown(v, OooOOO.OooO00o(-35.0F), 0);
                filterPopup.setOnSelectListener(new CommentFilterPopup.OnSelectListener() {
                    @Override
                    public void onSelect(VideoCommentItemViewModel model,int mode) {
                        filterPopup.dismiss();
                        RxBus.getDefault().post(new VideoDetailEvent(model,mode));
                    }
                });

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Delegates unchanged to the superclass, so payload handling is whatever
        // BindingRecyclerViewAdapter does.
        super.onBindViewHolder(holder, position, payloads);
    }
}
