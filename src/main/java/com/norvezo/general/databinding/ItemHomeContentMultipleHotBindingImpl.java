/*
 * Binds a home-screen section, made of a title TextView and a two-column RecyclerView, to a
 * HomeHotVideoListViewModel. Calling setTableItem, or a change in the view model's items list,
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later copies those bits under
 * the object lock, clears them, and pushes only the affected values into the views. The items list
 * is watched through local slot 0, so a new view model moves that listener to the new list on the
 * next pass.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.general.uicommon.hometable.HomeHotVideoListViewModel;
import com.norvezo.general.uicommon.hometable.HomeVideoPosterItem;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ItemHomeContentMultipleHotBindingImpl extends ItemHomeContentMultipleHotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Pending-change bits: 0x1 means the watched items list changed, 0x4 means a new view model
     * was set, and 0x8 means a full refresh. Starting at -1 marks everything dirty until the first
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeContentMultipleHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three views in layout order: index 0 is the root LinearLayout, 1
        // the title TextView and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeContentMultipleHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch; only slot 0, the items
        // list, is used.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once the views have been found through them.
        this.rootLayout.setTag(null);
        this.rvList.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, including the layout manager,
        // which is set only on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask tested in executeBindings (0xd, 0xc and 0x8), so
                // this one bit makes each step run again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means the views still lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
            if (1 == variableId) {
                setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
            }
            else if (12 == variableId) {
                setTableItem((com.norvezo.general.uicommon.hometable.HomeHotVideoListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // The adapter variable is not bound by this layout.
    }
    public void setTableItem(@Nullable com.norvezo.general.uicommon.hometable.HomeHotVideoListViewModel TableItem) {
        this.item = TableItem;
        synchronized(this) {
            // 0x4 hits both the 0xd and 0xc masks, so a new view model refreshes the adapter data
            // and the title. It leaves the layout manager alone, because 0x4 & 0x8 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.databinding.ObservableList<HomeVideoPosterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableList<HomeVideoPosterItem> ListItems, int fieldId) {
        // Only a notification with field id 0 marks the list dirty, and returning true lets the
        // base class schedule the rebind. With bit 0x1 the next pass matches 0x1 & 0xd but not 0x1
        // & 0xc, so the adapter is refreshed and the title is skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableItemEntryModule_name = null;
        com.norvezo.general.entity.HomeMultipleEntry tableItemEntry = null;
        HomeHotVideoListViewModel tableItem = item;
        androidx.databinding.ObservableList tableItemItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding tableItemItemBinding = null;

        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves items and itemBinding null, and those nulls are passed
                // to setAdapter below.
                if (tableItem != null) {
                    // read tableItem.items
                    tableItemItems = tableItem.items;
                    // read tableItem.itemBinding
                    tableItemItemBinding = tableItem.itemBinding;
                }
            // Moves the listener in slot 0 onto the current list, or drops it when the list is
            // null, so later edits of that list reach onListChanged.
            updateRegistration(0, tableItemItems);

            if ((dirtyFlags & 0xcL) != 0) {
                if (tableItem != null) {
                    // read tableItem.entry
                    tableItemEntry = tableItem.entry;
                }
                if (tableItemEntry != null) {
                    // read tableItem.entry.module_name
                    tableItemEntryModule_name = tableItemEntry.getModule_name();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Two-column grid, applied only on a full refresh because it does not depend on any
            // variable.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvList, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, tableItemItemBinding, tableItemItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tableItemEntryModule_name);
        }
    }
}
