// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) RecyclerView binding adapter, written from the binding classes' calls.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {
    /** Gives the RecyclerView the layout manager the factory builds for it. */
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }
}
