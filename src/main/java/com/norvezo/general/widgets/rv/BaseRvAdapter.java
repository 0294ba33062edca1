/*
 * Base adapter that keeps rows in a protected list, counts rows from it and leaves the drawing of
 * each row to convertItem in subclasses.
 */
package com.norvezo.general.widgets.rv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from data; context is the RecyclerView's, set when the adapter is attached.
 */
public abstract class BaseRvAdapter<T, VH extends BaseRvViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> data = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // context stays null until the adapter is attached to a RecyclerView, so subclasses cannot
        // use it earlier, for example in their constructor.
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Hands over the item itself so subclasses need not index data again.
        convertItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void convertItem(VH holder, T item, int position);
}
