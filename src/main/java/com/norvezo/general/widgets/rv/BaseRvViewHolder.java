/*
 * A plain RecyclerView holder that BaseRvAdapter requires as the bound for its view holder type.
 */
package com.norvezo.general.widgets.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
