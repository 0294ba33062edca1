/*
 * Binds a HomeTagGroupBase to a tag group row: item.items fills the horizontal rvList through
 * item.itemBinding, and item.itemCommand becomes the click command of tvTitle. The dirty-bit
 * scheme matches the category binding. setItem sets 0x4, a change to the observed list sets 0x1
 * through onFieldChange and onListChanged, and invalidateAll sets 0x8. executeBindings copies and
 * clears the bits under the lock, registers the current list as observed field 0 again, and then
 * applies only the steps whose masks match.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.hometable.HomeTagGroupBase;
import com.norvezo.general.uicommon.hometable.HomeTagItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ItemHomeContentMultipleCategoryListBindingImpl extends ItemHomeContentMultipleCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView tvTitle;

    // bit 0: items list changed, bit 2: item changed, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeContentMultipleCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 the list and 2 the title. No ids
        // are looked up, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeContentMultipleCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives updateRegistration its single slot, slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
        );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.rvList.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set. The masks 0xd, 0xc and 0x8 all include that bit, so the first pass
            // and every full rebind run all steps.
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
        // Only ids 1 and 12 are accepted; any other id returns false without changing the binding.
        if (1 == variableId) {
            setAdapter((BindingRecyclerViewAdapter<?>) variable);
        }
        else if (12 == variableId) {
            setItem((HomeTagGroupBase) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter<?> Adapter) {
    }
    public void setItem(@Nullable HomeTagGroupBase Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableList<HomeTagItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0 and returns true. Any other id returns false and schedules
     * nothing.
     */
    private boolean onListChanged(ObservableList<HomeTagItem> Items, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<HomeTagItem> items = null;
        ItemBinding<HomeTagItem> itemItemBinding = null;
        BindingCommand itemItemCommand = null;
        HomeTagGroupBase item = this.item;

        // 0xd = 0x1 | 0x4 | 0x8, so a list mutation, a new item or a full rebind all re-read the
        // list and its item binding.
        if ((dirtyFlags & 0xdL) != 0) {


                if (item != null) {
                    // read item.items
                    items = item.items;
                    // read item.itemBinding
                    itemItemBinding = item.itemBinding;
                }
                // The registration follows the current item, so replacing the item moves the
                // change listener to the new list.
                updateRegistration(0, items);

                // The command is read only when bit 2 or bit 3 is set. On a list-only pass (0x1)
                // it stays null, but it is not written either, because the click binding below
                // uses the same mask.
                if ((dirtyFlags & 0xcL) != 0 && item != null) {
                    // read item.itemCommand
                    itemItemCommand = item.itemCommand;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // Only tvTitle receives the click command. It gets null when the item is null.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTitle, itemItemCommand, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Runs only on a full rebind, so item changes and list changes keep the existing
                // layout manager.
                ViewAdapter.setLayoutManager(this.rvList, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Example: calling setItem on an already bound row gives flags 0x4. Because 0x4 &
                // 0xd = 4, the adapter is updated; 0x4 & 0xc = 4 rebinds the click; and 0x4 & 0x8
                // = 0 leaves the layout manager as it was.
                BindingRecyclerViewAdapters.setAdapter(this.rvList, itemItemBinding, items, null, null, null, null);
        }
    }
}
