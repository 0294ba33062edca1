/*
 * Binds a HomeCategoryListViewModel to a category section. The title bar shows the title text and
 * carries a click command, and a horizontal RecyclerView is filled from item.items through
 * item.itemBinding. Three dirty bits drive executeBindings: setItem sets 0x4, a change to the
 * observed list sets 0x1 through onFieldChange, and invalidateAll sets 0x8. Each pass copies the
 * bits, registers the current item.items as observed field 0 again, and updates only the views
 * whose mask matches. As a result, a list change refreshes the adapter without touching the title.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.uicommon.hometable.HomeCategoryListViewModel;
import com.norvezo.general.uicommon.hometable.HomeVideoBannerItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ItemHomeContentMultipleCategoryBindingImpl extends ItemHomeContentMultipleCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the iv_right view id to slot 4, so mapBindings finds that view by its id and places
        // it in bindings[4]. The five-slot array requested in the public constructor must
        // therefore reach index 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 4);
    }

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final RelativeLayout layoutTitle;

    // bit 0: items list changed, bit 2: item changed, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeContentMultipleCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeContentMultipleCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that updateRegistration(0,
        // items) uses.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutTitle = (RelativeLayout) bindings[1];
        this.layoutTitle.setTag(null);
        this.rvList.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set. The masks 0xd, 0xc and 0x8 all include that bit, so a full rebind
            // runs every step, including the layout manager.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 1 and 12 are accepted; any other id returns false.
        if (1 == variableId) {
            setAdapter((BindingRecyclerViewAdapter<?>) variable);
        }
        else if (12 == variableId) {
            setItem((HomeCategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter<?> Adapter) {
    }
    public void setItem(@Nullable HomeCategoryListViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered items list, is handled. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableList<HomeVideoBannerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableList<HomeVideoBannerItem> Items, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true so the binding is rebound. Other field ids
            // are ignored.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change raised during this pass
            // marks the binding for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<HomeVideoBannerItem> items = null;
        String itemEntryModuleName = null;
        ItemBinding<HomeVideoBannerItem> itemItemBinding = null;
        HomeCategoryListViewModel item = this.item;
        BindingCommand itemClickCommand = null;
        HomeMultipleEntry item_entry = null;

        // Mask 0xd covers bits 0, 2 and 3. The list and its itemBinding are needed for list
        // changes as well as for item changes and full rebinds.
        if ((dirtyFlags & 0xdL) != 0) {


                if (item != null) {
                    // read item.items
                    items = item.items;
                    // read item.itemBinding
                    itemItemBinding = item.itemBinding;
                }
                // This runs on every matching pass, even when items is null, so the observed list
                // always follows the current item. Setting a new item moves the listener to the
                // new item's list.
                updateRegistration(0, items);

                // Mask 0xc covers bits 2 and 3. A list change alone skips reading the entry and
                // command, because 0x1 & 0xc = 0.
                if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.entry
                        item_entry = item.entry;
                        // read item.clickCommand
                        itemClickCommand = item.clickCommand;
                    }


                    // A null entry leaves the module name null, and the title is then bound with
                    // null.
                    if (item_entry != null) {
                        // read item.entry.module_name
                        itemEntryModuleName = item_entry.getModule_name();
                    }
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutTitle, itemClickCommand, false);
                TextViewBindingAdapter.setText(this.tvTitle, itemEntryModuleName);
        }
        // The layout manager is set only on a full rebind (bit 3), so it is created once per
        // invalidateAll rather than on every item or list change.
        if ((dirtyFlags & 0x8L) != 0) {

                ViewAdapter.setLayoutManager(this.rvList, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Example: after a list mutation the flags are 0x1. Since 0x1 & 0xd = 1, the
                // adapter is updated with the current itemBinding and list, while the title block
                // and the layout manager are skipped.
                BindingRecyclerViewAdapters.setAdapter(this.rvList, itemItemBinding, items, null, null, null, null);
        }
    }
}
