/*
 * Shows one search word from a SearchWordItemViewModel in a single root TextView and wires its
 * click command. Bit 0x1 marks a new view model and 0x2 full invalidation, and both fall in mask
 * 0x3. So every pass that runs rewrites both the text and the click handler. With no observable
 * slots, editing word in place is not shown until setViewModel or invalidateAll runs again.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeSearchHotSearchBindingImpl extends ItemHomeSearchHotSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemHomeSearchHotSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomeSearchHotSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero slots: word and clickCommand are plain fields read once per pass.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces both the text and the click handler to be rewritten on the first
                // pass.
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
        // Only id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone still passes the 0x3 mask, so a new model refreshes the whole view.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set while this pass runs are kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWord = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both stay null, so the text is cleared and a null command
                // goes to the click adapter.
                if (viewModel != null) {
                    viewModelWord = viewModel.word;
                    viewModelClickCommand = viewModel.clickCommand;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the word, or no text when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelWord);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
