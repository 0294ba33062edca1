/*
 * Binds an eleven-view layout to RankViewModel, whose only bound member is searchCommand, attached
 * as the click handler of the one TextView kept as a private field. No observables are registered,
 * so onFieldChange never marks anything dirty. Rebinds come only from setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2), and executeBindings reattaches the command when either bit is set.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRankBindingImpl extends FragmentRankBinding {

    /**
     * Both are null: no included layouts and no id-only views, so every view is found through its
     * binding tag.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The superclass takes views in field order while the indices come
        // from layout tags, so the mapping is not sequential: rlComic is 7, rlMovie 3, rlTv 1 and
        // rlVariety 5, each text view sits at its layout's index plus one, and the ViewPager is 9.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTv.setTag(null);
        this.tvTv.setTag(null);
        this.rlMovie.setTag(null);
        this.tvMovie.setTag(null);
        this.rlVariety.setTag(null);
        this.tvVariety.setTag(null);
        this.rlComic.setTag(null);
        this.tvComic.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, which mask 0x3 includes, so the first pass attaches
        // searchCommand.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 12 is routed to setViewModel; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.ranklistcontent.RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.ranklistcontent.RankViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is the only view-model bit. Mask 0x3 accepts it, so every new view model, or
            // null, reattaches the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so every change callback is ignored and none of them
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setViewModel call during
            // the pass sets a new bit rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.ranklistcontent.RankViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model the command stays null, and that null is what
                    // onClickCommand receives for mboundView10.
                    if (viewModel != null) {
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelSearchCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
