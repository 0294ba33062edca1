/*
 * Binds one tag item by putting its title text and click command onto a single TextView that is
 * also the root view. setListItem marks the binding dirty and asks for a rebind, and
 * executeBindings then copies the values over, passing nulls for both when the item is null. No
 * observable fields are watched, so the view changes only when a new item is set or a full refresh
 * runs.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.general.uicommon.hometable.HomeTagItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemHomeContentMultipleListItemCategoryListBindingImpl extends ItemHomeContentMultipleListItemCategoryListBinding {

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
    private final android.widget.TextView titleText;
    /**
     * Bits: 0x1 means the item was replaced and 0x2 means a full refresh; the 0x3 mask in
     * executeBindings matches either one.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeContentMultipleListItemCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one view, so bindings[0] is the TextView that is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomeContentMultipleListItemCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            );
        this.titleText = (android.widget.TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full refresh rewrites the title and click
                // command.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setListItem((com.norvezo.general.uicommon.hometable.HomeTagItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListItem(@Nullable com.norvezo.general.uicommon.hometable.HomeTagItem ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setListItem during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemTitle = null;
        BindingCommand listItemClickCommand = null;
        HomeTagItem listItem = this.listItem;

        if ((dirtyFlags & 0x3L) != 0) {

                if (listItem != null) {
                    // read listItem.clickCommand
                    listItemClickCommand = listItem.clickCommand;
                    // read listItem.title
                    listItemTitle = listItem.title;
                }
        }
        // A null item sends a null title and a null command to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, listItemTitle);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, listItemClickCommand, false);
        }
    }
}
