package com.norvezo.general.uicommon.hometable;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class HomeContentListAdapter extends BindingRecyclerViewAdapter<HomeContentListViewModel> {

    private View headerView;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewDataBinding binding) {
        return super.onCreateViewHolder(binding);
    }

    /**
     * Position 0 gets type 0 only when a header view is set. Without one, every row, including the
     * first, gets the layout type from its item binding.
     */
    @Override
    public int getItemViewType(int position) {
        if(headerView == null) {
            return super.getItemViewType(position);
        }
        //根据position返回不同的类型
        if(position == 0) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(getItemViewType(position) == 0) {
        }
    }

}
